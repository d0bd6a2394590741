/*
 * Visits a node found under the text-context-menu traverse key. An `a_2` node has its stored
 * `DispatchFunction` sent to the dispatcher, and a `d_2` node makes `b` run with null. Any other
 * node type throws. Every node that does not throw returns `TRUE`.
 */
package androidx.compose.foundation.text.contextmenu.modifier;

import androidx.compose.ui.node.f1_2;

import app.dispatch2.ActionDispatcher;
import app.dispatch2.DispatchFunction;

import kotlin.jvm.functions.Function1;

public final class h_2 implements Function1 {

    public final ActionDispatcher a;

    public final Function1 b;

    public h_2(ActionDispatcher dispatcher, Function1 function) {
        this.a = dispatcher;
        this.b = function;
    }

    @Override
    public final Object invoke(Object obj) {
        final f1_2 node = (f1_2) obj;

        // Order matters only for types matching both checks; an `a_2` node is dispatched and never
        // reaches the `d_2` branch.
        if (node instanceof a_2) {

            final DispatchFunction action = ((a_2) node).o;

            this.a.invoke(action);
        } else if (node instanceof d_2) {
            this.b.invoke(null);
        } else {
            throw new IllegalStateException("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.");
        }
        return Boolean.TRUE;
    }
}
