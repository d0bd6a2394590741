package com.cytadex.app;

/**
 * View ids, copied from R.
 */
public final class ViewResourceIds {
    public static int map_fragment = R.id.map_fragment;
}
