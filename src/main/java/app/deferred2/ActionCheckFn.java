/*
 * Holds an a_2 and, on each invoke, passes it to b_2.c when the selector is 0 and to g_2.c
 * otherwise.
 */
package app.deferred2;

import kotlin.jvm.functions.Function0;

public final class ActionCheckFn implements Function0 {
    public final int selector;
    public final com.braze.triggers.actions.a_2 action;

    public ActionCheckFn(com.braze.triggers.actions.a_2 action, int i) {
        selector = i;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return com.braze.triggers.managers.b_2.c(action);
            // Any selector other than 0 lands here, so 1 and 7 give the same call.
            default:
                return com.braze.triggers.managers.g_2.c(action);
        }
    }
}
