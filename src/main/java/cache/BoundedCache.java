package cache;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A cache that holds at most its capacity of entries: adding one more drops the entry used least
 * recently.
 */
public class BoundedCache<K, V> {

    public final int capacity;

    /** The entries, from the least to the most recently used. */
    public final LinkedHashMap<K, V> map;

    public BoundedCache(int capacity) {
        this.capacity = capacity;
        this.map = new LinkedHashMap<K, V>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
                return size() > BoundedCache.this.capacity;
            }
        };
    }
}
