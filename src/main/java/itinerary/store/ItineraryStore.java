/*
 * Keeps itineraries for lookup by id in two layers shared through the INSTANCE singleton: a small
 * memory cache and a disk store created on first use. saveItinerary serializes an itinerary with a
 * 30-day expiry and writes it to disk, caching it in memory only when the write succeeds.
 * getItinerary checks memory first, then reads, deserializes and resolves the disk copy against
 * the given metro context. Both are synchronized, assert they run off the main thread, and turn
 * failures into false or null instead of throwing.
 */
package itinerary.store;

import android.content.Context;

import androidx.annotation.NonNull;

import app.converters.ItineraryResolver;
import app.resources4.MetroContext;
import app.util.Preconditions;

import com.cytadex.commons.utils.DataUnit;
import com.cytadex.itinerary.model.Itinerary;
import com.cytadex.request.RequestContext;

import java.io.File;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import logging.Logger;
import serialization.SerializationUtils;
import storage.DiskStore;
import storage.MemoryCache;
import storage.StoreEntry;

public final class ItineraryStore {
    public static final long EXPIRY_MILLIS = TimeUnit.DAYS.toMillis(30);

    @NonNull
    public static final ItineraryStore INSTANCE = new ItineraryStore();

    @NonNull
    public final AtomicReference<DiskStore<String>> diskStoreRef = new AtomicReference<>(null);

    /**
     * Constructed with 5; keyed by the raw itinerary id, unlike the disk store.
     */
    @NonNull
    public final MemoryCache<String, Itinerary> memoryCache = new MemoryCache<>(5);

    @NonNull
    public DiskStore<String> getDiskStore(@NonNull Context context) throws Exception {
        // The unlocked read serves the common case; the second read under the lock keeps two
        // threads from each initializing a disk store for the same directory.
        DiskStore<String> localStore = diskStoreRef.get();
        if (localStore == null) {
            synchronized (diskStoreRef) {
                localStore = diskStoreRef.get();
                if (localStore == null) {
                    // 10 MiB, that is 10485760 bytes, for files under filesDir/stores/itineraries.
                    long MAX_CAPACITY_BYTES = Math.round(DataUnit.MiB.toBytes(10.0D));
                    File filesDir = context.getFilesDir();
                    File storesDir = new File(filesDir, "stores");
                    File itineraryDir = new File(storesDir, "itineraries");
                    localStore = new DiskStore<>(itineraryDir, MAX_CAPACITY_BYTES, true);
                    localStore.initialize();
                    diskStoreRef.set(localStore);
                }
            }
        }
        return localStore;
    }

    public synchronized boolean saveItinerary(@NonNull Context context, @NonNull Itinerary selectedItinerary) {
        Preconditions.assertNotOnMainThread();

        try {
            byte[] data = SerializationUtils.serialize(selectedItinerary, Itinerary.WRITER);
            // Expiry is absolute: save time plus 30 days, which is 2592000000 milliseconds.
            long expiresAtMillis = System.currentTimeMillis() + EXPIRY_MILLIS;
            StoreEntry entry = new StoreEntry(expiresAtMillis, data);
            String id = selectedItinerary.id;
            // Store keys use '-' in place of ':'
            String key = id.replace(':', '-');
            // Example: id abc:12 is stored on disk as abc-12 but cached in memory as abc:12.
            boolean isStored = getDiskStore(context).put(key, entry);
            // A failed disk write leaves the memory cache untouched and returns false.
            if (isStored) {
                memoryCache.put(id, selectedItinerary);
            }

            Logger.debug("ItineraryStore", isStored ? "Itinerary with id=%s saved successfully to the store." :
                    "Failed to save itinerary with id=%s to the store.", id);
            return isStored;
        } catch (Exception e) {
            Logger.error("ItineraryStore", e, "Failed to save itinerary to the store.");
            return false;
        }
    }

    public synchronized Itinerary getItinerary(@NonNull RequestContext requestContext,
                                               @NonNull MetroContext metroContext,
                                               @NonNull String id) {
        Preconditions.assertNotOnMainThread();

        try {
            Itinerary cachedItinerary = memoryCache.cache.get(id);
            // A memory hit is returned as is, without being resolved against metroContext again.
            if (cachedItinerary != null) {
                return cachedItinerary;
            }

            String key = id.replace(':', '-');
            DiskStore<String> diskStore = getDiskStore(requestContext.context);
            StoreEntry entry = (StoreEntry) diskStore.get(key);
            // Treated as absent; the log wording covers expired entries too.
            if (entry == null) {
                Logger.debug("ItineraryStore",
                        "Itinerary with id=%s does not exist in store or expired.", id);
                return null;
            }

            byte[] data = entry.data;
            Itinerary itinerary = SerializationUtils.deserialize(data, Itinerary.READER);
            itinerary = ItineraryResolver.resolve(requestContext, metroContext, itinerary);

            // Resolution may return null; only a resolved itinerary is cached, so an unresolvable
            // entry is read from disk again on the next call.
            if (itinerary != null) {
                memoryCache.put(id, itinerary);
                Logger.debug("ItineraryStore",
                        "Itinerary with id=%s resolved successfully from the store.", id);
            } else {
                Logger.debug("ItineraryStore",
                        "Failed to resolve itinerary with id=%s from the store.", id);
            }

            return itinerary;
        } catch (Exception e) {
            Logger.error("ItineraryStore", e,
                    "Failed to retrieve itinerary from store");
            return null;
        }
    }
}
