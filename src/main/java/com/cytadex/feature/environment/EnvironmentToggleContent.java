/*
 * Re-enters one of two screens with a captured flag and callback. Mode 0 calls EnvironmentScreen
 * with the callback as a Function1; any other mode calls WalkingPreferenceSwitch with it as a
 * Function0.
 */
package com.cytadex.feature.environment;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t2_2;

import com.cytadex.feature.tripplan.preferences.walking.WalkingPreferencesScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import functional.FunctionType;

public final class EnvironmentToggleContent implements Function2 {
    public final boolean enabled;
    public final FunctionType callback;
    public final int mode;

    /**
     * The callback's arity has to match the mode: mode 0 needs a Function1, and any other mode
     * needs a Function0, or the cast in invoke throws ClassCastException. The third int is not
     * stored.
     */
    public EnvironmentToggleContent(boolean z, FunctionType functionType, int i, int i2) {
        this.mode = i2;
        this.enabled = z;
        this.callback = functionType;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Both branches pass t2_2.a(1) regardless of the caller's int, which is only
                // null-checked.
                int updated = t2_2.a(1);
                EnvironmentComponentsKt.EnvironmentScreen(this.enabled, (Function1) this.callback, composer, updated);
                return Unit.a;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updated2 = t2_2.a(1);
                WalkingPreferencesScreenKt.WalkingPreferenceSwitch(this.enabled, (Function0) this.callback, composer2, updated2);
                return Unit.a;
        }
    }
}
