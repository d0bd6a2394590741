/*
 * Picks one of five content bodies by kind and casts the captured value and the three untyped
 * arguments to suit it. The bodies draw a tinted notify icon, an optional error message, a country
 * name taken from a pair, a column of itinerary legs with dividers between them, or up to three
 * measured duration texts. Every body except the itinerary one tests bits of p3 and calls
 * composer.E() instead of drawing when that test fails. invoke returns Unit whichever body runs.
 */
package com.cytadex.feature.accessibility

import alert.FullAlertMessageScope
import androidx.compose.material3.k9_2
import androidx.compose.material3.x3_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.m2_2
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.node.ComposeUiNode
import applier.ApplierChecks
import com.cytadex.data.gtfs.metroareas.MetroAreaCountry
import com.cytadex.domain.icu.measure.DurationUnits
import com.cytadex.feature.settings.about.acknowledgement.AcknowledgementUiState
import com.cytadex.feature.tripplan.nogroup.ItineraryDividers
import com.cytadex.feature.tripplan.nogroup.ItineraryNoGroupingLineLeg
import com.cytadex.feature.tripplan.nogroup.LineLegRows
import com.cytadex.feature.tripplan.nogroup.NoGroupingItinerary
import com.cytadex.feature.tripplan.ui.content.misc.TripPlanTexts
import layout.FlowItemsScope
import layout.PaddingModifiers
import layout.SizeModifiers
import menu.MenuItemScope
import menu.MenuListItemScope
import res.PainterLoader
import texts.TextResolver
import theme.AppTheme
import theme.Themes

/** Composable content lambdas; [kind] selects which body runs on [captured]. */
class AccessibilityComposableLambda(val captured: Any?, val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * The casts are not checked against kind, so a captured value or argument of the wrong type
     * for the chosen body throws ClassCastException before anything is drawn.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val modifier = captured as androidx.compose.ui.h_2
                p1 as MenuListItemScope
                val composer = p2 as l_2
                val changed = p3 as Int
                // The first argument is bit 0 of changed. The second is false only when bits 0 and
                // 4 together equal 16: changed = 16 gives p(0, false), while changed = 17 gives
                // p(1, true).
                if (composer.p(changed and 1, (changed and 0x11) != 16)) {
                    x3_2.a(PainterLoader.load(AccessibilityDrawables.ic_bus_accessible_notify_24, 0, composer), null, modifier,
                        Themes.iconTint(Themes.colorsOf(composer.N(Themes.LocalAppTheme) as AppTheme, composer), composer), composer, 56, 0)
                } else {
                    composer.E()
                }
            }
            1 -> {
                val state = captured as AcknowledgementUiState.Error
                p1 as FullAlertMessageScope
                val composer = p2 as l_2
                val changed = p3 as Int
                if (composer.p(changed and 1, (changed and 0x11) != 16)) {
                    val message = state.message
                    // A null message draws nothing, but this branch still passes its own key to M
                    // and then calls G, so both branches make the same paired calls.
                    if (message == null) {
                        composer.M(-695592278)
                        composer.G()
                    } else {
                        composer.M(-695592277)
                        k9_2.b(TextResolver.resolve(message, composer), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                            262142)
                        composer.G()
                    }
                } else {
                    composer.E()
                }
            }
            2 -> {
                val pair = captured as Pair<*, *>
                val scope: MenuItemScope = p1 as MenuListItemScope
                val composer = p2 as l_2
                var changed = p3 as Int
                // The code sets bits 1 and 2 itself only when both are clear. Bit 3 picks L or z
                // to test scope, and a true result adds 4 while false adds 2: changed = 0 calls
                // L(scope) and becomes 4 or 2.
                if ((changed and 6) == 0) {
                    changed = changed or (if (if ((changed and 8) == 0) composer.L(scope) else composer.z(scope)) 4 else 2)
                }
                // The mask 0x13 makes changed = 18 give false here, while the 4 or 2 set above
                // both give true.
                if (composer.p(changed and 1, (changed and 0x13) != 18)) {
                    // Only pair.first is read, and it must be a MetroAreaCountry.
                    val countryName = (pair.first as MetroAreaCountry).name
                    // Shifting left by 15 and masking with 0x70000 moves bits 1 to 3 of changed up
                    // to bits 16 to 18, so changed = 4 passes 0x20000.
                    scope.Text(countryName, null, 0L, 0, null, composer, changed shl 15 and 0x70000, 30)
                } else {
                    composer.E()
                }
            }
            3 -> {
                val itinerary = captured as NoGroupingItinerary
                p1 as androidx.compose.animation.b_2
                val composer = p2 as l_2
                p3 as Int
                val measurePolicy = androidx.compose.foundation.layout.b_2.a(androidx.compose.foundation.layout.a_2.c,
                    androidx.compose.ui.d_2.a_2.m, composer, 0)
                val hashCode = composer.l().hashCode()
                val localMap = composer.n()
                val modifierCompanion = androidx.compose.ui.h_2.a_2.a
                val modifier = ComposedModifierKt.c(composer, modifierCompanion)
                val factory = ComposeUiNode.Companion.b
                // When composer.j() is null, failMissingApplier is called and, if it returns, a
                // NullPointerException is thrown, so none of the calls below run.
                if (composer.j() == null) {
                    ApplierChecks.failMissingApplier()
                    throw NullPointerException()
                }
                composer.C()
                // composer.f() decides between D(factory) and o(), and the m2_2 calls below follow
                // on either path.
                if (composer.f()) {
                    composer.D(factory)
                } else {
                    composer.o()
                }
                // The measure policy, local map, hash code and modifier computed above are passed
                // to m2_2 in this order, each with its own ComposeUiNode.Companion value, with one
                // m2_2.c call between them that takes no value.
                m2_2.d(composer, measurePolicy, ComposeUiNode.Companion.f)
                m2_2.d(composer, localMap, ComposeUiNode.Companion.e)
                m2_2.b(composer, hashCode, ComposeUiNode.Companion.g)
                m2_2.c(composer, ComposeUiNode.Companion.h)
                m2_2.d(composer, modifier, ComposeUiNode.Companion.d)
                // lastIndex decides which legs get a divider after them. With three legs it is 2,
                // so indices 0 and 1 get dividers and the last leg does not; with no legs it is -1
                // and the loop draws nothing.
                val lastIndex = itinerary.legs.lastIndex
                composer.M(118650096)
                // Each leg must be an ItineraryNoGroupingLineLeg or the cast throws, and each row
                // fills the full width.
                itinerary.legs.forEachIndexed { index, leg ->
                    LineLegRows.LineLegRow(leg as ItineraryNoGroupingLineLeg, SizeModifiers.fillWidth(modifierCompanion, 1.0f), composer, 48)
                    if (index < lastIndex) {
                        composer.M(-1875583727)
                        // The divider fills the width and is padded by 16f on both sides.
                        ItineraryDividers.LegDivider(PaddingModifiers.horizontalPadding(SizeModifiers.fillWidth(modifierCompanion, 1.0f), 16f, 0.0f, 2), composer, 6)
                    } else {
                        composer.M(-1878946917)
                    }
                    composer.G()
                }
                // This G closes the M(118650096) opened before the loop, and r() is the last call
                // of the body.
                composer.G()
                composer.r()
            }
            else -> {
                val units = captured as DurationUnits
                p1 as FlowItemsScope
                val composer = p2 as l_2
                val changed = p3 as Int
                if (composer.p(changed and 1, (changed and 0x11) != 16)) {
                    // Each of the three unit values is measured on its own, and a null text skips
                    // only that one, so any mix of the three can appear, always in first, second,
                    // third order.
                    val firstText = TripPlanTexts.measureText(units.first, composer)
                    if (firstText == null) {
                        composer.M(193975933)
                        composer.G()
                    } else {
                        composer.M(193975934)
                        k9_2.c(firstText, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, null, null, composer, 0, 0, 524286)
                        composer.G()
                    }
                    val secondText = TripPlanTexts.measureText(units.second, composer)
                    // Unlike the other two checks, this one shares a single G after both branches,
                    // and the calls made are the same either way.
                    if (secondText == null) {
                        composer.M(194063229)
                    } else {
                        composer.M(194063230)
                        k9_2.c(secondText, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, null, null, composer, 0, 0, 524286)
                    }
                    composer.G()
                    val thirdText = TripPlanTexts.measureText(units.third, composer)
                    if (thirdText == null) {
                        composer.M(194152509)
                        composer.G()
                    } else {
                        composer.M(194152510)
                        k9_2.c(thirdText, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, null, null, composer, 0, 0, 524286)
                        composer.G()
                    }
                } else {
                    composer.E()
                }
            }
        }
        return Unit
    }
}
