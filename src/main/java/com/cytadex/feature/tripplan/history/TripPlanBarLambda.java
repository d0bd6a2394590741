/*
 * One Function2 class serves two composable calls, chosen by $r8$classId. Its four captured
 * arguments are kept as untyped Objects and cast only when invoke runs.
 */
package com.cytadex.feature.tripplan.history;

import androidx.compose.runtime.t2_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.cytadex.data.tripplan.model.TripPlanLocation;
import com.cytadex.feature.tripplan.preferences.TripPlanPreferencesBarWidgetKt;
import com.cytadex.feature.tripplan.preferences.TripPlanPreferencesUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TripPlanBarLambda implements Function2 {
    public final int $r8$classId;
    public final Object f$0;
    public final Object f$1;
    public final Object f$2;
    public final Object f$3;

    /**
     * i2 picks the branch. obj to obj4 must match the types cast in invoke for that branch, or the
     * cast throws ClassCastException.
     */
    public TripPlanBarLambda(int i, int i2, Object obj, Object obj2, Object obj3, Object obj4) {
        this.$r8$classId = i2;
        this.f$0 = obj;
        this.f$1 = obj2;
        this.f$2 = obj3;
        this.f$3 = obj4;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Id 0 treats f$0 to f$2 as TripPlanLocation and f$3 as Modifier for showTripLocations.
        // Any other id treats them as Function0, Function1, Function0 and
        // TripPlanPreferencesUiState for showPreferencesBar. The fixed values 1 and 391
        // respectively go through t2_2.a.
        switch (this.$r8$classId) {
            case 0:
                TripPlanHistoryKt.showTripLocations((TripPlanLocation) this.f$0, (TripPlanLocation) this.f$1, (TripPlanLocation) this.f$2, (Modifier) this.f$3, composer, t2_2.a(1));
                return Unit.INSTANCE;
            default:
                TripPlanPreferencesBarWidgetKt.showPreferencesBar((Function0) this.f$0, (Function1) this.f$1, (Function0) this.f$2, (TripPlanPreferencesUiState) this.f$3, composer, t2_2.a(391));
                return Unit.INSTANCE;
        }
    }
}
