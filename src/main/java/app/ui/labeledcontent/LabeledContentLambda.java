/*
 * Composable lambda that takes a LabelState and renders labeled content for it. It reads the label
 * from labelProvider, then delegates to LabelDefaults.labeledContent with the default modifier and
 * enabled set to true. The stored content and onDismiss are passed straight through.
 */
package app.ui.labeledcontent;

import androidx.compose.runtime.l_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

import logging.Logger;

public final class LabeledContentLambda implements Function3 {
    public final Function2 labelProvider;
    public final LabeledContentScope scope;
    public final Function3 content;
    public final Function0 onDismiss;

    public LabeledContentLambda(Function2 labelProvider, LabeledContentScope scope, Function3 content, Function0 onDismiss) {
        this.labelProvider = labelProvider;
        this.scope = scope;
        this.content = content;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        LabelState state = (LabelState) p0;
        l_2 composer = (l_2) p1;
        int changed = (Integer) p2;
        // State's change group is bits 1-3, filled from the composer comparison when the caller
        // left it at zero.
        if ((changed & 6) == 0) {
            changed |= composer.L(state) ? 4 : 2;
        }
        if (composer.p(changed & 1, (changed & 0x13) != 18)) {
            String label = (String) labelProvider.invoke(composer, 0);
            // A blank label is only logged; rendering still goes ahead with the blank label.
            if (StringsKt.isBlank(label)) {
                Logger.error("Label must not be blank");
            }
            // Shifting changed left by 9 and masking with 0x1c00 moves state's bits 1-3 into bits
            // 10-12, the slot of the fourth argument. That is where state sits in labeledContent's
            // parameter list.
            LabelDefaults.labeledContent.invoke(androidx.compose.ui.h_2.a_2.a, label, Boolean.TRUE, state, content, onDismiss, composer, changed << 9 & 0x1c00);
        } else {
            composer.E();
        }
        return Unit.INSTANCE;
    }
}
