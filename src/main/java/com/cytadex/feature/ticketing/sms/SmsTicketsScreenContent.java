/*
 * Calls SmsTicketsScreen again with the modifier, view model and defaults captured at
 * construction, passing along the composer it receives. The incoming integer is only null-checked
 * through getClass and is otherwise unused.
 */
package com.cytadex.feature.ticketing.sms;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t2_2;
import androidx.compose.ui.h_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SmsTicketsScreenContent implements Function2 {
    public final h_2 modifier;
    public final SmsTicketsViewModel viewModel;
    public final int changed;
    public final int defaults;

    public SmsTicketsScreenContent(h_2 modifier, SmsTicketsViewModel smsTicketsViewModel, int changed, int defaults) {
        this.modifier = modifier;
        this.viewModel = smsTicketsViewModel;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is forced on in the stored flags before t2_2.a receives them, so a stored 4 goes
        // in as 5.
        int updateChangedFlags = t2_2.a(this.changed | 1);
        SmsTicketsScreenKt.SmsTicketsScreen(this.modifier, this.viewModel, composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
