/*
 * Wraps one of two no-argument actions, chosen by which constructor built it. Mode 0 sends a
 * SetTrainAssistanceEvent to a callback, and mode 1 calls Braze.s1 with the stored Braze instance
 * and flag.
 */
package com.cytadex.feature.accessibility;

import com.braze.Braze;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BrazeToggleAction implements Function0 {
    public final boolean enabled;
    public final int mode;
    public final Object braze;

    public BrazeToggleAction(Braze braze, boolean z) {
        this.mode = 1;
        this.braze = braze;
        this.enabled = z;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                ((Function1) this.braze).invoke(new SetTrainAssistanceEvent(!this.enabled));
                return Unit.a;
            default:
                // The Braze field holds either a Braze or a Function1, so this cast is valid only
                // for instances from the Braze constructor.
                return Braze.s1((Braze) this.braze, this.enabled);
        }
    }

    public BrazeToggleAction(boolean z, Function1 function1) {
        this.mode = 0;
        this.enabled = z;
        this.braze = function1;
    }
}
