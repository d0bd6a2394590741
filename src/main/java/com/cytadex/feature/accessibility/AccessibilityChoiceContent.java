/*
 * Re-enters AccessibilityChoice with the captured enabled flag and change callback each time
 * Compose calls it back with a Composer and an int.
 */
package com.cytadex.feature.accessibility;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AccessibilityChoiceContent implements Function2 {
    public final boolean enabled;
    public final Function1 onChange;
    public final int changed;

    public AccessibilityChoiceContent(boolean z, Function1 function1, int i) {
        this.enabled = z;
        this.onChange = function1;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The low bit is set on the flags captured at construction before they go to t2_2.a. The
        // caller's int is only unboxed and takes no part in the result.
        int updated = t2_2.a(this.changed | 1);
        AccessibilityScreenKt.AccessibilityChoice(this.enabled, this.onChange, composer, updated);
        return Unit.a;
    }
}
