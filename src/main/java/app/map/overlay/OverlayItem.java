/*
 * Pairs a source layer item with the native map object and zoom style used for it. Both of these
 * start null when the item is built.
 */
package app.map.overlay;

import androidx.annotation.NonNull;

import app.map.layer.MapComponentBase;

import com.cytadex.map.MapLayerStyle;

public abstract class OverlayItem<T extends MapComponentBase<?, MEZS>, O, MEZS extends MapLayerStyle> {

    @NonNull
    public final T layerItem;

    public O nativeObject;

    public MEZS zoomStyle;

    public OverlayItem(@NonNull T layerItem) {
        this.layerItem = layerItem;
        this.nativeObject = null;
        this.zoomStyle = null;
    }
}
