/*
 * Makes the adapter itself a List over a backing list, so callers edit data through List methods
 * and the view refreshes automatically. Each mutating method, including those of the returned
 * iterators, changes the backing list first and then calls notifyIfEnabled. notifyIfEnabled calls
 * notifyDataSetChanged while notifyOnChange is true. Read methods, equals and hashCode forward to
 * the backing list unchanged. subList throws instead of returning a view.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import app.util3.Preconditions2;

import collections.ForwardingIterator;
import collections.ForwardingListIterator;

public abstract class ListAdapter<T, VT extends View, VH> extends ItemAdapter<T, VT, VH> implements List<T> {
    /**
     * Set this to false to batch edits without refreshing. Calling notifyDataSetChanged afterwards
     * refreshes once and turns it back on; for example, false, add, add, notifyDataSetChanged
     * gives one refresh.
     */
    public boolean notifyOnChange = true;
    /**
     * Held by reference, so edits made directly on this list bypass notifyIfEnabled and need a
     * manual notifyDataSetChanged.
     */
    @NonNull
    public final List<T> list;

    public ListAdapter(Context context, int itemLayoutResId, int dropDownLayoutResId, @NonNull List<T> list) {
        super(context, itemLayoutResId, dropDownLayoutResId);
        Preconditions2.checkNotNullWithMessage(list, "list");
        this.list = list;
    }

    public final void notifyIfEnabled() {
        if (notifyOnChange)
            notifyDataSetChanged();
    }

    @Override
    public final void add(int index, T element) {
        list.add(index, element);
        notifyIfEnabled();
    }

    @Override
    public final boolean addAll(int index, @NonNull Collection<? extends T> c) {
        // Bulk and remove operations refresh only when the backing list reports a change, while
        // add, set and clear refresh unconditionally.
        if (list.addAll(index, c)) {
            notifyIfEnabled();
            return true;
        }
        return false;
    }

    @Override
    public final void clear() {
        list.clear();
        notifyIfEnabled();
    }

    @Override
    public final boolean contains(Object o) {
        return list.contains(o);
    }

    @Override
    public final boolean containsAll(@NonNull Collection<?> c) {
        return list.containsAll(c);
    }

    @Override
    public final boolean equals(Object o) {
        // Equality is the backing list's own equals, so under the List contract the adapter equals
        // another List with the same elements in the same order.
        return list.equals(o);
    }

    @Override
    public final T get(int index) {
        return list.get(index);
    }

    @Override
    public final int getCount() {
        // getCount and getItem read the same backing list, so the view's row count matches size().
        return list.size();
    }

    @Override
    public final T getItem(int position) {
        return list.get(position);
    }

    @Override
    public final int hashCode() {
        return list.hashCode();
    }

    @Override
    public final int indexOf(Object o) {
        return list.indexOf(o);
    }

    @Override
    public final boolean isEmpty() {
        return list.isEmpty();
    }

    @NonNull
    @Override
    public final Iterator<T> iterator() {
        return new ForwardingIterator<T>(list.iterator()) {
            @Override
            public final void remove() {
                // Notifies after super.remove so the refresh reads the list without the removed
                // element.
                super.remove();
                notifyIfEnabled();
            }
        };
    }

    @Override
    public final int lastIndexOf(Object o) {
        return list.lastIndexOf(o);
    }

    @NonNull
    @Override
    public final ListIterator<T> listIterator() {
        return new ItemListIterator(list.listIterator());
    }

    @NonNull
    @Override
    public final ListIterator<T> listIterator(int index) {
        return new ItemListIterator(list.listIterator(index));
    }

    @Override
    public final void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // Every refresh, including one made by the caller while batching, turns automatic
        // notifications back on.
        notifyOnChange = true;
    }

    @Override
    public final T remove(int index) {
        T removed = list.remove(index);
        notifyIfEnabled();
        return removed;
    }

    @Override
    public final boolean remove(Object o) {
        if (list.remove(o)) {
            notifyIfEnabled();
            return true;
        }
        return false;
    }

    @Override
    public final boolean removeAll(@NonNull Collection<?> c) {
        if (list.removeAll(c)) {
            notifyIfEnabled();
            return true;
        }
        return false;
    }

    @Override
    public final boolean retainAll(@NonNull Collection<?> c) {
        if (list.retainAll(c)) {
            notifyIfEnabled();
            return true;
        }
        return false;
    }

    @Override
    public final T set(int index, T element) {
        T old = list.set(index, element);
        notifyIfEnabled();
        return old;
    }

    @Override
    public final int size() {
        return list.size();
    }

    @NonNull
    @Override
    public final List<T> subList(int fromIndex, int toIndex) {
        throw new UnsupportedOperationException("subList is not supported");
    }

    @SuppressWarnings("SuspiciousToArrayCall")
    @NonNull
    @Override
    public final Object[] toArray() {
        return list.toArray();
    }

    @NonNull
    @Override
    public final <E> E[] toArray(@NonNull E[] a) {
        return list.toArray(a);
    }

    @Override
    public final boolean add(@Nullable T t) {
        boolean added = list.add(t);
        notifyIfEnabled();
        return added;
    }

    @Override
    public final boolean addAll(@NonNull Collection<? extends T> c) {
        if (list.addAll(c)) {
            notifyIfEnabled();
            return true;
        }
        return false;
    }

    /**
     * Wraps a list iterator of the backing list so that add, remove and set through it refresh the
     * view like the adapter's own methods; navigation is left to ForwardingListIterator.
     */
    public final class ItemListIterator extends ForwardingListIterator<T> {

        public ItemListIterator(ListIterator<T> delegate) {
            super(delegate);
        }

        @Override
        public final void add(T t) {
            super.add(t);
            notifyIfEnabled();
        }

        @Override
        public final void remove() {
            super.remove();
            notifyIfEnabled();
        }

        @Override
        public final void set(T t) {
            super.set(t);
            notifyIfEnabled();
        }
    }
}
