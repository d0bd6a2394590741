/*
 * A two-argument Compose content callback that keeps five captured values in untyped slots. When
 * invoked with a composer and an Integer, it casts those slots according to variant. Variant 0
 * passes them straight to TripPlanScreenKt.ItinerariesContent. Variant 1 builds four composable
 * slot lambdas from the popup config, text, confirm callback and button colors, and hands them
 * with onDismiss to DialogComposables.Dialog. Each constructor fixes the variant, so the slot
 * contents must match that branch's casts, or invoke throws ClassCastException.
 */
package com.cytadex.feature.tripplan.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.t2_2;
import androidx.compose.ui.h_2;

import analytics.AnalyticsEventListener;

import analytics.flow.AnalyticsEventComposables;

import about.CytadexButtonColors;

import carpool.dialogs.CarpoolDialogMessage;

import com.cytadex.data.taxiconfig.model.TaxiPopupConfig;
import com.cytadex.feature.settings.metro.progress.ChangeMetroDialogContent;
import com.cytadex.feature.tripplan.model.TripPlanAction;
import com.cytadex.feature.tripplan.model.TripPlanUiState;
import com.cytadex.feature.tripplan.ui.options.TripPlanDialogSlot;

import app.ui.dialogs.DialogComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import lambdas.ComposableLambdas;

import taxi.launcher.TaxiLauncherParams;

import app.taxi.ui.TaxiPopupTextContent;

public final class TripPlanContentLambda implements Function2 {
    // 0 renders the itineraries, 1 renders the taxi popup dialog
    public final int variant;
    /**
     * The slots first, second, third, callback and last hold different types per variant, so each
     * constructor decides which argument lands in which slot.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final kotlin.Function callback;
    public final Object last;

    public TripPlanContentLambda(TripPlanUiState.Success success, TripPlanAction.CarpoolActionData carpoolActionData,
            TaxiLauncherParams taxiLauncherParams, Function1 onAction, h_2 modifier, int flags) {
        variant = 0;
        this.first = success;
        this.second = carpoolActionData;
        this.third = taxiLauncherParams;
        this.callback = onAction;
        last = modifier;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Any non-zero variant takes the dialog branch, but only the two constructors set variant,
        // and they set it to 0 or 1.
        switch (variant) {
            case 0:
                {
                    TripPlanUiState.Success success = (TripPlanUiState.Success) this.first;
                    TripPlanAction.CarpoolActionData carpoolActionData = (TripPlanAction.CarpoolActionData) this.second;
                    TaxiLauncherParams taxiLauncherParams = (TaxiLauncherParams) this.third;
                    Function1 onAction = (Function1) this.callback;
                    h_2 modifier = (h_2) last;
                    l_2 composer = (l_2) o;
                    ((Integer) o1).getClass();
                    TripPlanScreenKt.ItinerariesContent(success, carpoolActionData, taxiLauncherParams, onAction,
                            modifier, composer, t2_2.a(1));
                    return Unit.INSTANCE;
                }
            default:
                {
                    Function0 onDismiss = (Function0) this.first;
                    TaxiPopupConfig taxiPopupConfig = (TaxiPopupConfig) this.second;
                    androidx.compose.ui.text.b_2 text = (androidx.compose.ui.text.b_2) this.third;
                    Function0 onConfirm = (Function0) this.callback;
                    CytadexButtonColors buttonColors = (CytadexButtonColors) last;
                    l_2 composer = (l_2) o;
                    int changed = (Integer) o1;
                    // The dialog is built only when composer.p returns true. Its arguments are the
                    // low bit of changed and whether changed & 3 differs from 2. For example,
                    // changed = 2 gives p(0, false) and changed = 3 gives p(1, true).
                    if (composer.p(changed & 1, (changed & 3) != 2)) {
                        // The listener comes from composer.N with the LocalAnalyticsEventListener
                        // key. It goes only to the buttons slot, not to the header, icon or text
                        // slots.
                        AnalyticsEventListener listener = (AnalyticsEventListener) composer
                                .N(AnalyticsEventComposables.LocalAnalyticsEventListener);
                        // taxiPopupConfig feeds the header, icon and buttons slots, while the text
                        // slot takes only text.
                        ComposableLambdaImpl headerContent = ComposableLambdas.composableLambda(-396915860,
                                new ChangeMetroDialogContent(taxiPopupConfig, 2), composer);
                        ComposableLambdaImpl iconContent = ComposableLambdas.composableLambda(1314362507,
                                new CarpoolDialogMessage(taxiPopupConfig, 1), composer);
                        ComposableLambdaImpl textContent = ComposableLambdas.composableLambda(-1269326422,
                                new TaxiPopupTextContent(text), composer);
                        ComposableLambdaImpl buttonsContent = ComposableLambdas.composableLambda(441951945,
                                new TripPlanDialogSlot(listener, onConfirm, buttonColors, taxiPopupConfig, 1), composer);
                        // The slot lambdas are positional arguments after onDismiss, in header,
                        // icon, text, buttons order, so reordering them changes which Dialog
                        // parameter receives which content.
                        DialogComposables.Dialog(onDismiss, h_2.a_2.a, null, null, headerContent, iconContent,
                                textContent, buttonsContent, null, composer, 14376960, 268);
                    } else {
                        composer.E();
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * This constructor sets variant 1 and puts onDismiss, popup config, text, onConfirm and button
     * colors into first through last, in the order the default branch casts them back.
     */
    public TripPlanContentLambda(Function0 onDismiss, TaxiPopupConfig taxiPopupConfig, androidx.compose.ui.text.b_2 text,
            Function0 onConfirm, CytadexButtonColors buttonColors) {
        variant = 1;
        this.first = onDismiss;
        this.second = taxiPopupConfig;
        this.third = text;
        this.callback = onConfirm;
        last = buttonColors;
    }
}
