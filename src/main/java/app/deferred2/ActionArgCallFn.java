/*
 * Holds one a_2 and a selector; each invoke passes that a_2 to one of two static methods, chosen
 * by the selector, and returns the result.
 */
package app.deferred2;

import kotlin.jvm.functions.Function0;

public final class ActionArgCallFn implements Function0 {
    public final int selector;
    public final com.braze.triggers.actions.a_2 action;

    public ActionArgCallFn(com.braze.triggers.actions.a_2 action, int i) {
        selector = i;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return com.braze.triggers.managers.f_2.c(action);
            // Every selector except 0 ends up here, so 1 and -2 behave alike.
            default:
                return com.braze.triggers.managers.g_2.a(action);
        }
    }
}
