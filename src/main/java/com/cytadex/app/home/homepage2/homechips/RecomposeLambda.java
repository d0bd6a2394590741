/*
 * Recompose callback that re-invokes one of two composables with stored arguments. Kind 0 calls
 * ChipButton with a chip type and a click function. Any other kind calls TripPlanMetadataView and
 * reuses the same two fields for a metadata object and an h_2 value; the second invoke argument is
 * not read.
 */
package com.cytadex.app.home.homepage2.homechips;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t2_2;

import com.cytadex.feature.tripplan.model.TripPlanMetadata;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import tripplanviews.TripPlanMetadataKt;

public final class RecomposeLambda implements Function2 {
    public final int kind;
    public final Object chipState;
    public final Object onClick;
    public final int changed;
    public final int flags;

    public RecomposeLambda(Object chipState, Object onClick, int changed, int flags, int kind) {
        this.kind = kind;
        this.chipState = chipState;
        this.onClick = onClick;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object activity) {
        switch (this.kind) {
            case 0:
                // The two branches route the stored ints differently: here flags gets bit 0 set
                // and passes through t2_2.a while changed goes in as is; the default branch does
                // the reverse.
                int i2 = t2_2.a(this.flags | 1);
                HomeChipsKt.ChipButton((ChipType) this.chipState, (Function1) this.onClick, this.changed, (Composer) composer, i2);
                return Unit.INSTANCE;
            default:
                TripPlanMetadataKt.TripPlanMetadataView((TripPlanMetadata) this.chipState, (androidx.compose.ui.h_2) this.onClick,
                        (Composer) composer, t2_2.a(this.changed | 1), this.flags);
                return Unit.INSTANCE;
        }
    }
}
