/*
 * Copies an input service, config, state and state callback onto the `y_2` it receives, then fills
 * three more fields from the session held in `b`. Returns `Unit`.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.foundation.text.v1_2;
import androidx.compose.ui.text.input.f0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class a_2 implements Function1 {

    public final f0_2 a;

    public final b_2 b;

    public final androidx.compose.ui.text.input.p_2 c;

    public final v1_2 d;

    public final Function1 e;

    public a_2(f0_2 inputService, b_2 holder, androidx.compose.ui.text.input.p_2 config, v1_2 state, Function1 onStateChanged) {
        this.a = inputService;
        this.b = holder;
        this.c = config;
        this.d = state;
        this.e = onStateChanged;
    }

    @Override
    public final Object invoke(Object obj) {

        final y_2 sessionState = (y_2) obj;

        // Reads the session once so all three derived fields come from the same object even if
        // `b.a` changes during this call.
        final x_2.a_2 session = this.b.a;

        sessionState.h = this.a;
        sessionState.i = this.c;
        sessionState.c = this.d;
        sessionState.d = this.e;

        // With no session all three fields are set to null rather than left with earlier values.
        sessionState.e = session != null ? session.C1() : null;
        sessionState.f = session != null ? session.S0() : null;
        sessionState.g = session != null ? session.getViewConfiguration() : null;

        return Unit.a;
    }
}
