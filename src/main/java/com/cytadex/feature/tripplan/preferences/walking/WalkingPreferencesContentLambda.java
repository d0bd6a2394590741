/*
 * Draws the walking preferences navigation icon with the captured event callback. Variant 0 is the
 * direct content path and checks the changed mask first. Variant 1 restarts the icon with a fixed
 * mask.
 */
package com.cytadex.feature.tripplan.preferences.walking;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Shows (variant 0) or restarts (variant 1) the walking preferences navigation icon.
public final class WalkingPreferencesContentLambda implements Function2 {
    public final int variant;
    public final Function1 onEvent;

    /**
     * Sets variant 1. The flags argument is not kept.
     */
    public WalkingPreferencesContentLambda(int flags, Function1 onEvent) {
        this.variant = 1;
        this.onEvent = onEvent;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // Unlike the button lambdas, this test uses bits 1 and 2. For example, changed = 2
                // gives (2 & 3) == 2, so false, while changed = 3 gives true.
                if (composer.p(changed & 1, (changed & 3) != 2)) {
                    // The icon is called with a changed mask of 0.
                    WalkingPreferencesScreenKt.WalkingPreferencesNavigationIcon(this.onEvent, composer, 0);
                } else {
                    composer.E();
                }
                return Unit.a;
            default:
                // Handles variant 1, and any value other than 0, with a mask from
                // RecomposeScopeImplKt.a(1).
                WalkingPreferencesScreenKt.WalkingPreferencesNavigationIcon(this.onEvent, (Composer) composerArg, RecomposeScopeImplKt.a(1));
                return Unit.a;
        }
    }

    /**
     * Sets variant 0, the path that checks composer.p before drawing.
     */
    public WalkingPreferencesContentLambda(Function1 onEvent) {
        this.variant = 0;
        this.onEvent = onEvent;
    }
}
