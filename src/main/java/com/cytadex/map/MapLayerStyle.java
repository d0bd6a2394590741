package com.cytadex.map;

/**
 * How an item of a map layer is drawn (a marker, a line, a shape). A layer draws a style by
 * visiting it.
 */
public abstract class MapLayerStyle {

    public abstract Object accept(StyleVisitor visitor, Boolean context);
}
