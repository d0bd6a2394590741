package app.map.layer;

import com.cytadex.map.MapLayerStyle;

/**
 * Holds a tag, a geometry and the marker descriptors, all fixed at construction.
 */
public abstract class MapComponentBase<T, S extends MapLayerStyle> {

    public final MarkerDescriptors<S> zoomStyle;

    public final Object tag;

    public final T geometry;

    public MapComponentBase(Object tag, T geometry, MarkerDescriptors<S> zoomStyle) {
        this.tag = tag;
        this.geometry = geometry;
        this.zoomStyle = zoomStyle;
    }
}
