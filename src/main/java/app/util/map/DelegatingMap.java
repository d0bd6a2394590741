/*
 * Forwards the Map interface's operations to the wrapped map, so reads and writes through this
 * object and through delegate see the same entries. size, isEmpty, containsKey, containsValue and
 * values are final, while the rest stay open for subclasses such as DefaultValueMap. equals and
 * hashCode are not overridden, so two instances compare by identity.
 */
package app.util.map;

import androidx.annotation.NonNull;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * A class that delegates all his map function to another map.
 */
public class DelegatingMap<K, V> implements Map<K, V> {

    @NonNull
    public final Map<K, V> delegate;

    public DelegatingMap(@NonNull Map<K, V> delegate) {
        this.delegate = delegate;
    }

    @Override
    public final int size() {
        return delegate.size();
    }

    @Override
    public final boolean isEmpty() {
        return delegate.isEmpty();
    }

    @Override
    public final boolean containsKey(Object o) {
        return delegate.containsKey(o);
    }

    @Override
    public final boolean containsValue(Object o) {
        return delegate.containsValue(o);
    }

    @Override
    public V get(Object o) {
        // Left overridable so subclasses can post-process lookups, as DefaultValueMap does with
        // null results.
        return delegate.get(o);
    }

    @Override
    public V put(K k, V v) {
        return delegate.put(k, v);
    }

    @Override
    public V remove(Object o) {
        return delegate.remove(o);
    }

    @Override
    public void putAll(@NonNull Map<? extends K, ? extends V> map) {
        delegate.putAll(map);
    }

    @Override
    public void clear() {
        delegate.clear();
    }

    @NonNull
    @Override
    public Set<K> keySet() {
        // The returned views belong to the delegate, so removing through them changes the delegate
        // directly and bypasses any subclass override of remove.
        return delegate.keySet();
    }

    @NonNull
    @Override
    public final Collection<V> values() {
        return delegate.values();
    }

    @NonNull
    @Override
    public Set<Entry<K, V>> entrySet() {
        return delegate.entrySet();
    }
}
