/*
 * Renders one wallet animation indicator: it stores an index and a modifier and, on invoke, calls
 * PayFabWidgetKt.WalletAnimationIndicator with them.
 */
package com.cytadex.feature.payment.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PayFabModifierLambda implements Function2 {
    /**
     * Passed through unchanged; nothing here puts bounds on it.
     */
    public final int index;
    public final Modifier modifier;
    public PayFabModifierLambda(int index, int changed, Modifier modifier) {
        this.index = index;
        this.modifier = modifier;
    }
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Flags derive from the constant 1, not from changedArg.
        int changed = RecomposeScopeImplKt.a(1);
        int index = this.index;
        // Index and modifier come before the composer, and the flags come last, unlike the
        // constructor's order.
        PayFabWidgetKt.WalletAnimationIndicator(index, this.modifier, composer, changed);
        return Unit.a;
    }
}
