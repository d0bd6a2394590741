/*
 * Renders one digest card: it keeps a single alert digest, a click callback and a modifier, and
 * when Compose invokes it with a composer it hands all three to ServiceAlertDigestsKt.DigestCard.
 */
package com.cytadex.feature.dordenex.digest;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cytadex.domain.dordenex.TransitLineGroupDordeNexDigest;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DordeNexContentLambda implements Function2 {
    public final TransitLineGroupDordeNexDigest alertsState;
    public final Function1 onClick;
    public final Modifier modifier;
    public DordeNexContentLambda(TransitLineGroupDordeNexDigest transitLineGroupDordeNexDigest, Function1 function1, Modifier modifier, int changed) {
        this.alertsState = transitLineGroupDordeNexDigest;
        this.onClick = function1;
        this.modifier = modifier;
    }
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The incoming changed value is only unboxed, so a non-Integer fails with
        // ClassCastException; the flags passed on are computed from the fixed value 385 instead.
        int changed = RecomposeScopeImplKt.a(385);
        ServiceAlertDigestsKt.DigestCard(this.alertsState, this.onClick, this.modifier, composer, changed);
        return Unit.a;
    }
}
