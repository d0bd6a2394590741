/*
 * Holds the checked state, action callback, modifier and change flags for one ToggleSwitch call.
 * Each time it is invoked with a Composer, it calls ToggleSwitch again with those same captured
 * values.
 */
package app.ui.toggle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final boolean $checked;
    public final Modifier $modifier;
    public final Function1 $onAction;
    public final int $$changed;

    public ContentLambda(boolean checked, Function1 onAction, Modifier modifier, int changed) {
        this.$checked = checked;
        this.$onAction = onAction;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The captured change flags have bit 1 set before updateChangedFlags adjusts them for the
        // repeated call.
        ToggleComposablesKt.ToggleSwitch(this.$checked, this.$onAction, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
