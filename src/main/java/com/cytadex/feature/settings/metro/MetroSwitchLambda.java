/*
 * Assembles a labelled field whose menu state lives in expandedState. It caches three callbacks
 * across passes and wraps trailing, menu and label content as composable lambdas. It then hands
 * these, with the label, the enabled flag and the current expanded value, to defaults.a.
 */
package com.cytadex.feature.settings.metro;

import androidx.compose.foundation.gestures.n0_2;
import androidx.compose.material3.n7_2;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.k1_2;
import androidx.compose.runtime.l_2;

import app.dispatch2.CallbackDispatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MetroSwitchLambda implements Function2<l_2, Integer, Unit> {
    public final String label;
    public final Function1 onValueChange;
    public final k1_2 expandedState;
    public final boolean enabled;
    public final int iconResId;

    public MetroSwitchLambda(String label, Function1 onValueChange, k1_2 expandedState, boolean enabled, int iconResId) {
        this.label = label;
        this.onValueChange = onValueChange;
        this.expandedState = expandedState;
        this.enabled = enabled;
        this.iconResId = iconResId;
    }

    @Override
    public final Unit invoke(l_2 composer, Integer changed) {
        int changedFlags = changed;
        // Gating uses bit 0 and whether the low two bits equal exactly 2. A changed of 2 gives (0,
        // false) and 3 gives (1, true). A false result skips the body and calls composer.E.
        if (composer.p(changedFlags & 1, (changedFlags & 3) != 2)) {
            n7_2 defaults = n7_2.a;
            Function1 onValueChange = this.onValueChange;
            boolean onValueChangeChanged = composer.L(onValueChange);
            Object valueCallback = composer.x();
            Object empty = l_2.a_2.a;
            // The dispatcher is rebuilt when composer.L(onValueChange) is true or the stored slot
            // is the empty marker; otherwise the stored one is reused.
            if (onValueChangeChanged || valueCallback == empty) {
                valueCallback = new CallbackDispatcher(onValueChange, 16);
                composer.q(valueCallback);
            }
            Function1 function = (Function1) valueCallback;
            Object fieldCallback = composer.x();
            // No key here: MetroFieldLambda(0) is created only when the slot is empty, and is
            // reused as is otherwise.
            if (fieldCallback == empty) {
                fieldCallback = new MetroFieldLambda(0);
                composer.q(fieldCallback);
            }
            Function1 function1 = (Function1) fieldCallback;
            k1_2 expandedState = this.expandedState;
            // Unboxing the state's value means a null stored there would throw
            // NullPointerException.
            boolean expanded = (Boolean) expandedState.getValue();
            boolean expandedStateChanged = composer.L(expandedState);
            Object expandedCallback = composer.x();
            // Keyed on the expandedState object itself rather than on its current value.
            if (expandedStateChanged || expandedCallback == empty) {
                expandedCallback = new n0_2(expandedState, 3);
                composer.q(expandedCallback);
            }
            Function1 function2 = (Function1) expandedCallback;
            // Trailing and menu content both capture expandedState, and menu and label content
            // also capture onValueChange, so the content sees the same state the cached callbacks
            // use.
            ComposableLambdaImpl trailingContent = j2.p_2.b(-1128952, new androidx.compose.foundation.text.c_2(this.iconResId, 2, expandedState), composer);
            ComposableLambdaImpl menuContent = j2.p_2.b(444408359,
                    new androidx.compose.foundation.text.contextmenu.provider.a_2(2, expandedState, onValueChange), composer);
            String label = this.label;
            ComposableLambdaImpl labelContent = j2.p_2.b(889945670,
                    new androidx.compose.foundation.text.contextmenu.internal.c0_2(4, label, onValueChange), composer);
            defaults.a(label, function, function1, expanded, function2, null, this.enabled, trailingContent, menuContent, labelContent, null, composer, 918552960);
        } else {
            composer.E();
        }
        return Unit.INSTANCE;
    }
}
