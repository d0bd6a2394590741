package collections;

import androidx.annotation.NonNull;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps at most maxSize entries; putting one more drops the entry used least recently. Reading
 * through {@link #map} counts as a use.
 */
public final class LruCache<K, V> {

    public final int maxSize;

    @NonNull
    public final LinkedHashMap<K, V> map;

    public LruCache(int maxSize) {
        this.maxSize = maxSize;
        this.map = new LinkedHashMap<K, V>(maxSize + 1, 1f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
                return size() > LruCache.this.maxSize;
            }
        };
    }

    public void put(@NonNull K key, @NonNull V value) {
        map.put(key, value);
    }
}
