package com.cytadex.app;

/**
 * Drawable resource ids, copied from R.
 */
public final class Drawables {
    public static int img_tod_map_drop_off_stop_24 = R.drawable.img_tod_map_drop_off_stop_24;
}
