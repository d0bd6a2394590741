/*
 * Base class for one kind of map overlay. It owns a list of item layers and holds work back until
 * a GoogleMap exists. Subclasses supply their item-layer type and turn one item, a style and a z
 * index into a native map object. They also remove that object and tag it. Callers queue map work
 * through whenMapReady, and setGoogleMap runs that queue once, in order.
 */
package app.map.overlay;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

import java.util.ArrayList;

import app.map.layer.MapComponentBase;
import app.util3.Preconditions2;
import com.cytadex.map.MapLayerStyle;

public abstract class MapLayer<GO extends MapLayer<GO, O, MEZS, T, ?, GT>,
        O,
        MEZS extends MapLayerStyle,
        T extends MapComponentBase<?, MEZS>,
        GIL extends ItemLayer<GO, O, MEZS, T, GT>,
        GT extends OverlayItem<T, O, MEZS>> {

    /**
     * The subclasses' setItemTag methods store this tag when they are given a null item, so a
     * native object never carries a null tag from them.
     */
    @NonNull
    public static final Object NULL_TAG = new Object();

    /**
     * Holds callbacks only while googleMap is null. setGoogleMap empties it, and after that
     * nothing more is added.
     */
    @NonNull
    public final ArrayList<OnMapReadyCallback> mapReadyCallbacks = new ArrayList<>();

    @NonNull
    public final ArrayList<ItemLayer<GO, O, MEZS, T, GT>> items = new ArrayList<>();

    /**
     * Stays null until setGoogleMap is called. whenMapReady reads it to choose between running a
     * callback now and queuing it.
     */
    public GoogleMap googleMap = null;

    @NonNull
    public abstract GIL createItemLayer(int defaultZIndex);

    public abstract O addToMap(@NonNull GoogleMap googleMap, @NonNull GT item, MEZS style, int zIndex);

    public abstract void removeNative(@NonNull O nativeObject);

    public abstract void setItemTag(@NonNull O nativeObject, GT item);

    @NonNull
    public final GIL addItem(int defaultZIndex) {
        // Each created item layer is kept in items, so refreshItems can reach it later.
        final GIL itemLayer = createItemLayer(defaultZIndex);
        items.add(itemLayer);
        return itemLayer;
    }

    public final void refreshItems() {
        for (int i = 0; i < items.size(); i++) {
            ItemLayer<GO, O, MEZS, T, GT> itemLayer = items.get(i);
            // Each refresh goes through the owning map layer's whenMapReady. Before the map
            // exists, the refresh is queued rather than run.
            itemLayer.mapLayer.whenMapReady(new ItemRefresher(itemLayer));
        }
    }

    public final void whenMapReady(@NonNull OnMapReadyCallback callback) {
        Preconditions2.assertOnMainThread(1);

        if (googleMap != null) {
            // When the map is already set, the callback runs synchronously on the caller's stack.
            callback.onMapReady(googleMap);
        } else {
            mapReadyCallbacks.add(callback);
        }
    }

    public final void setGoogleMap(@NonNull GoogleMap googleMap) {
        Preconditions2.assertOnMainThread(1);
        // The map is assigned before the callbacks run. A callback that calls whenMapReady again
        // then runs at once instead of adding to the list while it is being iterated, which would
        // throw ConcurrentModificationException.
        this.googleMap = googleMap;

        for (OnMapReadyCallback callback : mapReadyCallbacks) {
            callback.onMapReady(googleMap);
        }
        mapReadyCallbacks.clear();
        // Callbacks run in the order they were queued. A second call to setGoogleMap replaces the
        // map but does not rerun earlier callbacks.
        mapReadyCallbacks.trimToSize();
    }
}
