package collections;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;

/** A set of elements in the order added; its iterator walks a copy, so elements may be added or removed meanwhile. */
public final class SnapshotLinkedSet<E> extends BaseCollection<E> {

    @NonNull
    private final LinkedHashSet<E> elements = new LinkedHashSet<>();

    @Override
    public boolean add(E element) {
        return elements.add(element);
    }

    @Override
    public boolean remove(Object element) {
        return elements.remove(element);
    }

    @Override
    public int size() {
        return elements.size();
    }

    @NonNull
    @Override
    protected Iterator<E> elements() {
        return new ArrayList<>(elements).iterator();
    }
}
