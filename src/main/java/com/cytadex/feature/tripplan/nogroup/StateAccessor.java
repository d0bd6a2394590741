/*
 * Reads or clears the wrapped k1_2 state depending on mode: mode 0 returns the current value cast
 * to Integer, every other mode writes Boolean.FALSE and returns Unit.a.
 */
package com.cytadex.feature.tripplan.nogroup;

import androidx.compose.runtime.k1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateAccessor implements Function0 {

    /**
     * Only 0 selects the read; 1 or any other value falls to the default branch.
     */
    public final int mode;

    public final k1_2 state;

    public StateAccessor(k1_2 mutableState, int mode) {
        this.mode = mode;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        k1_2 state$delegate = this.state;
        switch (this.mode) {
            case 0:
                return (Integer) state$delegate.getValue();
            default:
                state$delegate.setValue(Boolean.FALSE);
                return Unit.a;
        }
    }
}
