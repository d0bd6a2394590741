/*
 * One Function0 class serves two unrelated actions, chosen by kind, with three untyped slots whose
 * meaning depends on that kind. Kind 0 sends a location request event; any other kind calls
 * Braze.y with two strings and a Braze instance and returns its result.
 */
package com.cytadex.feature.tripplan.ui.options;

import com.braze.Braze;
import com.cytadex.feature.tripplan.model.TripPlanContentUiMode;
import com.cytadex.feature.tripplan.model.TripPlanParamLocation;
import com.cytadex.feature.tripplan.ui.TripPlanUiEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TripPlanOptionsClickOrBrazeAction implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public TripPlanOptionsClickOrBrazeAction(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        // The slots are cast without checks, so pairing the wrong objects with a kind fails with a
        // ClassCastException when invoked, not when constructed.
        switch (this.kind) {
            case 0: {
                Function1 onEvent = (Function1) this.first;
                TripPlanContentUiMode mode = (TripPlanContentUiMode) this.second;
                TripPlanParamLocation location = (TripPlanParamLocation) this.third;
                onEvent.invoke(new TripPlanUiEvent.TripPlanLocationRequestEvent(mode, location));
                return Unit.a;
            }
            default: {
                String userId = (String) this.first;
                String signature = (String) this.second;
                return Braze.y((Braze) this.third, userId, signature);
            }
        }
    }
}
