package com.cytadex.app;

/**
 * Dimension resource ids, copied from R.
 */
public final class DimenRes {
    public static int elevation_2 = R.dimen.elevation_2;
    public static int elevation_4 = R.dimen.elevation_4;
    public static int screen_edge = R.dimen.screen_edge;
}
