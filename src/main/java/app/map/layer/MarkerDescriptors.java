package app.map.layer;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.map.MapLayerStyle;

/**
 * The styles of one map item by zoom level. Zoom levels are in hundredths (1400 is zoom 14). The
 * item is shown from minZoom up to, not including, maxZoom. Zoom styles, when given, map the zoom
 * level from which each style applies to that style (a null style hides the item from there); the
 * default style is the one drawn when zoom styles are not used.
 */
public final class MarkerDescriptors<S extends MapLayerStyle> {

    @Nullable
    public final S defaultStyle;
    public final int minZoom;
    public final int maxZoom;
    @Nullable
    public final SparseArray<S> zoomStyles;

    public MarkerDescriptors(@NonNull S style) {
        this(style, 0, Integer.MAX_VALUE, null);
    }

    public MarkerDescriptors(@Nullable S defaultStyle, int minZoom, int maxZoom, @Nullable SparseArray<S> zoomStyles) {
        if (minZoom > maxZoom) {
            throw new IllegalArgumentException("minZoom (" + minZoom + ") must not be greater than maxZoom (" + maxZoom + ")");
        }
        this.defaultStyle = defaultStyle;
        this.minZoom = minZoom;
        this.maxZoom = maxZoom;
        this.zoomStyles = zoomStyles;
    }

    @NonNull
    public static <S extends MapLayerStyle> MarkerDescriptors<S> create(@NonNull S style) {
        return new MarkerDescriptors<>(style);
    }

    /**
     * The styles by the zoom level they start at; the default style is the one of the highest zoom
     * level, so an item drawn without zoom styles shows its fullest style.
     */
    @NonNull
    public static <S extends MapLayerStyle> MarkerDescriptors<S> fromStyles(@NonNull SparseArray<S> zoomStyles) {
        S defaultStyle = null;
        for (int i = zoomStyles.size() - 1; i >= 0 && defaultStyle == null; i--) {
            defaultStyle = zoomStyles.valueAt(i);
        }
        return new MarkerDescriptors<>(defaultStyle, 0, Integer.MAX_VALUE, zoomStyles);
    }
}
