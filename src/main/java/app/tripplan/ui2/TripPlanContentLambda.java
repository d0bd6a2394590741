/*
 * Function2 callback that calls the CarpoolMetadataRow composable again with the metadata,
 * modifier, changed flags and defaults captured at construction, whenever it is invoked with a
 * Composer.
 */
package app.tripplan.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cytadex.feature.tripplan.model.CarpoolRideMetadata;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TripPlanContentLambda implements Function2 {
    public final /* synthetic */ CarpoolRideMetadata f$0;
    public final /* synthetic */ Modifier f$1;
    public final /* synthetic */ int f$2;
    public final /* synthetic */ int f$3;

    public /* synthetic */ TripPlanContentLambda(CarpoolRideMetadata tripPlan, Modifier modifier, int changed, int defaults) {
        this.f$0 = tripPlan;
        this.f$1 = modifier;
        this.f$2 = changed;
        this.f$3 = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        // The second argument is ignored; f$2 gets its lowest bit set and goes through
        // updateChangedFlags, while the defaults in f$3 pass through unchanged.
        CarpoolMetadata.CarpoolMetadataRow(this.f$0, this.f$1, composer, RecomposeScopeImplKt.updateChangedFlags(this.f$2 | 1), this.f$3);
        return Unit.INSTANCE;
    }
}
