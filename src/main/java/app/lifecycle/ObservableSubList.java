/*
 * Extends a forwarding sub-list over an ObservableList with its own Callback observers. Each
 * callback receives this sub-list after addElement, after setElements, and after a removeElements
 * call that removed something. While setElements runs, the notifying flag mutes notifyObservers,
 * so the bulk update produces one callback after the flag is cleared.
 */
package app.lifecycle;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collection;

import collections.ForwardingSubList;

public final class ObservableSubList<E> extends ForwardingSubList<E> implements Listener<ObservableSubList.Callback<E>> {
    @NonNull
    public final ArrayList<Callback<E>> observers;
    // Set while a bulk update runs so that observers are told only once at its end.
    public boolean notifying;

    public ObservableSubList(@NonNull ObservableList<E> subListElement, int subListIndex) {
        super(subListElement, subListIndex);
        this.observers = new ArrayList<>(1);
        this.notifying = false;
    }

    @Override
    public final void addElement(E element) {
        super.addElement(element);
        notifyObservers();
    }

    @Override
    public final void setElements(@NonNull Collection<? extends E> collection) {
        this.notifying = true;
        super.setElements(collection);
        this.notifying = false;
        // Runs after the flag is cleared; otherwise the guard in notifyObservers would swallow
        // this final notification.
        notifyObservers();
    }

    @Override
    public final boolean removeElements(Collection<? extends E> collection) {
        boolean removed = delegate.removeAll(collection);
        // Unlike addElement, this notifies only when removeAll reports that something was actually
        // removed.
        if (removed)
            notifyObservers();
        return removed;
    }

    public final void notifyObservers() {
        if (!this.notifying)
            for (Callback<E> callback : this.observers)
                callback.onChanged(this);
    }

    @Override
    public final void onAdded(@NonNull Callback<E> observer) {
        this.observers.add(observer);
    }

    @Override
    public final void onRemoved(@NonNull Callback<E> observer) {
        this.observers.remove(observer);
    }

    public interface Callback<E> {
        void onChanged(ObservableSubList<E> subList);
    }
}
