/*
 * Holds three color resource ids, each read from the same-named R.color field at class
 * initialization.
 */
package resources;

import com.cytadex.app.R;

/**
 * Color resource ids, copied from R.
 */
public final class ColorIds {
    public static int on_map_primary_color = R.color.on_map_primary_color;
    public static int on_map_secondary_color = R.color.on_map_secondary_color;
    public static int on_map_tertiary_color = R.color.on_map_tertiary_color;
}
