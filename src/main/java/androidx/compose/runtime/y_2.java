/*
 * Calls one of four composable functions, chosen by kind, passing the two stored arguments, the
 * given composer and the stored change flags. Each case casts c and d to the parameter types of
 * its call and returns Unit.
 */
package androidx.compose.runtime;

import app.tripplan.ui2.BicycleMetadataDetails;
import com.cytadex.feature.settings.about.acknowledgement.AcknowledgementScreenKt;
import com.cytadex.feature.settings.about.acknowledgement.AcknowledgementUiState;
import com.cytadex.feature.tripplan.model.TripPlanContentUiMode;
import com.cytadex.feature.tripplan.ui.options.TripPlanOptionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class y_2 implements Function2 {
    public final int a;
    public final Object c;
    public final Object d;
    /**
     * These are the change flags captured at construction. Every call ORs in 1 before passing them
     * on, so 6 becomes 7 and 7 stays 7.
     */
    public final int b;

    /**
     * The parameters are not in field order: kind comes third, and first and second go to c and d.
     */
    public y_2(Object first, int changedFlags, int kind, Object second) {
        this.a = kind;
        this.c = first;
        this.d = second;
        this.b = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The incoming changed argument is only cast and touched, which fails on null. Its value
        // is never read; the stored b is used instead.
        switch (a) {
            case 0:
                {
                    d2_2 value = (d2_2) c;
                    Function2 function2 = (Function2) d;
                    l_2 currentComposer = (l_2) composer;
                    ((Integer) changed).intValue();
                    // Kind 0 forwards the value and the content lambda to z_2.a.
                    z_2.a(value, function2, currentComposer, t2_2.a(b | 1));
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    AcknowledgementUiState.Acknowledgements acknowledgements = (AcknowledgementUiState.Acknowledgements) c;
                    s1.d1_2 paddingValues = (s1.d1_2) d;
                    l_2 currentComposer = (l_2) composer;
                    ((Integer) changed).intValue();
                    AcknowledgementScreenKt.AcknowledgementsContent(acknowledgements, paddingValues, currentComposer, t2_2.a(b | 1));
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    TripPlanContentUiMode tripPlanContentUiMode = (TripPlanContentUiMode) c;
                    Function1 function1 = (Function1) d;
                    l_2 currentComposer = (l_2) composer;
                    ((Integer) changed).getClass();
                    // Kind 2 passes the content mode and its callback to the switch-directions
                    // button.
                    TripPlanOptionsKt.SwitchDirectionsButton(tripPlanContentUiMode, function1, currentComposer, t2_2.a(b | 1));
                    return Unit.INSTANCE;
                }
            default:
                {
                    com.cytadex.feature.tripplan.model.BicycleMetadata bicycleMetadata = (com.cytadex.feature.tripplan.model.BicycleMetadata) c;
                    androidx.compose.ui.h_2 modifier = (androidx.compose.ui.h_2) d;
                    l_2 currentComposer = (l_2) composer;
                    ((Integer) changed).getClass();
                    // Any kind other than 0 to 2 lands here and shows bicycle availability with
                    // the given modifier.
                    BicycleMetadataDetails.BicycleAvailability(bicycleMetadata, modifier, currentComposer, t2_2.a(b | 1));
                    return Unit.INSTANCE;
                }
        }
    }
}
