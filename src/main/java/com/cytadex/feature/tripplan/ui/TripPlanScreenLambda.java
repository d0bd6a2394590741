/*
 * A composable callback that replays one of two trip-plan entry points with captured arguments.
 * Variant 0 casts target to a TripPlanViewModel and extra to a Function0, then calls
 * TripPlanScreen. Any other variant casts target to a TripPlanUiState and extra to a modifier,
 * then calls TripPlanContent. The caller picks the variant in the constructor, so target and extra
 * must have the types that variant expects.
 */
package com.cytadex.feature.tripplan.ui;

import androidx.compose.runtime.l_2;
import androidx.compose.runtime.t2_2;
import androidx.compose.ui.h_2;

import com.cytadex.feature.tripplan.TripPlanViewModel;
import com.cytadex.feature.tripplan.model.TripPlanAction;
import com.cytadex.feature.tripplan.model.TripPlanUiState;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import taxi.launcher.TaxiLauncherParams;

public final class TripPlanScreenLambda implements Function2 {
    // 0 renders the screen from the view model, any other value renders the content from a ui state
    public final int variant;
    /**
     * target and extra are typed Object because their real types depend on variant.
     */
    public final Object target;
    public final TripPlanAction.CarpoolActionData carpoolActionData;
    public final TaxiLauncherParams taxiLauncherParams;
    public final Function1 onAction;
    public final Pair pair;
    public final Object extra;

    public TripPlanScreenLambda(Object target, TripPlanAction.CarpoolActionData carpoolActionData,
            TaxiLauncherParams taxiLauncherParams, Function1 onAction, Pair pair, Object extra, int flags,
            int variant) {
        this.variant = variant;
        this.target = target;
        this.carpoolActionData = carpoolActionData;
        this.taxiLauncherParams = taxiLauncherParams;
        this.onAction = onAction;
        this.pair = pair;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // In both branches the incoming Integer is only cast and null-checked, and the changed
        // value passed on is always t2_2.a(1), never o1.
        switch (this.variant) {
            case 0:
                {
                    TripPlanViewModel viewModel = (TripPlanViewModel) this.target;
                    Function0 callback = (Function0) this.extra;
                    l_2 composer = (l_2) o;
                    ((Integer) o1).getClass();
                    int changed = t2_2.a(1);
                    // carpoolActionData, taxiLauncherParams, onAction and pair are shared by both
                    // branches and go out in the same positions.
                    TripPlanScreenKt.TripPlanScreen(viewModel, carpoolActionData, taxiLauncherParams, onAction, pair,
                            callback, composer, changed);
                    return Unit.INSTANCE;
                }
            default:
                {
                    TripPlanUiState uiState = (TripPlanUiState) this.target;
                    h_2 modifier = (h_2) this.extra;
                    l_2 composer = (l_2) o;
                    ((Integer) o1).getClass();
                    int changed = t2_2.a(1);
                    TripPlanScreenKt.TripPlanContent(uiState, carpoolActionData, taxiLauncherParams, onAction, pair,
                            modifier, composer, changed);
                    return Unit.INSTANCE;
                }
        }
    }
}
