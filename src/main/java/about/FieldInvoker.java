/*
 * Re-enters StyledButtonKt.StyledButtonCore with the values captured at construction, acting as a
 * Function2 over a Composer and an Integer. invoke rebuilds only the first flags word and passes
 * shape, border, colors, typography, insets and content through exactly as stored, returning Unit
 * afterwards.
 */
package about;

import androidx.compose.foundation.q_2;
import androidx.compose.material3.y_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.t2_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.e1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import layout.ContentPadding;

import text.DragScope;

public final class FieldInvoker implements Function2 {


    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean enabled;
    public final e1_2 shape;
    public final q_2 border;
    public final StyledButtonColors colors;
    public final ContentPadding typography;
    public final DragScope insets;
    public final ComposableLambdaImpl content;
    public final int changed;
    public final int changed1;

    public FieldInvoker(Function0 onClick, Modifier modifier, boolean enabled, y_2 ignored, e1_2 shape,
                        q_2 border, StyledButtonColors colors, ContentPadding typography, DragScope insets,
                        ComposableLambdaImpl content, int changed, int changed1) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.shape = shape;
        this.border = border;
        this.colors = colors;
        this.typography = typography;
        this.insets = insets;
        this.content = content;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Integer argument is cast only as a type check; a non-Integer throws
        // ClassCastException and null throws NullPointerException, while its value is not used.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 of changed is forced on before t2_2.a, so a changed of 0 becomes 1 and 6 becomes
        // 7; changed1 is forwarded as stored.
        int updatedChanged = t2_2.a(changed | 1);

        // The fourth argument is a literal null rather than a stored field; all other arguments
        // follow the field order.
        StyledButtonKt.StyledButtonCore(onClick, modifier, enabled, null, shape, border, colors,
                typography, insets, content, composer, updatedChanged, changed1);


        return Unit.a;
    }
}
