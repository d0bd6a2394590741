/*
 * Wraps a ListIterator and forwards all nine of its operations unchanged, reads and moves as well
 * as remove, set and add, so writes reach the list behind the delegate and the delegate's rules on
 * when set or remove may be called hold as they are.
 */
package collections;

import androidx.annotation.NonNull;

import java.util.ListIterator;

/**
 * A list iterator that hands every call to the list iterator it wraps; subclasses override the
 * calls they watch.
 */
public class ForwardingListIterator<T> implements ListIterator<T> {

    @NonNull
    public final ListIterator<T> delegate;

    /**
     * The delegate is stored as given and exposed publicly, so moving it directly also moves this
     * iterator.
     */
    public ForwardingListIterator(@NonNull ListIterator<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public T next() {
        return delegate.next();
    }

    @Override
    public boolean hasPrevious() {
        return delegate.hasPrevious();
    }

    @Override
    public T previous() {
        return delegate.previous();
    }

    @Override
    public int nextIndex() {
        return delegate.nextIndex();
    }

    @Override
    public int previousIndex() {
        return delegate.previousIndex();
    }

    @Override
    public void remove() {
        delegate.remove();
    }

    @Override
    public void set(T t) {
        delegate.set(t);
    }

    @Override
    public void add(T t) {
        delegate.add(t);
    }
}
