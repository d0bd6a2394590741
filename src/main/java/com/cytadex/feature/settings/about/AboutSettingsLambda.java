/*
 * Renders one of five composables from a single stored argument, picked by kind. Kind 0 shows the
 * about-and-contact content from its view model, kind 1 the find-routes button, kind 2 an icon
 * with a text string, kind 3 a connecting routes summary, and any other kind a bicycle details
 * row. Kinds 0 and 2 first test the incoming changed bits and, when composer.p returns false, call
 * composer.E instead of drawing; the others call their composable unconditionally. Both
 * constructors store only kind and arg, so arg must hold the type its kind casts to.
 */
package com.cytadex.feature.settings.about;

import android.content.Context;

import androidx.compose.foundation.layout.j_2;
import androidx.compose.material3.k9_2;
import androidx.compose.material3.x3_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.m2_2;
import androidx.compose.runtime.o3_2;
import androidx.compose.runtime.x1_2;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import analytics.AnalyticsEventListener;

import app.tripplan.ui2.BicycleMetadataDetails;

import app.ui.compose2.z_2;

import com.cytadex.feature.tripplan.TripPlanDrawableIds;
import com.cytadex.feature.tripplan.model.BicycleMetadata;
import com.cytadex.feature.tripplan.model.TripPlanContentUiState;
import com.cytadex.feature.tripplan.ui.TripPlanScreenKt;

import app.tripplan.ui.TripPlanItineraryContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.theme.ContentColors;
import app.theme.CytadexColors;
import app.theme.CytadexTypography;
import theme.MoovitTypographyLocal;

import analytics.flow.AnalyticsEventComposables;

public final class AboutSettingsLambda implements Function2 {
    // Selects which composable this shared lambda renders.
    public final int kind;
    public final Object arg;
    public AboutSettingsLambda(int changed, int kind, Object arg) {
        this.kind = kind;
        this.arg = arg;
    }
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Assigned only in kind 2.
        Painter painter;
        switch (this.kind) {
            case 0:
                AboutAndContactViewModel viewModel = (AboutAndContactViewModel) this.arg;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                // The first argument is bit 0 of the changed value, and the second is true unless
                // the low two bits equal 2. For 2 that gives 0 and false, for 3 it gives 1 and
                // true, and for 6 it gives 0 and false.
                if (!composer.p(intValue & 1, (intValue & 3) != 2)) {
                    composer.E();
                } else {
                    Context context = (Context) composer.N(AndroidCompositionLocals_androidKt.b);
                    AnalyticsEventListener analyticsEventLogger = (AnalyticsEventListener) composer.N(AnalyticsEventComposables.listenerLocal);
                    AboutAndContactUiState value = (AboutAndContactUiState) androidx.lifecycle.compose.a_2.a(viewModel.uiState, composer).getValue();
                    // The plain | makes both z checks run even when the first already returns
                    // true.
                    boolean changed = composer.z(context) | composer.z(analyticsEventLogger);
                    Object rememberedValue = composer.x();
                    // A new callback, built with 10, the context and the analytics listener,
                    // replaces the remembered one when either check reports true or when the read
                    // value equals Composer.Companion.a; it is then handed to composer.q.
                    if (changed || rememberedValue == Composer.Companion.a) {
                        rememberedValue = new androidx.activity.compose.d_2(10, context, analyticsEventLogger);
                        composer.q(rememberedValue);
                    }
                    // The content receives only the collected state and the callback, not the view
                    // model itself.
                    AboutAndContactKt.AboutAndContactContent(value, (Function1) rememberedValue, composer, 0);
                }
                return Unit.a;
            case 1:
                TripPlanContentUiState.Details details = (TripPlanContentUiState.Details) this.arg;
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changed2 = RecomposeScopeImplKt.a(1);
                TripPlanScreenKt.FindRoutesButton(details, composer2, changed2);
                return Unit.a;
            case 2:
                String contentDescription = (String) this.arg;
                Composer composer3 = (Composer) composerArg;
                int intValue2 = (Integer) changedArg;
                if (!composer3.p(intValue2 & 1, (intValue2 & 3) != 2)) {
                    composer3.E();
                } else {
                    // Only this case builds its node by hand. It gathers a measure policy from
                    // j_2.a, a key hash, the composition local map and a modifier, and then,
                    // inside the composer3.j() check, sets those four values plus
                    // ComposeUiNode.Companion.h before the icon and text calls.
                    androidx.compose.foundation.layout.k_2 maybeCachedBoxMeasurePolicy = j_2.a(androidx.compose.foundation.layout.a_2.g(2), androidx.compose.ui.d_2.a_2.k, composer3, 54);
                    // Long.hashCode folds the 64-bit value into an int as high half xor low half,
                    // so 0x100000002 gives 1 ^ 2 = 3.
                    int keyHash = Long.hashCode(composer3.l());
                    x1_2 currentCompositionLocalMap = composer3.n();
                    Modifier then = ComposedModifierKt.c(composer3, Modifier.Companion.a);
                    ComposeUiNode.d0.getClass();
                    Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.b;
                    if (composer3.j() != null) {
                        composer3.C();
                        if (composer3.f()) {
                            composer3.D(constructor);
                        } else {
                            composer3.o();
                        }
                        m2_2.d(composer3, maybeCachedBoxMeasurePolicy, ComposeUiNode.Companion.f);
                        m2_2.d(composer3, currentCompositionLocalMap, ComposeUiNode.Companion.e);
                        m2_2.b(composer3, keyHash, ComposeUiNode.Companion.g);
                        m2_2.c(composer3, ComposeUiNode.Companion.h);
                        m2_2.d(composer3, then, ComposeUiNode.Companion.d);
                        // The painter is passed with a null String description; the string held in
                        // arg is instead passed as the text to k9_2.b below, with the
                        // supportiveStrongStyle style.
                        painter = b3.b_2.a(TripPlanDrawableIds.ic_cardiology_12, 0, composer3);
                        o3_2 described = ContentColors.LocalCytadexColors;
                        // The icon tint is the good colour from the LocalCytadexColors colours. The
                        // text colour below is derived from those same colours.
                        long tint = ((CytadexColors) composer3.N(described)).good;
                        x3_2.a(painter, (String) null, (Modifier) null, tint, composer3, 56, 4);
                        z_2 style = ((CytadexTypography) composer3.N(MoovitTypographyLocal.a)).supportiveStrongStyle;
                        k9_2.b(contentDescription, (Modifier) null, ContentColors.emphasisHighColor(ContentColors.onSurfaceColor((CytadexColors) composer3.N(described), composer3), composer3), 0L, 0L, null, 0L, 0, false, 0, 0, style, composer3, 0, 0, 131066);
                        composer3.r();
                    } else {
                        // When composer3.j() returns null this branch runs li.b_2.r() and then
                        // throw null, which in Java raises a NullPointerException, so the case
                        // does not return normally.
                        li.b_2.r();
                        throw null;
                    }
                }
                return Unit.a;
            case 3:
                mg0.b_2 connectingRoutes = (mg0.b_2) this.arg;
                Composer composer4 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Kinds 1, 3 and the default share one shape: unbox changedArg, derive flags from
                // 1, and call their composable with the cast argument.
                int changed4 = RecomposeScopeImplKt.a(1);
                TripPlanItineraryContent.ConnectingRoutesSummary(connectingRoutes, composer4, changed4);
                return Unit.a;
            default:
                BicycleMetadata bicycleMetadata = (BicycleMetadata) this.arg;
                Composer composer5 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changed5 = RecomposeScopeImplKt.a(1);
                BicycleMetadataDetails.BicycleDetailsRow(bicycleMetadata, composer5, changed5);
                return Unit.a;
        }
    }

    /**
     * Same effect as the first constructor; the two differ only in parameter order and the first's
     * extra int.
     */
    public AboutSettingsLambda(Object arg, int kind) {
        this.kind = kind;
        this.arg = arg;
    }
}
