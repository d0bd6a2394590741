package com.cytadex.map;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.commons.utils.Color;
import com.cytadex.core.model.image.Image;

import app.util3.CommonUtils2;
import hashing.HashUtils;

/**
 * How a marker is drawn at a zoom range: its icon. A style without an icon draws nothing.
 */
public final class MarkerZoomStyle extends MapLayerStyle {

    @Nullable
    public final Image icon;

    public MarkerZoomStyle(@Nullable Image icon) {
        this.icon = icon;
    }

    /**
     * A stop's marker styles by zoom level: its image from the lowest zoom on. A style holds only its
     * icon, so the tint colour and the alpha change nothing here.
     */
    @NonNull
    public static SparseArray<MarkerZoomStyle> createZoomStyles(@Nullable Image image, @Nullable Color color, int alpha) {
        SparseArray<MarkerZoomStyle> styles = new SparseArray<>();
        styles.put(0, new MarkerZoomStyle(image));
        return styles;
    }

    @Override
    public Object accept(StyleVisitor visitor, Boolean context) {
        return visitor.visit(this, context);
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof MarkerZoomStyle && CommonUtils2.equalsNullSafe(icon, ((MarkerZoomStyle) o).icon));
    }

    @Override
    public int hashCode() {
        return HashUtils.hash(icon);
    }
}
