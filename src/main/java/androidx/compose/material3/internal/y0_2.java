/*
 * Reads b's current value on every call and derives one result from it, chosen by kind. Kind 0
 * reports whether the value, read as a number, is strictly above zero. Any other kind treats the
 * value as a trip-plan UI state and returns the text of its results.
 */
package androidx.compose.material3.internal;

import androidx.compose.runtime.n3_2;
import com.cytadex.feature.tripplan.model.TripPlanContentUiState;
import com.cytadex.feature.tripplan.model.TripPlanUiState;

import kotlin.jvm.functions.Function0;

public final class y0_2 implements Function0 {
    public final int a;
    public final n3_2 b;

    public y0_2(n3_2 state, int kind) {
        this.a = kind;
        this.b = state;
    }

    @Override
    public final Object invoke() {
        switch (a) {
            case 0:
                return Boolean.valueOf(((Number) b.getValue()).floatValue() > 0.0f);
            default:
                TripPlanUiState tripPlanUiState = (TripPlanUiState) b.getValue();
                // Each step is a guarded cast, so a non-Success state, or content that is not
                // results, ends in null instead of throwing.
                TripPlanUiState.Success success = tripPlanUiState instanceof TripPlanUiState.Success ? (TripPlanUiState.Success) tripPlanUiState : null;
                TripPlanContentUiState stopInfo = success != null ? success.stopInfo : null;
                TripPlanContentUiState.TripPlanResults tripPlanResults = stopInfo instanceof TripPlanContentUiState.TripPlanResults ? (TripPlanContentUiState.TripPlanResults) stopInfo : null;
                if (tripPlanResults != null) {
                    return tripPlanResults.text;
                }
                return null;
        }
    }
}
