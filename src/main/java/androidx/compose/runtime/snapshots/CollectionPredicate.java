package androidx.compose.runtime.snapshots;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class o_2 implements Function1 {
    public final int a;
    public final Collection b;

    public o_2(int kind, Collection collection) {
        this.a = kind;
        this.b = collection;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (a) {
            case 0:
                Collection collection = this.b;
                // Kind 0 mutates the given list to keep only members of b, and reports whether it
                // changed.
                return Boolean.valueOf(((List) obj).retainAll(collection));
            default:
                // Any other kind is a plain membership test against b.
                return Boolean.valueOf(this.b.contains(obj));
        }
    }
}
