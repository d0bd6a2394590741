/*
 * Performs a zero-argument action selected by $type. Type 0 wraps the Function1 currently held in
 * the captured k1_2 in a new l_2 and returns that object. Types 1, 2 and every other value behave
 * identically: they set the state to false and return Unit.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.runtime.k1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class r_2 implements Function0 {
    public final int $type;
    public final k1_2 $updateState;

    public r_2(k1_2 mutableState, int type) {
        this.$type = type;
        this.$updateState = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.$type) {
            case 0:
                return new l_2((Function1) this.$updateState.getValue());
            case 1:
                this.$updateState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                this.$updateState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                this.$updateState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
