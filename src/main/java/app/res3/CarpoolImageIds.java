/*
 * Holds ten named int ids in public static fields that are not final, so each read happens at run
 * time. Every name here also appears in DrawableResourceIds with a different number.
 */
package app.res3;

public final class CarpoolImageIds
{
	public static int ciligo_carpool_service_logo = 2130903044;

	public static int blablalines_carpool_service_logo = 2130903041;

	public static int padam_carpool_service_logo = 2130903175;

	public static int waze_carpool_service_logo = 2130903198;

	public static int karos_carpool_service_logo = 2130903123;

	public static int img_cytadex_carpool_service_logo = 2130903122;

	public static int klaxit_carpool_service_logo = 2130903124;

	public static int mobicoop_carpool_service_logo = 2130903137;

	public static int mvf_bicycle_background = 2130903140;

	public static int mvf_bicycle_icon = 2130903142;
}
