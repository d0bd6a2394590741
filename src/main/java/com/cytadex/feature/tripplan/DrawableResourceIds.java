package com.cytadex.feature.tripplan;

import com.cytadex.app.R;

/**
 * Drawable resource ids, copied from R.
 */
public final class DrawableResourceIds {
    public static int ic_general_earth_12 = R.drawable.ic_general_earth_12;
    public static int ic_map_16 = R.drawable.ic_map_16;
}
