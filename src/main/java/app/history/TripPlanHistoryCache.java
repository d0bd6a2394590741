/*
 * Hands out one persisted trip-plan history store per server id, creating and loading it on first
 * request and caching it in an LruCache. A static registry tells every store how to write and read
 * two item kinds, online and offline trip plans. Each saved item is tagged with a type id so it
 * can be decoded back to the right class.
 */
package app.history;

import android.content.Context;

import androidx.annotation.NonNull;

import collections.LruCache;

import com.cytadex.app.history.model.HistoryItem;
import com.cytadex.app.history.model.OfflineTripPlanHistoryItem;
import com.cytadex.app.history.model.TripPlanHistoryItem;
import com.cytadex.network.model.ServerId;

import components.ServiceComponent;

import java.util.HashMap;

import serialization.CoderRegistry;
import serialization.ObjectReader;
import serialization.ObjectWriter;

import app.service.ServiceAccessor;

import storage.ObjectStore;

import app.util3.ImmutablePair;
import app.util3.Preconditions2;

public final class TripPlanHistoryCache extends ServiceComponent {
    public static final CoderRegistry registry;

    @NonNull
    public final LruCache<ServerId, ObjectStore<HistoryItem>> cache;

    public TripPlanHistoryCache(@NonNull ServiceAccessor serviceContext) {
        super(serviceContext);
        this.cache = new LruCache<>(2);
    }

    @NonNull
    public final synchronized ObjectStore<HistoryItem> getHistory(@NonNull Context context, @NonNull ServerId id) {
        ObjectStore<HistoryItem> history;
        history = this.cache.map.get(id);
        if (history == null) {
            CoderRegistry coderRegistry = registry;
            history = new ObjectStore<>(context, "history", id, coderRegistry, coderRegistry);
            history.load();
            this.cache.put(id, history);
        }
        return history;
    }

    static {
        // Writers are looked up by item class, readers by the stored type id
        HashMap writers = new HashMap<>();
        HashMap readers = new HashMap<>();
        // Type id 1 marks TripPlanHistoryItem and 2 marks OfflineTripPlanHistoryItem. The two ids
        // must differ, because a repeated id would overwrite the earlier reader entry in the
        // HashMap and one item kind would be decoded with the other's reader.
        Integer tripPlanType = 1;
        ObjectWriter tripPlanWriter = TripPlanHistoryItem.WRITER;
        ObjectReader tripPlanReader = TripPlanHistoryItem.READER;
        Preconditions2.checkNotNullWithMessage(tripPlanWriter, "writer");
        Preconditions2.checkNotNullWithMessage(tripPlanReader, "reader");
        writers.put(TripPlanHistoryItem.class, new ImmutablePair<>(tripPlanType, tripPlanWriter));
        readers.put(tripPlanType, tripPlanReader);
        Integer offlineTripPlanType = 2;
        ObjectWriter offlineTripPlanWriter = OfflineTripPlanHistoryItem.WRITER;
        ObjectReader offlineTripPlanReader = OfflineTripPlanHistoryItem.READER;
        Preconditions2.checkNotNullWithMessage(offlineTripPlanWriter, "writer");
        Preconditions2.checkNotNullWithMessage(offlineTripPlanReader, "reader");
        writers.put(OfflineTripPlanHistoryItem.class, new ImmutablePair<>(offlineTripPlanType, offlineTripPlanWriter));
        readers.put(offlineTripPlanType, offlineTripPlanReader);
        registry = new CoderRegistry(writers, readers);
    }
}
