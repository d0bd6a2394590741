package app.map.layer;

import com.cytadex.map.MapLayerStyle;

/**
 * Holds an owner, a value and the marker descriptors, all fixed at construction.
 */
public abstract class MapComponentBase<T, S extends MapLayerStyle> {

    public final MarkerDescriptors<S> controller;

    public final Object owner;

    public final T value;

    public MapComponentBase(Object owner, T value, MarkerDescriptors<S> controller) {
        this.owner = owner;
        this.value = value;
        this.controller = controller;
    }
}
