package androidx.compose.runtime.snapshots;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class CollectionPredicate implements Function1 {
    public final int kind;
    public final Collection collection;

    public CollectionPredicate(int kind, Collection collection) {
        this.kind = kind;
        this.collection = collection;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                // Kind 0 mutates the given list to keep only members of collection, and reports whether it
                // changed.
                return Boolean.valueOf(((List) obj).retainAll(this.collection));
            default:
                // Any other kind is a plain membership test against collection.
                return Boolean.valueOf(this.collection.contains(obj));
        }
    }
}
