/*
 * Re-enters StyledButtonKt.StyledToggleButton with the click handler, modifier, enabled and
 * checked flags, style, both color sets and content captured at construction. It acts as a
 * Function2 that takes a Composer and an Integer and returns Unit.
 */
package about;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.t2_2;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SegmentInvoker implements Function2 {


    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean checked;
    public final AboutScreenStyle style;
    public final StyledButtonColors startColors;
    public final StyledButtonColors endColors;
    public final ComposableLambdaImpl content;

    public SegmentInvoker(Function0 onClick, Modifier modifier, boolean enabled, boolean checked,
                          AboutScreenStyle style, StyledButtonColors startColors, StyledButtonColors endColors,
                          ComposableLambdaImpl content, int changed) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.checked = checked;
        this.style = style;
        this.startColors = startColors;
        this.endColors = endColors;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Integer argument is cast only as a type check; a non-Integer throws
        // ClassCastException, and its value is not used further.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flags come from a fixed constant passed through t2_2.a rather than from a stored
        // field, so every call sends the same value, and no second flags word is passed.
        int updatedChanged = t2_2.a(12582913);
        StyledButtonKt.StyledToggleButton(onClick, modifier, enabled, checked, style, startColors, endColors, content, composer, updatedChanged);
        return Unit.a;
    }
}
