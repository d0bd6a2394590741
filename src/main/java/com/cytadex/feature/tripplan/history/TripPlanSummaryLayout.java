/*
 * Builds a trip summary inside the composer. An outer node, padded by window insets, contains a
 * full-width row of a TripIcon and the origin, destination and transfer locations. A title follows
 * the row, and its click handler captures $onClick and $summary. Both nodes go through the same
 * steps: compute a layout value and modifier, check j, call C, then D with the node factory or o,
 * apply five m2_2 setters, emit children, and close with r. Nothing is emitted when p returns
 * false.
 */
package com.cytadex.feature.tripplan.history;

import androidx.compose.material3.wa_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.m2_2;
import androidx.compose.runtime.o3_2;
import androidx.compose.runtime.x1_2;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.b0_2;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import modifiers.InsetsModifiers;
import modifiers.PaddingModifiers;
import modifiers.SizeModifiers;
import widgets.TripIcon;
import app.theme.ContentColors;
import app.theme.CytadexColors;
import about.TextButtonColorsKt;
import com.cytadex.data.tripplan.model.TripPlanLocation;
import com.cytadex.data.tripplan.model.TripPlanParams2;
import util.ServiceLocator2;

public final class TripPlanSummaryLayout implements Function2 {
    public final TripPlanLocation $destination;
    public final Function1 $onClick;
    public final TripPlanLocation $origin;
    public final TripPlanParams2 $summary;
    public final String $title;
    public final TripPlanLocation $transfer;

    public TripPlanSummaryLayout(String str, Function1 function1, TripPlanParams2 tripPlanParams2, TripPlanLocation tripPlanLocation, TripPlanLocation tripPlanLocation2, TripPlanLocation tripPlanLocation3) {
        this.$title = str;
        this.$onClick = function1;
        this.$summary = tripPlanParams2;
        this.$origin = tripPlanLocation;
        this.$destination = tripPlanLocation2;
        this.$transfer = tripPlanLocation3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer2 = (Composer) obj;
        int intValue = (Integer) obj2;
        if (composer2.p(intValue & 1, (intValue & 3) != 2)) {
            // The outer node's modifier applies insetsPadding, with the value from wa_2.a, to
            // Modifier.a_2.a.
            Modifier d = InsetsModifiers.insetsPadding(Modifier.a_2.a, wa_2.a(composer2));
            // The outer node's layout value is built from a_2.c and d_2.a_2.m. It is handed to the
            // node by the first m2_2.d call below.
            androidx.compose.foundation.layout.c_2 a = androidx.compose.foundation.layout.b_2.a(androidx.compose.foundation.layout.a_2.c,
                    androidx.compose.ui.d_2.a_2.m, composer2, 0);
            int hashCode = Long.hashCode(composer2.l());
            x1_2 n = composer2.n();
            Modifier c = ComposedModifierKt.c(composer2, d);
            ComposeUiNode.d0.getClass();
            Function0<ComposeUiNode> function0 = ComposeUiNode.Companion.b;
            // If j returns null, ServiceLocator2.reportMissingApplier runs and an exception is
            // thrown, so no node is started.
            if (composer2.j() == null) {
                ServiceLocator2.reportMissingApplier();
                throw null;
            }
            composer2.C();
            // When f returns true, D is given ComposeUiNode.Companion.b to create the node.
            // Otherwise o is called instead.
            if (composer2.f()) {
                composer2.D(function0);
            } else {
                composer2.o();
            }
            // Passes the layout value, n's result, the hash of l's value and the composed modifier
            // to the node via ComposeUiNode.Companion f, e, g, h and d. The inner row repeats the
            // same order.
            m2_2.d(composer2, a, ComposeUiNode.Companion.f);
            m2_2.d(composer2, n, ComposeUiNode.Companion.e);
            m2_2.b(composer2, Integer.valueOf(hashCode), ComposeUiNode.Companion.g);
            m2_2.c(composer2, ComposeUiNode.Companion.h);
            m2_2.d(composer2, c, ComposeUiNode.Companion.d);
            Modifier g = PaddingModifiers.padding(SizeModifiers.fillWidth(Modifier.a_2.a, 1.0f), 0.0f, 12, 0.0f, 8, 5);
            androidx.compose.foundation.layout.k_2 a2 = androidx.compose.foundation.layout.j_2.a(androidx.compose.foundation.layout.a_2.a,
                    androidx.compose.ui.d_2.a_2.j, composer2, 0);
            int hashCode2 = Long.hashCode(composer2.l());
            x1_2 n2 = composer2.n();
            Modifier c2 = ComposedModifierKt.c(composer2, g);
            if (composer2.j() == null) {
                ServiceLocator2.reportMissingApplier();
                throw null;
            }
            composer2.C();
            if (composer2.f()) {
                composer2.D(function0);
            } else {
                composer2.o();
            }
            m2_2.d(composer2, a2, ComposeUiNode.Companion.f);
            m2_2.d(composer2, n2, ComposeUiNode.Companion.e);
            m2_2.b(composer2, Integer.valueOf(hashCode2), ComposeUiNode.Companion.g);
            m2_2.c(composer2, ComposeUiNode.Companion.h);
            m2_2.d(composer2, c2, ComposeUiNode.Companion.d);
            o3_2 o3_2Var = ContentColors.LocalCytadexColors;
            // Both icon colors start from the onSurfaceDark color of LocalCytadexColors. The
            // second is that color passed with 0.3f through b0_2.b.
            TripIcon.show(TextButtonColorsKt.colors(((CytadexColors) composer2.N(o3_2Var)).onSurfaceDark, b0_2.b(((CytadexColors) composer2.N(o3_2Var)).onSurfaceDark, 0.3f), composer2, 1), null, null, composer2, 0, 6);
            TripPlanHistoryKt.showTripLocations(this.$origin, this.$destination, this.$transfer, null, composer2, 0);
            // Closes the inner row. The title below is emitted directly into the outer node.
            composer2.r();
            Function1 function1 = this.$onClick;
            TripPlanParams2 tripPlanParams2 = this.$summary;
            // The click lambda is rebuilt only when L($onClick) or z($summary) returns true, or x
            // returns Composer.a_2.a. Using | rather than || makes both L and z run on every pass.
            boolean L = composer2.L(function1) | composer2.z(tripPlanParams2);
            Object x = composer2.x();
            if (L || x == Composer.a_2.a) {
                // The p_2 built with 6 captures $onClick and $summary. It is stored with q and
                // then passed as showTripTitle's Function0.
                x = new androidx.compose.foundation.text.contextmenu.internal.p_2(6, function1, tripPlanParams2);
                composer2.q(x);
            }
            TripPlanHistoryKt.showTripTitle(this.$title, (Function0) x, null, composer2, 0);
            // Closes the outer node opened at the top.
            composer2.r();
            return Unit.INSTANCE;
        }
        composer2.E();
        return Unit.INSTANCE;
    }
}
