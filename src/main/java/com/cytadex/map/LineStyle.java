/*
 * An immutable value that says how a map line is drawn; the constructor checks its required
 * fields, map layers draw it by passing a visitor to accept, and equals and hashCode let equal
 * styles be matched as one.
 */
package com.cytadex.map;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.commons.utils.Color;

import java.util.List;

import app.util3.CommonUtils2;
import app.util3.Preconditions2;
import hashing.HashUtils;

/**
 * How a line is drawn: its colour and width, how its segments join, and either a dash pattern or a
 * bitmap repeated along it with the given spacing (in bitmap widths between two bitmaps).
 */
public final class LineStyle extends MapLayerStyle {

    public enum LineJoin {
        NONE,
        ROUND
    }

    @NonNull
    public final Color color;
    public final float width;
    @NonNull
    public final LineJoin lineJoin;
    @Nullable
    public final Bitmap bitmap;
    @Nullable
    public final List<?> pattern;
    public final float spacing;
    /** The line's end cap; the app's styles set none. */
    @Nullable
    public final Object cap;

    public LineStyle(@NonNull Color color, float width, @NonNull LineJoin lineJoin, @Nullable Bitmap bitmap,
                     @Nullable List<?> pattern, float spacing, @Nullable Object cap) {
        // Colour and join are required, while bitmap, pattern and cap may stay null, as MapStyles
        // passes them for plain lines.
        Preconditions2.checkNotNullWithMessage(color, "color");
        Preconditions2.checkNotNullWithMessage(lineJoin, "lineJoin");
        Preconditions2.checkNotNegative(width, "strokeWidth");
        this.color = color;
        this.width = width;
        this.lineJoin = lineJoin;
        this.bitmap = bitmap;
        this.pattern = pattern;
        this.spacing = spacing;
        this.cap = cap;
    }

    @Override
    public Object accept(StyleVisitor visitor, Boolean context) {
        // The visitor's overload for LineStyle is chosen here, so each layer gets the concrete
        // type without casting.
        return visitor.visit(this, context);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LineStyle)) return false;
        LineStyle that = (LineStyle) o;
        // Bitmap, pattern and cap go through a null-safe equals, so two styles with no bitmap
        // still match.
        return color.equals(that.color) && width == that.width && lineJoin == that.lineJoin
                && CommonUtils2.equalsNullSafe(bitmap, that.bitmap) && CommonUtils2.equalsNullSafe(pattern, that.pattern)
                && spacing == that.spacing && CommonUtils2.equalsNullSafe(cap, that.cap);
    }

    @Override
    public int hashCode() {
        // Spacing and cap are left out of the hash; equal styles still hash alike, and only styles
        // differing in those fields alone collide.
        return HashUtils.combine(HashUtils.hash(color), Float.floatToIntBits(width), HashUtils.hash(lineJoin),
                HashUtils.hash(bitmap), HashUtils.hash(pattern));
    }
}
