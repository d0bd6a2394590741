/*
 * A map whose get returns a fixed default instead of null, handing every other operation to a
 * wrapped ArrayMap.
 */
package app.util.map;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

public final class DefaultValueMap<K, V> extends DelegatingMap<K, V> {

    public final V defaultValue;

    public DefaultValueMap(@NonNull ArrayMap<K, V> delegate, V defaultValue) {
        super(delegate);
        this.defaultValue = defaultValue;
    }

    @Override
    public V get(Object key) {
        V result = super.get(key);
        // A key stored with a null value gives the default just as a missing key does. containsKey
        // still tells the two apart.
        return result == null ? defaultValue : result;
    }
}
