/*
 * Reads or clears a k1_2 state holder, depending on mode.
 */
package androidx.compose.foundation.text.contextmenu.internal;

import androidx.compose.runtime.k1_2;

import kotlin.KotlinNothingValueException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContextMenuStateFunction0 implements Function0 {

    public final int mode;
    public final k1_2 state;

    public ContextMenuStateFunction0(k1_2 state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                // Mode 0 returns the state's value as q_2. For null, r1.d_2.d is called with a
                // message and, if it returns, KotlinNothingValueException is thrown, so null never
                // comes back.
                androidx.compose.ui.layout.q_2 value = (androidx.compose.ui.layout.q_2) this.state.getValue();
                if (value != null) {
                    return value;
                }
                r1.d_2.d("Required value was null.");
                throw new KotlinNothingValueException();
            }
            default: {
                // Any other mode stores false and returns Unit.
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
        }
    }
}
