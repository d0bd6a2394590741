/*
 * Saves serialized Thrift objects into a disk cache, each under a fresh random id and with a
 * thirty-day expiry. The cache is built and opened on first use inside the app's files directory,
 * then reused through an atomic reference. save is the entry point: it serializes the object, gets
 * the cache and writes one entry, returning its id or null.
 */
package app.util4;

import android.content.Context;

import androidx.annotation.NonNull;

import com.cytadex.commons.utils.DataUnit;

import app.util3.Preconditions2;
import logging.Logger;
import serialization.ProtoSerializer;
import storage.CacheEntry;
import storage.DiskCache;
import storage.KeyValueStore;

import java.io.File;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.apache.thrift.TBase;

public final class ThriftStorage {

    @NonNull
    public static final ThriftStorage INSTANCE = new ThriftStorage();

    @NonNull
    public final AtomicReference<DiskCache<String>> store = new AtomicReference<>(null);

    public static final long CACHE_TTL = TimeUnit.DAYS.toMillis(30L);

    @NonNull
    public DiskCache<String> getStore(@NonNull final Context context) throws Exception {
        // Double-checked creation: a lock-free read first, then a second check under the lock so
        // that one thread builds the cache and the others reuse it.
        DiskCache<String> result = store.get();
        if (result != null) {
            return result;
        }

        synchronized (store) {
            result = store.get();
            if (result != null) {
                return result;
            }

            final long capacityBytesInMb = Math.round(DataUnit.MiB.toBytes(10.0));

            final File storagePath = new File(new File(context.getFilesDir(), "stores"), "trip_plan");

            final DiskCache<String> diskCache = new DiskCache<>(storagePath, capacityBytesInMb, true);
            // The cache is opened before it is published, so no other thread can receive it before
            // it is open.
            diskCache.open();

            store.set(diskCache);

            return diskCache;
        }
    }

    public String save(@NonNull final Context context, @NonNull TBase<?, ?> object) {
        // Serializing and writing to disk are kept off the main thread.
        Preconditions2.assertNotOnMainThread();
        try {
            final byte[] bytes = ProtoSerializer.serialize(object);
            if (bytes == null) {
                return null;
            }

            final KeyValueStore store = getStore(context);

            // A new UUID per call means saving the same object twice creates two entries; the
            // returned id is the only handle for reading the entry back.
            final String instanceId = UUID.randomUUID().toString();

            // An absolute expiry time: now plus 30 days, which is 2,592,000,000 ms.
            final long ttl = System.currentTimeMillis() + CACHE_TTL;
            final CacheEntry entry = new CacheEntry(ttl, bytes);
            store.put(instanceId, entry);
            return instanceId;
        } catch (Exception e) {
            Logger.error("ThriftStorage", e);
            return null;
        }
    }
}
