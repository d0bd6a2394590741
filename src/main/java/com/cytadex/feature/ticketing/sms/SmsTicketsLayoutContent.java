/*
 * Holds the SMS tickets screen's context, host state, UI state and back and result callbacks, and
 * passes them down when invoked with a composer. It calls e7_2.a with two composable lambdas. The
 * one keyed 1072736635 wraps an o2_2 built from the back callback and 3. The one keyed 1727610566
 * wraps SmsButtonsScaffoldContentPlaceholder, which receives all five captured values.
 */
package com.cytadex.feature.ticketing.sms;

import android.content.Context;

import androidx.compose.material3.e7_2;
import androidx.compose.material3.o2_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.k1_2;

import lambdas.ComposableLambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SmsTicketsLayoutContent implements Function2 {
    public final Context $context;
    public final k1_2 $hostState;
    public final Function0 $onBackClick;
    public final Function1 $onResult;
    public final SmsTicketsUiState $uiState;

    public SmsTicketsLayoutContent(Context context, k1_2 hostState, SmsTicketsUiState smsTicketsUiState, Function0 onBackClick, Function1 onResult) {
        this.$onBackClick = onBackClick;
        this.$hostState = hostState;
        this.$onResult = onResult;
        this.$context = context;
        this.$uiState = smsTicketsUiState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // The second argument is false only when the low two bits are exactly binary 10. For
        // example, changed 2 gives false, while 0, 1 or 3 give true.
        if (composer.p(changed & 1, (changed & 3) != 2)) {
            e7_2.a(null, ComposableLambdas.composableLambda(1072736635, new o2_2(this.$onBackClick, 3), composer), null, null, null, 0, 0L, 0L, null, ComposableLambdas.composableLambda(1727610566, new SmsButtonsScaffoldContentPlaceholder(this.$context, this.$hostState, this.$uiState, this.$onBackClick, this.$onResult), composer), composer, 805306416, 509);
        } else {
            composer.E();
        }
        return Unit.INSTANCE;
    }
}
