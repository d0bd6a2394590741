/*
 * Hands out one persisted store of the latest itinerary per metro id, creating and loading it on
 * first request and keeping it in an LruCache. A static registry, built once at class load, tells
 * every store how to write and read LatestItineraryItem entries under type id 1.
 */
package app.history;

import android.content.Context;

import androidx.annotation.NonNull;

import collections.LruCache;

import com.cytadex.app.history.itinerary.LatestItineraryItem;
import com.cytadex.network.model.ServerId;

import components.ServiceComponent;

import java.util.HashMap;

import serialization.CoderRegistry;
import serialization.ObjectSerializer;

import app.service.ServiceAccessor;

import storage.ObjectStore;

import app.util3.ImmutablePair;
import app.util3.Preconditions2;

public final class LatestItineraryCache extends ServiceComponent {
    public static final CoderRegistry registry;

    @NonNull
    public final LruCache<ServerId, ObjectStore<LatestItineraryItem>> cache;

    public LatestItineraryCache(@NonNull ServiceAccessor serviceContext) {
        super(serviceContext);
        this.cache = new LruCache<>(1);
    }

    @NonNull
    public final synchronized ObjectStore<LatestItineraryItem> getLatestItinerary(@NonNull Context context, @NonNull ServerId metroId) {
        ObjectStore<LatestItineraryItem> itinerary;
        itinerary = this.cache.map.get(metroId);
        if (itinerary == null) {
            CoderRegistry coderRegistry = registry;
            itinerary = new ObjectStore<>(context, "itinerary_history", metroId, coderRegistry, coderRegistry);
            itinerary.load();
            this.cache.put(metroId, itinerary);
        }
        return itinerary;
    }

    static {
        // The same serializer both writes and reads the item
        HashMap writers = new HashMap<>();
        HashMap readers = new HashMap<>();
        // Writers map the item class to this id and the serializer, and readers map the id back to
        // the serializer, so saved entries decode only while the id stays the same.
        Integer itineraryType = 1;
        ObjectSerializer serializer = LatestItineraryItem.SERIALIZER;
        Preconditions2.checkNotNullWithMessage(serializer, "writer");
        writers.put(LatestItineraryItem.class, new ImmutablePair<>(itineraryType, serializer));
        readers.put(itineraryType, serializer);
        registry = new CoderRegistry(writers, readers);
    }
}
