package collections;

import androidx.annotation.NonNull;

import java.util.Iterator;

/**
 * An iterator that hands every call to the iterator it wraps; subclasses override the calls they
 * watch.
 */
public class ForwardingIterator<T> implements Iterator<T> {

    @NonNull
    public final Iterator<T> delegate;

    public ForwardingIterator(@NonNull Iterator<T> delegate) {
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
    public void remove() {
        delegate.remove();
    }
}
