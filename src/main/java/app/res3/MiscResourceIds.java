/*
 * Holds three mutable int ids; none is final, so nothing inlines them.
 */
package app.res3;

public final class MiscResourceIds
{
	public static int firebase_common_keep = 2131820544;

	public static int firebase_crashlytics_keep = 2131820545;

	public static int mvf_carpool_suggested_routes = 2131820578;
}
