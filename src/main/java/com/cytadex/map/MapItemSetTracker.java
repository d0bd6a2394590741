/*
 * Tracks which map items and overlay items are present on a map fragment and reports newly added
 * ones. On each map state event it copies the current sets into the previous sets. It then refills
 * the current sets from the fragment's marker layer and from every layer holder, and computes the
 * added sets as current minus previous. Change listeners are called when map markers are added,
 * and items listeners when overlay items are added. The sets are reused on every event, and
 * removals are never reported.
 */
package com.cytadex.map;

import androidx.annotation.NonNull;

import com.cytadex.map.items.MapItem;

import app.mapcluster.MapItem2;
import app.util3.Preconditions2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public final class MapItemSetTracker {

    @NonNull
    public final MapFragment mapFragment;

    // Recollects the map and overlay items and notifies listeners when new ones appear
    @NonNull
    public final MapFragment.MapFragmentListener itemsChangeListener = new MapFragment.MapFragmentListener() {
        // Runs the marker pass first and then the overlay pass on the same event; each pass uses
        // only its own three sets.
        @Override
        public void onMapStateChanged(int event) {
            MapFragment fragment = MapItemSetTracker.this.mapFragment;
            // Events for which hasFlag matches mask 85 skip both passes, leaving all six sets
            // unchanged.
            if (!MapFragment.MapFragmentListener.hasFlag(event, 85)) {
                Objects.requireNonNull(fragment);
                // The current contents must be saved into the previous set before clearing, or the
                // difference below would treat every item as new.
                previousMapItems.clear();
                previousMapItems.addAll(mapItems);
                mapItems.clear();
                fragment.mapDelegate.getMarkers().collectItems(MapItem.class, mapItems);
                addedMapItems.clear();
                addedMapItems.addAll(mapItems);
                // Example: previous {A, B} and current {B, C} give added {C}; the drop of A is not
                // reported.
                addedMapItems.removeAll(previousMapItems);
                if (!addedMapItems.isEmpty()) {
                    Set<MapItem> items = Collections.unmodifiableSet(mapItems);
                    Set<MapItem> added = Collections.unmodifiableSet(addedMapItems);
                    // Change listeners get no arguments and must read mapItems or addedMapItems
                    // themselves.
                    for (ChangeListener listener : itemListeners) {
                        listener.onChanged();
                    }
                }

                Objects.requireNonNull(fragment);
                previousOverlayItems.clear();
                previousOverlayItems.addAll(overlayItems);
                overlayItems.clear();
                // Items from all holders are merged into one set, so an item found in two layers
                // counts once.
                for (MapFragment.LayerHolder holder : fragment.layerHolders.values()) {
                    holder.layer.collectItems(MapItem2.class, overlayItems);
                }
                addedOverlayItems.clear();
                addedOverlayItems.addAll(overlayItems);
                addedOverlayItems.removeAll(previousOverlayItems);
                if (!addedOverlayItems.isEmpty()) {
                    Set<MapItem2> items = Collections.unmodifiableSet(overlayItems);
                    Set<MapItem2> added = Collections.unmodifiableSet(addedOverlayItems);
                    for (ItemsListener listener : boundsListeners) {
                        // The sets passed are read-only views over live fields, so their contents
                        // change on the next event.
                        listener.onItemsChanged(items, added);
                    }
                }
            }
        }
    };

    @NonNull
    public final ArrayList<ChangeListener> itemListeners = new ArrayList<>(1);

    @NonNull
    public final ArrayList<ItemsListener> boundsListeners = new ArrayList<>(1);

    @NonNull
    public final HashSet<MapItem> mapItems = new HashSet<>();

    @NonNull
    public final HashSet<MapItem> previousMapItems = new HashSet<>();

    @NonNull
    public final HashSet<MapItem> addedMapItems = new HashSet<>();

    @NonNull
    public final HashSet<MapItem2> overlayItems = new HashSet<>();

    @NonNull
    public final HashSet<MapItem2> previousOverlayItems = new HashSet<>();

    @NonNull
    public final HashSet<MapItem2> addedOverlayItems = new HashSet<>();

    /**
     * The tracker does nothing until itemsChangeListener is registered with the fragment.
     */
    public MapItemSetTracker(@NonNull MapFragment mapFragment) {
        Preconditions2.checkNotNullWithMessage(mapFragment, "mapFragment");
        this.mapFragment = mapFragment;
    }

    public interface ItemsListener {

        void onItemsChanged(@NonNull Set<MapItem2> set, @NonNull Set<MapItem2> added);
    }

    public interface ChangeListener {
        void onChanged();
    }

}
