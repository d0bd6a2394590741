package collections;

import androidx.annotation.NonNull;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * A collection whose iterator's hasNext puts the next element in its {@link Itr#nextElement}, where
 * a caller may read it and clear it instead of calling next.
 */
public abstract class BaseCollection<E> extends AbstractCollection<E> {

    /** The elements, as the iterator walks them. */
    @NonNull
    protected abstract Iterator<E> elements();

    @NonNull
    @Override
    public Iterator<E> iterator() {
        return new Itr(elements());
    }

    public final class Itr implements Iterator<E> {
        @NonNull
        private final Iterator<E> elements;
        /** The element the last hasNext found, until it is read. */
        public E nextElement;

        Itr(@NonNull Iterator<E> elements) {
            this.elements = elements;
        }

        @Override
        public boolean hasNext() {
            if (nextElement == null && elements.hasNext()) {
                nextElement = elements.next();
            }
            return nextElement != null;
        }

        @Override
        public E next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            E element = nextElement;
            nextElement = null;
            return element;
        }
    }
}
