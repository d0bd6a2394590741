/*
 * Re-enters AccessibilityLabeledItem with the captured click action, variant, count, content
 * lambda and label, supplying the Composer it receives at call time.
 */
package com.cytadex.feature.accessibility;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AccessibilityLabeledContent implements Function2 {
    public final Function0 onClick;
    public final int variant;
    public final Integer count;
    public final Function3 content;
    public final String label;
    public final int changed;
    public final int changed2;

    public AccessibilityLabeledContent(Function0 function0, int i, Integer num, Function3 function3, String str, int i2, int i3) {
        this.onClick = function0;
        this.variant = i;
        this.count = num;
        this.content = function3;
        this.label = str;
        this.changed = i2;
        this.changed2 = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only the first flag word is changed, by setting its low bit before t2_2.a. changed2 is
        // passed through untouched, and the caller's boxed int is only null-checked by getClass.
        int updated = t2_2.a(this.changed | 1);
        // count is forwarded as the boxed Integer, so a null captured at construction reaches
        // AccessibilityLabeledItem as null.
        AccessibilityScreenKt.AccessibilityLabeledItem(this.onClick, this.variant, this.count, this.content, this.label, composer, updated, this.changed2);
        return Unit.a;
    }
}
