/*
 * Captures an event callback and a flags value, and on invoke redraws the screen content by
 * calling TripPlanPreferencesScreenKt.ScreenContent with them.
 */
package com.cytadex.feature.tripplan.preferences;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Restarts the screen content composable with the captured event callback.
public final class ScreenContentLambda implements Function2 {
    public final Function1 content;
    public final int flags;

    public ScreenContentLambda(int flags, Function1 content) {
        this.content = content;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // The lowest bit is ORed into the captured flags before conversion, so flags 0 and 1 both
        // produce the mask from 1.
        TripPlanPreferencesScreenKt.ScreenContent(this.content, (Composer) composerArg, RecomposeScopeImplKt.a(this.flags | 1));
        return Unit.a;
    }
}
