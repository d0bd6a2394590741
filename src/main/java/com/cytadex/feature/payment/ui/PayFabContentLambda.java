/*
 * Renders the pay FAB widget: it captures a modifier, the WalletBridge and the PayFabViewModel,
 * and on invoke passes them in that order to PayFabWidgetKt.PayFabWidget together with the
 * composer.
 */
package com.cytadex.feature.payment.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cytadex.feature.payment.viewmodel.PayFabViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.res.WalletBridge;

public final class PayFabContentLambda implements Function2 {
    public final Modifier modifier;
    public final WalletBridge stateHolder;
    public final PayFabViewModel viewModel;
    public PayFabContentLambda(Modifier modifier, WalletBridge walletBridge, PayFabViewModel payFabViewModel, int changed) {
        this.modifier = modifier;
        this.stateHolder = walletBridge;
        this.viewModel = payFabViewModel;
    }
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The flags come from the constant 1; changedArg is only unboxed, so a non-Integer throws
        // ClassCastException.
        int changed = RecomposeScopeImplKt.a(1);
        PayFabWidgetKt.PayFabWidget(this.modifier, this.stateHolder, this.viewModel, composer, changed);
        return Unit.a;
    }
}
