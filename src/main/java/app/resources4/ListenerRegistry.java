package app.resources4;

import android.content.ContextWrapper;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A thread-safe list of listeners that can all be notified at once.
 */
public final class ListenerRegistry
{

    @NonNull
    public final List<Listener> listeners = Collections.synchronizedList(new ArrayList<>());

    /**
     * A listener, which will be called when an event happens.
     */
    public interface Listener
    {
        void onEvent();
    }

    public ListenerRegistry(@NonNull ContextWrapper wrapper)
    {
    }

    /**
     * Notifies all the listeners.
     */
    public final void notifyListeners()
    {
        // The listeners must be cloned because they can be added and removed while we iterate over them
        List<Listener> clone;
        // Iterating a synchronized list is not atomic, so the copy is taken under the list's own
        // lock.
        synchronized (listeners)
        {
            clone = new ArrayList<>(listeners);
        }
        // Callbacks run after the lock is released. A listener added or removed here is seen only
        // by the next notify.
        for (Listener listener : clone)
        {
            listener.onEvent();
        }
    }

}
