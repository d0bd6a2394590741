/*
 * Click action that sends a trip plan UI event for the stored mode: kind 0 sends
 * UiModeChangeAction with a null second argument, and any other kind sends UiModeSelectedAction.
 */
package com.cytadex.feature.tripplan.ui.options;

import com.cytadex.feature.tripplan.model.TripPlanContentUiMode;
import com.cytadex.feature.tripplan.ui.TripPlanUiEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class UiModeClickAction implements Function0 {
    public final int kind;
    public final Function1 onSelected;
    public final TripPlanContentUiMode mode;

    /**
     * Arguments arrive as callback, mode, kind, though kind is stored first; callers must keep
     * this parameter order.
     */
    public UiModeClickAction(final Function1 onSelected, final TripPlanContentUiMode mode, final int kind) {
        this.kind = kind;
        this.onSelected = onSelected;
        this.mode = mode;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.onSelected.invoke(new TripPlanUiEvent.UiModeChangeAction(this.mode, null));
                return Unit.INSTANCE;
            default:
                this.onSelected.invoke(new TripPlanUiEvent.UiModeSelectedAction(this.mode));
                return Unit.INSTANCE;
        }
    }
}
