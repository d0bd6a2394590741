/*
 * Composable body that takes six arguments plus a composer and a changed bit mask. It works out
 * which arguments changed and then calls LabelContent.draw with the arguments reordered and the
 * mask repacked to match. When the composer's p check fails, E is called instead and nothing is
 * drawn.
 */
package app.ui.labeledcontent;

import androidx.compose.runtime.l_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function8;

public final class ComposeContentLambda implements Function8 {
    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7, Object arg8) {
        androidx.compose.ui.h_2 modifier = (androidx.compose.ui.h_2) arg1;
        String label = (String) arg2;
        boolean enabled = (Boolean) arg3;
        LabelState state = (LabelState) arg4;
        Function3 content = (Function3) arg5;
        Function0 onDismiss = (Function0) arg6;
        l_2 composer = (l_2) arg7;
        int changed = (Integer) arg8;
        int dirty;
        // Each argument owns a three-bit group in changed: modifier bits 1-3, label 4-6, enabled
        // 7-9, state 10-12, content 13-15, onDismiss 16-18. A group that is still zero is filled
        // from the composer's comparison with the second value (4 rather than 2, shifted).
        if ((changed & 6) == 0) {
            dirty = (composer.L(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.L(label) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.b(enabled) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.L(state) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.z(content) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= composer.z(onDismiss) ? 131072 : 65536;
        }
        if (composer.p(dirty & 1, (0x92493 & dirty) != 599186)) {
            // The mask is remapped to draw's parameter order. Shifting right by 3 moves label,
            // enabled and state into bits 1-9, while shifting left by 9 moves modifier's bits 1-3
            // to 10-12 (for example 0xe becomes 0x1c00). content and onDismiss keep their
            // positions.
            LabelContent.draw(label, enabled, state, modifier, content, onDismiss, composer,
                    dirty >> 3 & 0x3fe | dirty << 9 & 0x1c00 | 0xe000 & dirty | dirty & 0x70000);
        } else {
            composer.E();
        }
        return Unit.INSTANCE;
    }
}
