/*
 * Turns a one-argument callback into a no-argument action. Mode 0 sends
 * ChangeDeveloperOptionsUiEvent.INSTANCE, and every other mode sends an empty String.
 */
package com.cytadex.feature.environment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EnvironmentEventAction implements Function0 {
    public final Function1 callback;
    public final int mode;

    public EnvironmentEventAction(int mode, Function1 callback) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.callback.invoke(ChangeDeveloperOptionsUiEvent.INSTANCE);
                return Unit.INSTANCE;
            default:
                // The callback must accept a String here, because no event object is built in this
                // branch.
                this.callback.invoke("");
                return Unit.INSTANCE;
        }
    }
}
