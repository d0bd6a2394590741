/*
 * Re-enters StyledButtonKt.StyledOutlinedButton with the arguments captured at construction,
 * acting as a Function2 over a Composer and an Integer and returning Unit once the call completes.
 */
package about;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class SliderInvoker implements Function2 {


    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean enabled;
    public final AboutScreenStyle style;
    public final AppButtonColors colors;
    public final Function4 content;
    public final int changed;
    public final int changed1;

    public SliderInvoker(Function0 onClick, Modifier modifier, boolean enabled, AboutScreenStyle style,
                         AppButtonColors colors, Function4 content, int changed, int changed1) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.style = style;
        this.colors = colors;
        this.content = content;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Integer argument is cast only as a type check; a non-Integer throws
        // ClassCastException and null throws NullPointerException.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is forced on before updateChangedFlags, so a changed of 6 becomes 7.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        // changed1 is forwarded unmodified, since only the first flags word passes through
        // updateChangedFlags; content is already typed as Function4, so it needs no cast.
        StyledButtonKt.StyledOutlinedButton(onClick, modifier, enabled, style, colors, content, composer, updatedChanged, changed1);
        return Unit.INSTANCE;
    }
}
