package app.map.layer;

import com.cytadex.map.MapLayerStyle;

/**
 * An item placed on a map layer: its tag, its geometry and its styles by zoom level.
 */
public abstract class MapItem<T, S extends MapLayerStyle> extends MapComponentBase<T, S> {

    public MapItem(Object tag, T geometry, MarkerDescriptors<S> zoomStyle) {
        super(tag, geometry, zoomStyle);
    }
}
