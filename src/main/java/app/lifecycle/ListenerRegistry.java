/*
 * Replays stored pairs to their listeners: activate calls onAdded for every value held under each
 * listener key and then sets active, and deactivate calls onRemoved for the same values and clears
 * it. The map is public and filled by outside code. A null map only toggles the flag.
 */
package app.lifecycle;

import com.cytadex.commons.utils.collections.CollectionHashMap;

import java.util.HashSet;
import java.util.Map;

public final class ListenerRegistry {
    public CollectionHashMap.HashSetHashMap<Listener<?>, Object> listeners;
    /**
     * active is only a flag; activate does not read it, so calling activate twice replays onAdded
     * twice.
     */
    public boolean active = false;

    public final void activate() {
        Map<?, ?> listeners = this.listeners;
        if (listeners != null)
            for (Map.Entry<?, ?> entry : listeners.entrySet()) {
                Listener<Object> listener = (Listener<Object>) entry.getKey();
                for (Object listenable : (HashSet<?>) entry.getValue())
                    listener.onAdded(listenable);
            }
        this.active = true;
    }

    public final void deactivate() {
        Map<?, ?> listeners = this.listeners;
        if (listeners != null)
            for (Map.Entry<?, ?> entry : listeners.entrySet()) {
                Listener<Object> listener = (Listener<Object>) entry.getKey();
                for (Object listenable : (HashSet<?>) entry.getValue())
                    listener.onRemoved(listenable);
            }
        this.active = false;
    }
}
