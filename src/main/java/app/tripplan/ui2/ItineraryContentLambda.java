/*
 * Function2 callback that calls the TaxiExposedCard composable again with the metadata, modifier
 * and changed flags captured at construction, whenever it is invoked with a Composer.
 */
package app.tripplan.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cytadex.feature.tripplan.model.TaxiFuturePickupMetadata;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ItineraryContentLambda implements Function2 {
    public final /* synthetic */ TaxiFuturePickupMetadata metaData;
    public final /* synthetic */ Modifier modifier;
    public final /* synthetic */ int changed;

    public /* synthetic */ ItineraryContentLambda(TaxiFuturePickupMetadata metaData, Modifier modifier, int changed) {
        this.metaData = metaData;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The second argument is read but ignored; the captured changed value gets its lowest bit
        // set and goes through updateChangedFlags before the call.
        TaxiExposedKt.TaxiExposedCard(this.metaData, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
