/*
 * Keeps a List and on each invoke hands that same List to f_2.b when the selector is 0, otherwise
 * to e0_2.a.
 */
package app.deferred2;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ListArgCallFn implements Function0 {
    public final int selector;
    public final List items;

    public ListArgCallFn(List list, int i) {
        selector = i;
        // Only the reference is stored, so changes made to the list before invoke are seen by the
        // call.
        items = list;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return com.braze.triggers.managers.f_2.b(items);
            default:
                return com.braze.managers.e0_2.a(items);
        }
    }
}
