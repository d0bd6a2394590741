/*
 * Writes a fixed value into the wrapped k1_2 state: modes 0 and 1 both write null, any other mode
 * writes Boolean.TRUE, and each returns Unit.a.
 */
package com.cytadex.feature.tripplan.preferences;

import androidx.compose.runtime.k1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateResetAction implements Function0 {

    /**
     * Modes 0 and 1 behave the same; compare StateAccessor, whose non-zero mode writes
     * Boolean.FALSE instead.
     */
    public final int mode;
    public final k1_2 state;

    public StateResetAction(k1_2 mutableState, int mode) {
        this.mode = mode;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        k1_2 $this$setValue_u24delegate = this.state;
        switch (this.mode) {
            case 0:
                $this$setValue_u24delegate.setValue(null);
                return Unit.a;
            case 1:
                $this$setValue_u24delegate.setValue(null);
                return Unit.a;
            default:
                $this$setValue_u24delegate.setValue(Boolean.TRUE);
                return Unit.a;
        }
    }
}
