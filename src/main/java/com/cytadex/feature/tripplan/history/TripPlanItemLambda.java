/*
 * One Function2 class replays either TripPlanHistoryKt.showTripPlanItem or LifecycleContent.show
 * with arguments captured at construction. Each constructor fixes $r8$classId, and the generic
 * fields hold different types per branch. For showTripPlanItem they hold locations, params and a
 * modifier. For LifecycleContent.show, $origin and $destination hold callbacks, $transfer and
 * $params hold Lifecycle.State values, and $modifier holds a ComposableLambdaImpl. invoke uses
 * $r8$classId to pick which casts apply.
 */
package com.cytadex.feature.tripplan.history;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.t2_2;
import androidx.compose.runtime.Composer;
import androidx.lifecycle.Lifecycle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.cytadex.data.tripplan.model.TripPlanLocation;
import com.cytadex.data.tripplan.model.TripPlanParams2;
import androidx.compose.ui.Modifier;
import lifecycle.LifecycleContent;

public final class TripPlanItemLambda implements Function2 {
    /**
     * Set only by the constructors: 1 by the Lifecycle constructor and 0 by the location
     * constructor. It must agree with what the Object fields actually hold.
     */
    public final int $r8$classId;
    public final String $id;
    public final Function1 $onSelect;
    public final Object $origin;
    public final Object $destination;
    public final Object $transfer;
    public final Object $params;
    public final Object $modifier;
    public final int $$changed;

    /**
     * Builds the LifecycleContent.show branch. Go by what is stored, not the field names: the two
     * callbacks land in $origin and $destination, the states in $transfer and $params, and i2 in
     * $$changed.
     */
    public TripPlanItemLambda(String str, Function1 function1, Function1 function12, Function1 function13, Lifecycle.State state, Lifecycle.State state2, ComposableLambdaImpl composableLambdaImpl, int i, int i2) {
        this.$r8$classId = 1;
        this.$id = str;
        this.$onSelect = function1;
        this.$origin = function12;
        this.$destination = function13;
        this.$transfer = state;
        this.$params = state2;
        this.$modifier = composableLambdaImpl;
        this.$$changed = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0: {
                TripPlanLocation origin = (TripPlanLocation) this.$origin;
                TripPlanLocation destination = (TripPlanLocation) this.$destination;
                TripPlanLocation transfer = (TripPlanLocation) this.$transfer;
                TripPlanParams2 params = (TripPlanParams2) this.$params;
                Modifier modifier = (Modifier) this.$modifier;
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                // 1 is ORed into the stored $$changed before t2_2.a, so 0 becomes 1 and 6 becomes
                // 7.
                int a = t2_2.a(this.$$changed | 1);
                TripPlanHistoryKt.showTripPlanItem(this.$onSelect, origin, destination, transfer, this.$id, params, modifier, composer2, a);
                return Unit.INSTANCE;
            }
            default: {
                Function1 function1 = (Function1) this.$origin;
                Function1 function12 = (Function1) this.$destination;
                Lifecycle.State state = (Lifecycle.State) this.$transfer;
                Lifecycle.State state2 = (Lifecycle.State) this.$params;
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) this.$modifier;
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                // In this branch the first flag argument is the fixed 1572871. The stored
                // $$changed is passed second and unchanged.
                int a = t2_2.a(1572871);
                LifecycleContent.show(this.$id, this.$onSelect, function1, function12, state, state2, composableLambdaImpl, composer2, a, this.$$changed);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Builds the showTripPlanItem branch. The id string reaches showTripPlanItem as its fifth
     * argument, after the three locations.
     */
    public TripPlanItemLambda(Function1 function1, TripPlanLocation tripPlanLocation, TripPlanLocation tripPlanLocation2, TripPlanLocation tripPlanLocation3, String str, TripPlanParams2 tripPlanParams2, Modifier modifier, int i) {
        this.$r8$classId = 0;
        this.$onSelect = function1;
        this.$origin = tripPlanLocation;
        this.$destination = tripPlanLocation2;
        this.$transfer = tripPlanLocation3;
        this.$id = str;
        this.$params = tripPlanParams2;
        this.$modifier = modifier;
        this.$$changed = i;
    }
}
