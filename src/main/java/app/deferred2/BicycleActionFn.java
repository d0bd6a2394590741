/*
 * Keeps an a_2 until invoke runs. Selector 0 then passes it to a_2.a in the managers package, and
 * every other value passes it to g_2.b.
 */
package app.deferred2;

import kotlin.jvm.functions.Function0;

public final class BicycleActionFn implements Function0 {
    public final int selector;
    public final com.braze.triggers.actions.a_2 action;

    /**
     * Nothing is called here; the wrapped call runs again on each invoke.
     */
    public BicycleActionFn(com.braze.triggers.actions.a_2 action, int i) {
        selector = i;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return com.braze.triggers.managers.a_2.a(action);
            default:
                return com.braze.triggers.managers.g_2.b(action);
        }
    }
}
