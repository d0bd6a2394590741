/*
 * Holds the arguments of one SettingsToggleRow call so the call can be made again later with a
 * fresh Composer. The enabled flag, the three ints and the click action stay fixed for the life of
 * the instance.
 */
package com.cytadex.feature.accessibility;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Calls SettingsToggleRow again with the three captured ints, the click action and the flags.
 */
public final class AccessibilityPanelContent implements Function2 {
    public final boolean enabled;
    public final int first;
    public final int second;
    public final int third;
    public final Function0 onClick;
    public final int changed;

    public AccessibilityPanelContent(boolean z, int i, int i2, int i3, Function0 function0, int i4) {
        this.enabled = z;
        this.first = i;
        this.second = i2;
        this.third = i3;
        this.onClick = function0;
        this.changed = i4;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Flags come from the captured changed value with its low bit forced on, not from the int
        // passed in, which is only unboxed.
        int updated = t2_2.a(this.changed | 1);
        AccessibilityScreenKt.SettingsToggleRow(this.enabled, this.first, this.second, this.third, this.onClick, composer, updated);
        return Unit.a;
    }
}
