/*
 * Draws one of four small label contents from a single captured text. Variants 0 and 1 render the
 * text with the same k9_2.b call. Variant 2 builds a layout node by hand that holds an earth icon
 * and an AttributeLabel. Any other variant renders an OptionLabel. Every branch first asks
 * composer.p whether to draw and calls composer.E when it declines.
 */
package com.cytadex.feature.environment;

import androidx.compose.foundation.layout.a_2;
import androidx.compose.foundation.layout.j_2;
import androidx.compose.foundation.layout.k_2;
import androidx.compose.material3.k9_2;
import androidx.compose.material3.x3_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.m2_2;
import androidx.compose.runtime.x1_2;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.d_2;
import androidx.compose.ui.h_2;
import androidx.compose.ui.node.ComposeUiNode;

import com.cytadex.feature.tripplan.DrawableResourceIds;
import com.cytadex.feature.tripplan.ui.content.misc.TripPlanAttributesContent;
import com.cytadex.feature.tripplan.ui.options.TripPlanOptionsKt2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import locator.ServiceLocator;
import resources.PainterResources;
import app.theme.ContentColors;
import app.theme.CytadexColors;

public final class EnvironmentLabelContent implements Function2 {
    public final int variant;
    public final String text;

    public EnvironmentLabelContent(String str, int i) {
        this.variant = i;
        this.text = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // The second argument is false only when bit 1 is set and bit 0 is clear. For
                // example, intValue = 2 gives (2 & 3) == 2, so the text is skipped.
                if (composer.p(intValue & 1, (intValue & 3) != 2)) {
                    k9_2.b(this.text, null, 0, 0, 0, null, 0, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.E();
                }
                return Unit.a;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                if (composer2.p(intValue2 & 1, (intValue2 & 3) != 2)) {
                    k9_2.b(this.text, null, 0, 0, 0, null, 0, 0, false, 0, 0, null, composer2, 0, 0, 262142);
                } else {
                    composer2.E();
                }
                return Unit.a;
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue3 = (Integer) obj2;
                if (composer3.p(intValue3 & 1, (intValue3 & 3) != 2)) {
                    k_2 policy = j_2.a(a_2.g(2), d_2.a_2.k, composer3, 54);
                    // The long from composer.l() is folded to an int with Long.hashCode and later
                    // written to the node through m2_2.b.
                    int hashCode = Long.hashCode(composer3.l());
                    x1_2 compositionLocals = composer3.n();
                    h_2 modifier = ComposedModifierKt.c(composer3, h_2.a_2.a);
                    ComposeUiNode.d0.getClass();
                    Function0<ComposeUiNode> factory = ComposeUiNode.Companion.b;
                    // The node is built only when composer.j() is non-null. Otherwise
                    // ServiceLocator.reportInvalidApplier runs and `throw null` raises a
                    // NullPointerException.
                    if (composer3.j() != null) {
                        // C opens the node and the r() call after the children closes it, so the
                        // two must stay paired on this path.
                        composer3.C();
                        // composer.f() decides whether the node is created from the ComposeUiNode
                        // factory through D or taken over through o().
                        if (composer3.f()) {
                            composer3.D(factory);
                        } else {
                            composer3.o();
                        }
                        // These m2_2 calls write the layout policy, composition locals, hash and
                        // modifier to the node through the ComposeUiNode.Companion setters. They
                        // run after the node is opened and before the icon and label are emitted
                        // as its children.
                        m2_2.d(composer3, policy, ComposeUiNode.Companion.f);
                        m2_2.d(composer3, compositionLocals, ComposeUiNode.Companion.e);
                        m2_2.b(composer3, hashCode, ComposeUiNode.Companion.g);
                        m2_2.c(composer3, ComposeUiNode.Companion.h);
                        m2_2.d(composer3, modifier, ComposeUiNode.Companion.d);
                        // The icon is tinted with iconColor read from LocalCytadexColors through
                        // composer.N, so it follows the active color set.
                        x3_2.a(PainterResources.painterResource(DrawableResourceIds.ic_general_earth_12, 0, composer3), null, null, ((CytadexColors) composer3.N(ContentColors.LocalCytadexColors)).iconColor, composer3, 56, 4);
                        // The text goes to AttributeLabel instead of k9_2.b, unlike variants 0 and
                        // 1.
                        TripPlanAttributesContent.AttributeLabel(this.text, composer3, 0);
                        composer3.r();
                    } else {
                        ServiceLocator.reportInvalidApplier();
                        throw null;
                    }
                } else {
                    composer3.E();
                }
                return Unit.a;
            default:
                Composer composer4 = (Composer) obj;
                int intValue4 = (Integer) obj2;
                // This uses the same bit test as the other branches: flags such as 2 skip the
                // OptionLabel and call E.
                if (composer4.p(intValue4 & 1, (intValue4 & 3) != 2)) {
                    // The color comes from LocalCytadexColors at call time.
                    TripPlanOptionsKt2.OptionLabel(this.text, ContentColors.subtleTextColor((CytadexColors) composer4.N(ContentColors.LocalCytadexColors), composer4), null, composer4, 0, 4);
                } else {
                    composer4.E();
                }
                return Unit.a;
        }
    }
}
