/*
 * Follows the same shape with one modifier and one argument: kind 0 draws a single service alert
 * digest, kind 1 the ungrouped itineraries screen, and any other kind an ad view. The modifier is
 * shared by all branches while arg is cast per branch, so the kind given at construction decides
 * which type arg must hold. The first constructor serves only the itineraries screen and sets kind
 * 1.
 */
package com.cytadex.feature.dordenex.digest;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import ads.compose.AdComposables;

import com.cytadex.domain.dordenex.TransitLineGroupDordeNexDigests;
import com.cytadex.feature.tripplan.nogroup.ItinerariesNoGroupingScreenKt;
import com.cytadex.feature.tripplan.nogroup.ItinerariesNoGroupingViewModel;
import com.cytadex.lib.ads.AdSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DordeNexListLambda implements Function2 {
    // Selects which composable this shared lambda renders.
    public final int kind;
    public final Modifier modifier;
    public final Object arg;
    /**
     * Builds the kind 1 instance; the view model becomes arg and the modifier is passed through as
     * given.
     */
    public DordeNexListLambda(Modifier modifier, ItinerariesNoGroupingViewModel viewModel, int changed) {
        this.kind = 1;
        this.modifier = modifier;
        this.arg = viewModel;
    }
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                TransitLineGroupDordeNexDigests transitLineGroupDordeNexDigests = (TransitLineGroupDordeNexDigests) this.arg;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changed = RecomposeScopeImplKt.a(1);
                ServiceAlertDigestKt.ServiceAlertDigest(transitLineGroupDordeNexDigests, this.modifier, composer, changed);
                return Unit.a;
            case 1:
                ItinerariesNoGroupingViewModel itinerariesNoGroupingViewModel = (ItinerariesNoGroupingViewModel) this.arg;
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changed2 = RecomposeScopeImplKt.a(1);
                // This call takes the modifier first and the view model second, the reverse of the
                // other two branches, which pass their data before the modifier.
                ItinerariesNoGroupingScreenKt.ItinerariesNoGroupingScreen(this.modifier, itinerariesNoGroupingViewModel, composer2, changed2);
                return Unit.a;
            default:
                AdSource adSource = (AdSource) this.arg;
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The ad branch derives its flags from 7, whereas the other two branches use 1.
                int changed3 = RecomposeScopeImplKt.a(7);
                AdComposables.AdView(adSource, this.modifier, composer3, changed3);
                return Unit.a;
        }
    }
    public DordeNexListLambda(Object arg, Modifier modifier, int changed, int kind) {
        this.kind = kind;
        this.arg = arg;
        this.modifier = modifier;
    }
}
