package com.cytadex.map;

/**
 * Visits each kind of {@link MapLayerStyle}.
 */
public interface StyleVisitor {

    Object visit(MarkerZoomStyle style, Boolean context);

    Object visit(LineStyle style, Boolean context);

    Object visit(ShapeStyle style, Boolean context);
}
