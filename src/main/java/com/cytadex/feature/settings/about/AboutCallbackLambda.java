/*
 * Sends one fixed event to a one-argument callback when invoked: kind 0 sends
 * AcknowledgementsClicked, kind 1 TripPlanUiEvent.Empty, and every other kind
 * DownloadCarpoolDialogDismissed. The callback receives different event types across kinds, so the
 * one given must accept whichever event its kind sends.
 */
package com.cytadex.feature.settings.about;

import com.cytadex.feature.tripplan.ui.TripPlanAction;
import com.cytadex.feature.tripplan.ui.TripPlanUiEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AboutCallbackLambda implements Function0 {
    // Selects which event is sent to the callback.
    public final int kind;
    public final Function1 onClick;
    public AboutCallbackLambda(int kind, Function1 function1) {
        this.kind = kind;
        this.onClick = function1;
    }
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.onClick.invoke(AboutEvent.AcknowledgementsClicked.INSTANCE);
                return Unit.a;
            case 1:
                this.onClick.invoke(TripPlanUiEvent.Empty.INSTANCE);
                return Unit.a;
            default:
                this.onClick.invoke(TripPlanAction.DownloadCarpoolDialogDismissed.instance);
                return Unit.a;
        }
    }
}
