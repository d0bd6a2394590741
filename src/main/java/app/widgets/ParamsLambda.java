/*
 * Captures the arguments of ToggleButtonKt.ToggleButton, including the checked state and the start
 * and end slots, and repeats that call when invoked with a Composer. It forwards the changedFlags
 * it was built with, after setting bit 0, through t2_2.a.
 */
package app.widgets;

import androidx.compose.material3.x7_2;
import androidx.compose.material3.y7_2;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t2_2;
import androidx.compose.ui.graphics.e1_2;
import androidx.compose.ui.h_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ParamsLambda implements Function2 {
    public final boolean checked;
    public final Function0 onClick;
    public final ComposableLambdaImpl content;
    public final h_2 modifier;
    public final boolean enabled;
    public final Function2 startContent;
    public final Function2 endContent;
    public final e1_2 shape;
    public final x7_2 colors;
    public final y7_2 elevation;
    /**
     * Taken from the constructor's final argument and folded into the flags on every invoke.
     */
    public final int changedFlags;

    public ParamsLambda(
            final boolean checked, final Function0 onClick, final ComposableLambdaImpl content, final h_2 modifier, final boolean enabled,
            final Function2 startContent, final Function2 endContent, final e1_2 shape, final x7_2 colors, final y7_2 elevation, final int n) {
        this.checked = checked;
        this.onClick = onClick;
        this.content = content;
        this.modifier = modifier;
        this.enabled = enabled;
        this.startContent = startContent;
        this.endContent = endContent;
        this.shape = shape;
        this.colors = colors;
        this.elevation = elevation;
        this.changedFlags = n;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The casts and the unboxing fail fast on wrong argument types, but the unboxed Integer
        // itself is not used.
        final Composer composer = (Composer) o;
        ((Integer) o2).intValue();
        // Bit 0 is forced on before t2_2.a sees the value. For example, changedFlags 6 becomes 7,
        // and 7 stays 7.
        final int a = t2_2.a(this.changedFlags | 0x1);
        ToggleButtonKt.ToggleButton(this.checked, this.onClick, this.content, this.modifier, this.enabled, this.startContent, this.endContent, this.shape, this.colors, this.elevation, composer, a);
        return Unit.a;
    }
}
