/*
 * A callback that redraws TripPlanPayButton with a stored modifier, pay button ui state and two
 * click handlers, taking the composer from the caller.
 */
package com.cytadex.feature.tripplan.ui.content.misc;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.cytadex.feature.tripplan.model.TripPlanPayButtonUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PayButtonLambda implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final TripPlanPayButtonUiState uiState;
    /**
     * onClick and onSecondaryClick are stored and forwarded, and invoke never calls them itself.
     */
    public final Function0 onClick;
    public final Function0 onSecondaryClick;

    public PayButtonLambda(androidx.compose.ui.Modifier modifier, TripPlanPayButtonUiState uiState, Function0 onClick,
            Function0 onSecondaryClick, int flags) {
        this.modifier = modifier;
        this.uiState = uiState;
        this.onClick = onClick;
        this.onSecondaryClick = onSecondaryClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // changedArg is only null-checked, and never feeds changed. That value is always built from
        // the constant 7, whatever the caller passes.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Unlike the other replay callbacks here, this class stores no changed value, so none can
        // be forwarded and only the four stored fields vary between instances.
        int changed = RecomposeScopeImplKt.updateChangedFlags(7);
        // The four stored values go out in constructor order, followed by the composer and
        // changed.
        TripPlanMiscKt.TripPlanPayButton(modifier, uiState, onClick, onSecondaryClick, composer, changed);
        return Unit.INSTANCE;
    }
}
