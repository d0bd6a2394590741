/*
 * Holds Preview's arguments and change flags so that, when invoked with a Composer, it calls
 * PreviewHostKt.Preview again with the same value, modifier and measure policy, then returns Unit;
 * the second argument is not read.
 */
package app.compose.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t2_2;
import androidx.compose.ui.h_2;
import androidx.compose.ui.layout.f_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeContentFunction implements Function2 {
    public final int value;
    public final h_2 modifier;
    public final f_2 measurePolicy;
    public final int $changed;

    public ComposeContentFunction(int value, h_2 modifier, f_2 measurePolicy, int changed) {
        this.value = value;
        this.modifier = modifier;
        this.measurePolicy = measurePolicy;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        // ORing in 1 sets the lowest bit whatever the captured flags hold: 6 becomes 7, and 7
        // stays 7.
        int flags = this.$changed | 1;
        PreviewHostKt.Preview(this.value, this.modifier, this.measurePolicy, composer, t2_2.a(flags));
        return Unit.a;
    }
}
