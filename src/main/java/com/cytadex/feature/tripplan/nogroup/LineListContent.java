/*
 * Builds one line leg's column. The column holds a TransitLineListItem header from
 * lineTemplateData, then a Divider, then one ItineraryNoGroupingStopListItem per entry of
 * stopNames. Each stop item gets its index, the stop count and the stored primary and secondary
 * colours. The column modifier chains s1_2.b, fed a y1_2 state from s1_2.a, onto
 * o1_2.c(Modifier.a_2.a, 1.0f).
 */
package com.cytadex.feature.tripplan.nogroup;

import androidx.compose.foundation.s1_2;
import androidx.compose.foundation.y1_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.m2_2;
import androidx.compose.runtime.x1_2;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;

import com.cytadex.ui.gtfs.line.TransitLineListItemKt;

import app.ui.tags.DividerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import s1.o1_2;

import template.separator.ListItemTemplateData;

public final class LineListContent implements Function2 {
    public final long primaryColor;
    public final long secondaryColor;
    public final ItineraryNoGroupingLineLeg line;

    public LineListContent(ItineraryNoGroupingLineLeg itineraryNoGroupingLineLeg, long primaryColor, long secondaryColor) {
        this.line = itineraryNoGroupingLineLeg;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // The column is built only when composer.p returns true. It receives changed & 1 and
        // whether the low two bits differ from 2, so changed = 2 passes 0 and false; otherwise
        // only composer.E runs.
        if (composer.p(changed & 1, (changed & 3) != 2)) {
            y1_2 scrollState = s1_2.a(composer);
            Modifier scrollModifier = s1_2.b(o1_2.c(Modifier.a_2.a, 1.0f), scrollState, true);
            androidx.compose.foundation.layout.c_2 measurePolicy = androidx.compose.foundation.layout.b_2.a(androidx.compose.foundation.layout.a_2.c,
                    androidx.compose.ui.d_2.a_2.m, composer, 0);
            int compoundKeyHash = Long.hashCode(composer.l());
            x1_2 localMap = composer.n();
            Modifier materializedModifier = ComposedModifierKt.c(composer, scrollModifier);
            ComposeUiNode.d0.getClass();
            Function0<ComposeUiNode> nodeFactory = ComposeUiNode.Companion.b;
            // If composer.j() is null, li.b_2.r() is called and throw null follows, so nothing
            // below runs.
            if (composer.j() == null) {
                li.b_2.r();
                throw null;
            }
            // Emits the scrollable column node holding the line header and its stops
            composer.C();
            if (composer.f()) {
                composer.D(nodeFactory);
            } else {
                composer.o();
            }
            // These m2_2 calls run between the D/o branch and the first child. They pass
            // measurePolicy, localMap, compoundKeyHash and materializedModifier with
            // ComposeUiNode.Companion members f, e, g and d, plus an m2_2.c call with h.
            m2_2.d(composer, measurePolicy, ComposeUiNode.Companion.f);
            m2_2.d(composer, localMap, ComposeUiNode.Companion.e);
            m2_2.b(composer, compoundKeyHash, ComposeUiNode.Companion.g);
            m2_2.c(composer, ComposeUiNode.Companion.h);
            m2_2.d(composer, materializedModifier, ComposeUiNode.Companion.d);
            ItineraryNoGroupingLineLeg itineraryNoGroupingLineLeg = this.line;
            ListItemTemplateData listItemTemplateData = itineraryNoGroupingLineLeg.lineTemplateData;
            mg0.b_2<String> immutableList = itineraryNoGroupingLineLeg.stopNames;
            // The header and Divider are emitted before the loop, so they come ahead of the stop
            // rows.
            TransitLineListItemKt.TransitLineListItem(listItemTemplateData, null, composer, 8, 2);
            DividerKt.Divider(null, 0.0f, 0L, composer, 0, 7);
            // The stop count is taken once; with three names the rows get (0, 3), (1, 3) and (2,
            // 3) as index and count.
            int size = immutableList.size();
            composer.M(1909941232);
            int index = 0;
            for (Object obj3 : immutableList) {
                int nextIndex = index + 1;
                // index only turns negative if counting overflows past Integer.MAX_VALUE, in which
                // case throwIndexOverflow is called.
                if (index < 0) {
                    kotlin.collections.s_2.throwIndexOverflow();
                }
                ItineraryNoGroupingDialogKt.ItineraryNoGroupingStopListItem(index, size, (String) obj3, this.primaryColor, this.secondaryColor, null, composer, 0);
                index = nextIndex;
            }
            composer.G();
            composer.r();
        } else {
            composer.E();
        }
        return Unit.a;
    }
}
