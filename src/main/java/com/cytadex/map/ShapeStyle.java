/*
 * Holds a fill colour and an optional line style for drawn shapes, with value equality on both. It
 * takes part in style visiting by passing itself to the visitor's ShapeStyle overload.
 */
package com.cytadex.map;

import androidx.annotation.NonNull;

import com.cytadex.commons.utils.Color;

import hashing.HashUtils;
import app.util3.CommonUtils2;
import app.util3.Preconditions2;

public final class ShapeStyle extends MapLayerStyle
{
    @NonNull
    public final Color fillColor;

    /**
     * May be null, because the constructor does not check it and equality compares it null-safely.
     */
    public final LineStyle lineStyle;

    public ShapeStyle(@NonNull final Color fillColor,  final LineStyle lineStyle) {
        Preconditions2.checkNotNullWithMessage(fillColor, "fillColor");
        this.fillColor = fillColor;
        this.lineStyle = lineStyle;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ShapeStyle)) return false;

        ShapeStyle that = (ShapeStyle) o;

        // Two styles are equal when their fill colours are equal and their line styles are both
        // null or equal.
        return this.fillColor.equals(that.fillColor) && CommonUtils2.equalsNullSafe(this.lineStyle, that.lineStyle);
    }

    @Override
    public final int hashCode() {
        // The hash combines the same two fields that equals compares, so equal styles give equal
        // hashes.
        return HashUtils.combine(HashUtils.hash(this.fillColor), HashUtils.hash(this.lineStyle));
    }

    @Override
    public final Object accept(StyleVisitor visitor, Boolean context) {
        // Picks the visitor's ShapeStyle overload and returns its result with the given context.
        return visitor.visit(this, context);
    }
}
