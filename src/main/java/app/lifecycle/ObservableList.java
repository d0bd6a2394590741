/*
 * Wraps an ArrayList so that each mutation made through the list, its iterator or its list
 * iterators is followed by onChanged on every registered observer. Observers are attached and
 * detached through the Listener methods onAdded and onRemoved, so a ListenerRegistry can hook them
 * up on activate and drop them on deactivate. Observers learn only that something changed, not
 * what changed. subList throws instead of returning a view.
 */
package app.lifecycle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import collections.ForwardingIterator;
import collections.ForwardingList;
import collections.NotifyingListIterator;

public final class ObservableList<E> extends ForwardingList<E> implements Listener<ObservableList.Observer<E>> {
    @NonNull
    public final ArrayList<Observer<E>> observers;

    public ObservableList(@NonNull ArrayList<E> delegate) {
        super(delegate);
        this.observers = new ArrayList<>(1);
    }

    @Override
    public final boolean add(@Nullable E e) {
        boolean added = delegate.add(e);
        notifyObservers();
        return added;
    }

    @Override
    public final void add(int index, E element) {
        super.add(index, element);
        notifyObservers();
    }

    @Override
    public final boolean addAll(@NonNull Collection<? extends E> c) {
        boolean added = delegate.addAll(c);
        notifyObservers();
        return added;
    }

    @Override
    public final boolean addAll(int index, @NonNull Collection<? extends E> c) {
        boolean added = delegate.addAll(index, c);
        notifyObservers();
        return added;
    }

    @Override
    public final void clear() {
        super.clear();
        notifyObservers();
    }

    @Override
    public final boolean remove(@Nullable Object o) {
        boolean removed = delegate.remove(o);
        // Observers are told even when nothing matched and remove returns false.
        notifyObservers();
        return removed;
    }

    @Nullable
    @Override
    public final E remove(int index) {
        E removed = delegate.remove(index);
        notifyObservers();
        return removed;
    }

    @Override
    public final boolean removeAll(@NonNull Collection<?> c) {
        boolean removed = delegate.removeAll(c);
        notifyObservers();
        return removed;
    }

    @Nullable
    @Override
    public final E set(int index, @Nullable E element) {
        E previousValue = delegate.set(index, element);
        notifyObservers();
        return previousValue;
    }

    @NonNull
    @Override
    public final List<E> subList(int fromIndex, int toIndex) {
        throw new UnsupportedOperationException("subList is not currently supported (because it's hard)");
    }

    @NonNull
    @Override
    public final Iterator<E> iterator() {
        // A plain iterator can change the list only through remove, so only remove is wrapped.
        // Notifying after super.remove means observers see the list without the element.
        return new ForwardingIterator<E>(delegate.iterator()) {
            @Override
            public final void remove() {
                super.remove();
                notifyObservers();
            }
        };
    }

    @NonNull
    @Override
    public final ListIterator<E> listIterator() {
        // Hooks the onModified method of NotifyingListIterator to notifyObservers, so whatever
        // that iterator reports as a modification reaches the observers.
        return new NotifyingListIterator<E>(delegate.listIterator()) {
            @Override
            public final void onModified() {
                notifyObservers();
            }
        };
    }

    @NonNull
    @Override
    public final ListIterator<E> listIterator(int index) {
        return new NotifyingListIterator<E>(delegate.listIterator(index)) {
            @Override
            public final void onModified() {
                notifyObservers();
            }
        };
    }

    @Override
    public final boolean retainAll(@NonNull Collection<?> c) {
        boolean removed = delegate.retainAll(c);
        notifyObservers();
        return removed;
    }

    /**
     * Iterates the live observer list, so an observer must not call onAdded or onRemoved from
     * inside onChanged; the ArrayList iterator can throw ConcurrentModificationException.
     */
    public final void notifyObservers() {
        for (Observer<E> observer : this.observers)
            observer.onChanged();
    }

    @Override
    public final void onAdded(@NonNull Observer<E> observer) {
        this.observers.add(observer);
    }

    @Override
    public final void onRemoved(@NonNull Observer<E> observer) {
        // Removes only the first equal entry, so an observer added twice needs two onRemoved calls
        // to stop being notified.
        this.observers.remove(observer);
    }

    public interface Observer<E> {

        void onChanged();
    }
}
