package com.cytadex.map;

/**
 * The view a {@link MapDelegate} draws the map in: a map refresh redraws it once the map is ready,
 * and its parent view passes the map's padding on to it.
 */
public interface MapFragmentView {

    /** Redraws the map's contents. */
    void refresh();

    /** A view that passes the map's padding on to the map it holds. */
    interface PaddingTarget {
        void setMapPadding(int left, int top, int right, int bottom);
    }
}
