/*
 * Holds every argument of ButtonKt.Button and replays that call when invoked as a two-argument
 * function with a Composer. The second argument is unboxed and ignored, and the flags passed on
 * come from t2_2.a applied to a fixed constant.
 */
package app.widgets;

import androidx.compose.material3.v0_2;
import androidx.compose.material3.w0_2;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t2_2;
import androidx.compose.ui.graphics.e1_2;
import androidx.compose.ui.h_2;

import app.ui.compose2.DragScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final Function0 onClick;
    public final ComposableLambdaImpl content;
    public final h_2 modifier;
    public final boolean enabled;
    public final DragScope dragScope;
    public final Function2 icon;
    public final e1_2 shape;
    public final v0_2 colors;
    public final w0_2 elevation;

    /**
     * Arguments are stored as given, with no null checks, so any null reaches Button unchanged.
     */
    public ContentLambda(
            final Function0 onClick, final ComposableLambdaImpl content, final h_2 modifier, final boolean enabled, final DragScope dragScope,
            final Function2 icon, final e1_2 shape, final v0_2 colors, final w0_2 elevation, final int n) {
        this.onClick = onClick;
        this.content = content;
        this.modifier = modifier;
        this.enabled = enabled;
        this.dragScope = dragScope;
        this.icon = icon;
        this.shape = shape;
        this.colors = colors;
        this.elevation = elevation;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer) o;
        ((Integer) o2).intValue();
        // Because the flags are built from a constant, each invocation calls Button with the same
        // value whatever Integer it received. A null or non-Integer second argument fails at the
        // unboxing above.
        final int a = t2_2.a(196657);
        ButtonKt.Button(this.onClick, this.content, this.modifier, this.enabled, this.dragScope, this.icon, this.shape, this.colors, this.elevation, composer, a);
        return Unit.a;
    }
}
