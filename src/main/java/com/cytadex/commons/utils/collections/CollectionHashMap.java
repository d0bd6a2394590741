package com.cytadex.commons.utils.collections;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

import app.util3.ImmutablePair;

/**
 * A map from a key to a collection of values. A key's collection is made on its first value and
 * dropped when its last value is removed, so no key maps to an empty collection.
 */
public abstract class CollectionHashMap<K, V, C extends Collection<V>> extends HashMap<K, C> {

    protected abstract C newCollection();

    public final void addValue(K key, V value) {
        C values = get(key);
        if (values == null) {
            values = newCollection();
            put(key, values);
        }
        values.add(value);
    }

    public final void addAllValues(K key, Collection<? extends V> values) {
        for (V value : values) {
            addValue(key, value);
        }
    }

    /** Returns whether the value was held under the key. */
    public final boolean removeValue(K key, V value) {
        C values = get(key);
        if (values == null || !values.remove(value)) {
            return false;
        }
        if (values.isEmpty()) {
            remove(key);
        }
        return true;
    }

    /** The number of values under all keys. */
    public final int totalSize() {
        int size = 0;
        for (C values : values()) {
            size += values.size();
        }
        return size;
    }

    /** Walks every (key, value) pair as an ImmutablePair; remove() drops the current value. */
    public class PairIterator implements Iterator<ImmutablePair<K, V>> {
        private final Iterator<Map.Entry<K, C>> entries = entrySet().iterator();
        private Map.Entry<K, C> entry;
        private Iterator<V> values;
        private boolean removable;

        @Override
        public boolean hasNext() {
            if (removable && !values.hasNext()) {
                // No key maps to an empty collection, so stay on the current key for remove().
                return entries.hasNext();
            }
            while ((values == null || !values.hasNext()) && entries.hasNext()) {
                entry = entries.next();
                values = entry.getValue().iterator();
            }
            return values != null && values.hasNext();
        }

        @Override
        public ImmutablePair<K, V> next() {
            removable = false;
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            removable = true;
            return new ImmutablePair<>(entry.getKey(), values.next());
        }

        @Override
        public void remove() {
            values.remove();
            removable = false;
            if (entry.getValue().isEmpty()) {
                entries.remove();
            }
        }
    }

    /** The same walk as {@link PairIterator}. */
    public class EntryIterator extends PairIterator {
    }

    public static class HashSetHashMap<K, V> extends CollectionHashMap<K, V, HashSet<V>> {
        @NonNull
        @Override
        protected HashSet<V> newCollection() {
            return new HashSet<>();
        }
    }

    public static class ArrayListHashMap<K, V> extends CollectionHashMap<K, V, ArrayList<V>> {
        @NonNull
        @Override
        protected ArrayList<V> newCollection() {
            return new ArrayList<>();
        }
    }
}
