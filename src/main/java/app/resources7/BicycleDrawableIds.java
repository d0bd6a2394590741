/*
 * Two mutable int ids whose names recur in DrawableIds with different values.
 */
package app.resources7;

public final class BicycleDrawableIds {

	static public int mvf_bicycle_background = 2130903140;
	static public int mvf_bicycle_icon = 2130903142;

}
