package com.cytadex.feature.tripplan.ui.content.misc;

import androidx.compose.runtime.l_2;
import androidx.compose.runtime.t2_2;

import com.cytadex.feature.tripplan.model.TripPlanPayButtonUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Same body as PayButtonLambda: it replays TripPlanPayButton with the captured modifier, state and
 * both handlers.
 */
public final class PayButtonSecondaryLambda implements Function2 {
    public final androidx.compose.ui.h_2 modifier;
    public final TripPlanPayButtonUiState uiState;
    public final Function0 onClick;
    public final Function0 onSecondaryClick;

    public PayButtonSecondaryLambda(androidx.compose.ui.h_2 modifier, TripPlanPayButtonUiState uiState,
            Function0 onClick, Function0 onSecondaryClick, int flags) {
        this.modifier = modifier;
        this.uiState = uiState;
        this.onClick = onClick;
        this.onSecondaryClick = onSecondaryClick;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // o1 is only null-checked, and never feeds changed. That value is always built from the
        // constant 7.
        l_2 composer = (l_2) o;
        ((Integer) o1).getClass();
        int changed = t2_2.a(7);
        TripPlanMiscKt.TripPlanPayButton(modifier, uiState, onClick, onSecondaryClick, composer, changed);
        return Unit.INSTANCE;
    }
}
