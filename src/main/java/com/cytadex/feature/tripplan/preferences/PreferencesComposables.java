/*
 * Holds five composable bodies selected by mode and called with four arguments, the third being
 * the Composer. Modes 0 and 3 draw ic_controls_preferences_24 and ic_swap_24 through x3_2.a,
 * padded by StyledButtonKt.defaultPadding of the AboutScreenStyle. Mode 1 passes the action_reset
 * string to k9_2.b. Mode 2 draws an ellipse and an arrow group driven by a keyframe animation with
 * theme-based colours. Any other mode forwards to VectorPainterKt.a.
 */
package com.cytadex.feature.tripplan.preferences;

import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.RepeatMode;
import androidx.compose.animation.core.o0_2;
import androidx.compose.animation.core.q0_2;
import androidx.compose.material3.k9_2;
import androidx.compose.material3.x3_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.f1_2;
import androidx.compose.ui.graphics.vector.VectorComposeKt;
import androidx.compose.ui.graphics.vector.VectorPainterKt;

import about.AboutScreenStyle;
import about.StyledButtonKt;

import app.converter.MultiTypeConverter;

import app.theme.CytadexTheme;

import com.cytadex.feature.tripplan.StringResourceIds;
import com.cytadex.feature.tripplan.TripPlanDrawableIds;
import com.cytadex.feature.tripplan.nogroup.MiscMappingLambda;
import com.cytadex.feature.tripplan.ui.content.misc.ArrowIconLambda;
import com.cytadex.feature.tripplan.ui.content.misc.LazyStaticValues;

import lazy.LazyValue;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import s1.l1_2;

public final class PreferencesComposables implements Function4 {

    public final int mode;

    public PreferencesComposables(int mode) {
        this.mode = mode;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Composer composer = (Composer) obj3;
        switch (this.mode) {
            case 0:
                l1_2 OutlinedButton = (l1_2) obj;
                AboutScreenStyle style = (AboutScreenStyle) obj2;
                // unboxChecked turns the boxed Integer flags into an int and also receives the
                // receiver and style with their parameter names; the branch then works only on
                // that int.
                int iUnboxChecked = MultiTypeConverter.unboxChecked((Integer) obj4, OutlinedButton, "$this$OutlinedButton", style, "style");
                // If neither bit of 48 is set, bit 32 is added when composer.L(style) is true and
                // bit 16 otherwise; e.g. flags 1 with L true become 33.
                if ((iUnboxChecked & 48) == 0) {
                    iUnboxChecked |= composer.L(style) ? 32 : 16;
                }
                // composer.p gets flags & 1 and whether flags & 145 differs from 144; for 33, 33 &
                // 145 is 1, so the second argument is true.
                if (!composer.p(iUnboxChecked & 1, (iUnboxChecked & 145) != 144)) {
                    composer.E();
                } else {
                    x3_2.a(b3.b_2.a(TripPlanDrawableIds.ic_controls_preferences_24, 0, composer), null, StyledButtonKt.defaultPadding(style), 0L, composer, 56, 8);
                }
                return Unit.a;
            case 1:
                l1_2 NegativeButton = (l1_2) obj;
                AboutScreenStyle it = (AboutScreenStyle) obj2;
                int iUnboxChecked2 = MultiTypeConverter.unboxChecked((Integer) obj4, NegativeButton, "$this$NegativeButton", it, "it");
                // Unlike modes 0 and 3, style is not checked with composer.L here, and the mask is
                // 129 tested against 128.
                if (!composer.p(iUnboxChecked2 & 1, (iUnboxChecked2 & 129) != 128)) {
                    composer.E();
                } else {
                    k9_2.b(b3.d_2.b(composer, StringResourceIds.action_reset), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                }
                return Unit.a;
            case 2:
                ((Number) obj).floatValue();
                ((Number) obj2).floatValue();
                Composer composer2 = composer;
                // Only the fourth argument matters here: the two floats above are unboxed and
                // discarded, and this int feeds the check below.
                int iIntValue = ((Number) obj4).intValue();
                if (!composer2.p(iIntValue & 1, (iIntValue & 129) != 128)) {
                    composer2.E();
                } else {
                    boolean zBooleanValue = (Boolean) composer2.N(CytadexTheme.LocalDarkTheme);
                    boolean zBooleanValue2 = (Boolean) composer2.N(CytadexTheme.LocalAccentVariant);
                    // Pair choice by theme flags: dark with accent takes the first pair, accent
                    // alone the second, dark alone the third, neither the fourth. Both dark cases
                    // share 4289442741L as second value and both non-dark cases share 4283256403L.
                    Pair pair = (zBooleanValue && zBooleanValue2) ? new Pair(new androidx.compose.ui.graphics.b0_2(androidx.compose.ui.graphics.d0_2.c(4281668407L)), new androidx.compose.ui.graphics.b0_2(androidx.compose.ui.graphics.d0_2.c(4289442741L))) : zBooleanValue2 ? new Pair(new androidx.compose.ui.graphics.b0_2(androidx.compose.ui.graphics.d0_2.c(4293644780L)), new androidx.compose.ui.graphics.b0_2(androidx.compose.ui.graphics.d0_2.c(4283256403L))) : zBooleanValue ? new Pair(new androidx.compose.ui.graphics.b0_2(androidx.compose.ui.graphics.d0_2.c(4281155416L)), new androidx.compose.ui.graphics.b0_2(androidx.compose.ui.graphics.d0_2.c(4289442741L))) : new Pair(new androidx.compose.ui.graphics.b0_2(androidx.compose.ui.graphics.d0_2.c(4291944697L)), new androidx.compose.ui.graphics.b0_2(androidx.compose.ui.graphics.d0_2.c(4283256403L)));
                    // The first colour of the pair fills the ellipse and the second is given to
                    // ArrowIconLambda.
                    long ellipseColor = ((androidx.compose.ui.graphics.b0_2) pair.component1()).a;
                    long arrowColor = ((androidx.compose.ui.graphics.b0_2) pair.component2()).a;
                    InfiniteTransition infiniteTransition = (InfiniteTransition) composer2.N(CytadexTheme.LocalInfiniteTransition);
                    Object objX = composer2.x();
                    // MiscMappingLambda(1) is created only when composer.x() returns
                    // Composer.a_2.a, and is then passed to composer.q; otherwise the object x
                    // returned is used.
                    if (objX == Composer.a_2.a) {
                        objX = new MiscMappingLambda(1);
                        composer2.q(objX);
                    }
                    Function1 function1 = (Function1) objX;
                    // A fresh keyframes builder is filled by that lambda on every pass. It is then
                    // wrapped in q0_2 and given RepeatMode.Restart for the animation labelled
                    // arrowOffset, with 0.0F as both start and end values.
                    q0_2.b_2 keyframes = new q0_2.b_2<>();
                    function1.invoke(keyframes);
                    InfiniteTransition.a_2 arrowOffset = o0_2.a(infiniteTransition, 0.0F, 0.0F,
                            androidx.compose.animation.core.i_2.a(new q0_2<>(keyframes), RepeatMode.Restart, 4),
                            "arrowOffset", composer2, 29112, 0);
                    VectorComposeKt.b((ArrayList) ((LazyValue) LazyStaticValues.ellipsePath).getValue(), 0, "ellipse", new f1_2(ellipseColor), 0.0F, null, 0.0F, 0.0F, 0, 0, 0.0F, 0.0F, 0.0F, 0.0F, composer2, 384, 0, 16370);
                    // The animated value feeds two parameters, value * 0.1 + 1.0 and the raw
                    // value; e.g. 2.0 gives 1.2 and 2.0, and 0.0 gives 1.0 and 0.0.
                    VectorComposeKt.a("arrow_container", 0.0F, 0.0F, 0.0F, ((Number) arrowOffset.getValue()).floatValue() * 0.1F + 1.0F, 0.0F, ((Number) arrowOffset.getValue()).floatValue(), 3.0F, null, j2.p_2.b(1385664523, new ArrowIconLambda(arrowColor), composer2), composer2, 817889286, 302);
                }
                return Unit.a;
            case 3:
                l1_2 Button = (l1_2) obj;
                AboutScreenStyle style2 = (AboutScreenStyle) obj2;
                int iUnboxChecked3 = MultiTypeConverter.unboxChecked((Integer) obj4, Button, "$this$Button", style2, "style");
                if ((iUnboxChecked3 & 48) == 0) {
                    iUnboxChecked3 |= composer.L(style2) ? 32 : 16;
                }
                if (!composer.p(iUnboxChecked3 & 1, (iUnboxChecked3 & 145) != 144)) {
                    composer.E();
                } else {
                    x3_2.a(b3.b_2.a(TripPlanDrawableIds.ic_swap_24, 0, composer), null, StyledButtonKt.defaultPadding(style2), 0L, composer, 56, 8);
                }
                return Unit.a;
            default:
                // Flags are masked with 126, keeping bits 1 to 6 and dropping bit 0; e.g. 143
                // becomes 14.
                VectorPainterKt.a((androidx.compose.ui.graphics.vector.k_2) obj, (Map) obj2, composer, ((Number) obj4).intValue() & 126, 0);
                return Unit.a;
        }
    }
}
