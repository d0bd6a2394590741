/*
 * Implements Function3 and chooses its content by id: the fields first, second and text are cast
 * to a different type in each branch, p2 is used as the composer, p3 as an Int of flags, and p1 is
 * not read. Branch 0 builds one button call whose semantics come from text and whose click action
 * wraps onUiEvent and contentUiMode. The other branch builds a row holding a weighted column (a
 * box with scheduleModel, a title, an optional from-to line), then a spacer and a trailing
 * indicator. Both branches depend on calling composer in the exact order shown.
 */
package com.cytadex.feature.tripplan.ui.options

import androidx.compose.material3.k9_2
import androidx.compose.material3.u3_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.m2_2
import androidx.compose.runtime.x1_2
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.h_2
import androidx.compose.ui.node.ComposeUiNode

import com.cytadex.feature.tripplan.R
import com.cytadex.feature.tripplan.model.TripPlanContentUiMode
import com.cytadex.feature.tripplan.ui.content.misc.SecondaryText
import com.cytadex.feature.tripplan.ui.content.misc.TrailingIndicator

import s1.a2_2
import s1.b1_2
import s1.o1_2
import s1.q1_2

/**
 * Composable content shared by the trip plan options: [id] 0 draws the badge button content,
 * any other value draws the suggested routes schedule card content.
 */
public class TripPlanTimeLambda(
    @JvmField val id: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val text: String?
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Any id other than 0, negative values included, takes the schedule branch, and that
        // branch casts second to t90.a_2, so the fields must match the id.
        when (id) {
            0 -> {
                val onUiEvent = first as Function1<Any?, Unit>
                val contentUiMode = second as TripPlanContentUiMode
                val composer = p2 as l_2
                val changed = p3 as Int
                // Only bits 0 and 4 of changed matter here: changed 16 gives 16 and a false second
                // argument, while changed 17 or 0 gives a true one.
                if (composer.p(changed and 1, (changed and 0x11) != 16)) {
                    val buttonShape: nw.p_2 = nw.m_2.a(composer)
                    val colorsLocal = uw.b_2.a
                    // Both colors start from the E color of the value read from colorsLocal; the
                    // second is built from that same color and 0.3f.
                    val buttonColors: nw.n_2 = nw.r_2.a(
                        (composer.N(colorsLocal) as uw.e_2).E,
                        androidx.compose.ui.graphics.b0_2.b((composer.N(colorsLocal) as uw.e_2).E, 0.3f),
                        composer, 1
                    )
                    val description = text
                    // The semantics block is reused from composer.x() unless description changed
                    // or the read returned the empty marker; only then is a new u3_2 built and
                    // passed to composer.q, so a repeated text keeps the same block.
                    val descriptionChanged = composer.L(description)
                    var semanticsBlock: Any? = composer.x()
                    val empty = l_2.a_2.a
                    if (descriptionChanged || semanticsBlock === empty) {
                        semanticsBlock = u3_2(description, 5)
                        composer.q(semanticsBlock)
                    }
                    val modifier: h_2 = androidx.compose.ui.semantics.t_2.b(
                        h_2.a_2.a,
                        false, semanticsBlock as Function1<Any?, Unit>
                    )
                    // Uses `or` rather than `||`, so both composer.L and composer.d run on every
                    // pass, unlike the short-circuiting test on the line above. The click lambda
                    // follows the same reuse-or-rebuild rule, keyed on onUiEvent and the
                    // contentUiMode ordinal.
                    val clickChanged = composer.L(onUiEvent) or composer.d(contentUiMode.ordinal)
                    var onClick: Any? = composer.x()
                    if (clickChanged || onClick === empty) {
                        onClick = TripPlanOptionsClickLambda(onUiEvent, contentUiMode, 1)
                        composer.q(onClick)
                    }
                    nw.j_2.c(
                        onClick as Function0<Unit>, modifier, false, buttonShape, buttonColors,
                        TripPlanOptionsComposableSingletons.buttonContent, composer, 196608, 4
                    )
                } else {
                    // When the flag test fails, composer.E() is the only call on this path and
                    // nothing is built.
                    composer.E()
                }
                return Unit
            }

            else -> {
                // Here first is the destination text and may be null; text, read below, supplies
                // the origin.
                val toText = first as String?
                val scheduleModel = second as t90.a_2
                val composer = p2 as l_2
                val changed = p3 as Int
                if (composer.p(changed and 1, (changed and 0x11) != 16)) {
                    val companion = h_2.a_2.a
                    val fillWidth: h_2 = o1_2.c(companion, 1.0f)
                    val padding = 12f
                    // The outer row's modifier takes one 4f value and three 12f values on top of
                    // fillWidth.
                    val paddedModifier: h_2 = b1_2.i(fillWidth, padding, 4f, padding, padding)
                    val rowPolicy: androidx.compose.foundation.layout.k_2 = androidx.compose.foundation.layout.j_2.a(
                        androidx.compose.foundation.layout.a_2.a,
                        androidx.compose.ui.d_2.a_2.j, composer, 0
                    )
                    // Each layout node (row, column, box) gathers its key hash, local map and
                    // modifier from composer, then runs the same sequence: start via composer.C,
                    // create with the shared factory when composer.f() is true or call
                    // composer.o() otherwise, then apply policy, local map, key hash, init and
                    // modifier in that order.
                    val rowKeyHash = composer.l().hashCode()
                    val rowLocalMap: x1_2 = composer.n()
                    val rowModifier: h_2 = ComposedModifierKt.c(composer, paddedModifier)
                    val factory: Function0<ComposeUiNode> = ComposeUiNode.Companion.b
                    // If composer.j() returns null, li.b_2.r() is called and a
                    // NullPointerException is thrown, so no node is started.
                    if (composer.j() == null) {
                        li.b_2.r()
                        throw NullPointerException()
                    }
                    composer.C()
                    if (composer.f()) {
                        composer.D(factory)
                    } else {
                        composer.o()
                    }
                    val setMeasurePolicy: Function2<ComposeUiNode, androidx.compose.ui.layout.j0_2, Unit> = ComposeUiNode.Companion.f
                    m2_2.d(composer, rowPolicy, setMeasurePolicy)
                    val setLocalMap: Function2<ComposeUiNode, androidx.compose.runtime.a0_2, Unit> = ComposeUiNode.Companion.e
                    m2_2.d(composer, rowLocalMap, setLocalMap)
                    val setKeyHash: Function2<ComposeUiNode, Int, Unit> = ComposeUiNode.Companion.g
                    m2_2.b(composer, rowKeyHash, setKeyHash)
                    val initNode: Function1<ComposeUiNode, Unit> = ComposeUiNode.Companion.h
                    m2_2.c(composer, initNode)
                    val setModifier: Function2<ComposeUiNode, h_2, Unit> = ComposeUiNode.Companion.d
                    m2_2.d(composer, rowModifier, setModifier)
                    if (!(1.0f > 0.0)) {
                        t1.a_2.a("invalid weight; must be greater than zero")
                    }
                    // The weight of 1.0f with true lets the column take the row space left after
                    // the spacer and indicator.
                    val weightModifier = s1.n0_2(1.0f, true)
                    val columnPolicy: androidx.compose.foundation.layout.c_2 = androidx.compose.foundation.layout.b_2.a(
                        androidx.compose.foundation.layout.a_2.c,
                        androidx.compose.ui.d_2.a_2.m, composer, 0
                    )
                    val columnKeyHash = composer.l().hashCode()
                    val columnLocalMap: x1_2 = composer.n()
                    val columnModifier: h_2 = ComposedModifierKt.c(composer, weightModifier)
                    if (composer.j() == null) {
                        li.b_2.r()
                        throw NullPointerException()
                    }
                    composer.C()
                    if (composer.f()) {
                        composer.D(factory)
                    } else {
                        composer.o()
                    }
                    m2_2.d(composer, columnPolicy, setMeasurePolicy)
                    m2_2.d(composer, columnLocalMap, setLocalMap)
                    m2_2.b(composer, columnKeyHash, setKeyHash)
                    m2_2.c(composer, initNode)
                    m2_2.d(composer, columnModifier, setModifier)
                    val boxPadding: h_2 = b1_2.h(companion, 0.0f, 10f, 1)
                    val boxPolicy: androidx.compose.ui.layout.j0_2 = s1.d_2.d(androidx.compose.ui.d_2.a_2.a, false)
                    val boxKeyHash = composer.l().hashCode()
                    val boxLocalMap: x1_2 = composer.n()
                    val boxModifier: h_2 = ComposedModifierKt.c(composer, boxPadding)
                    if (composer.j() == null) {
                        li.b_2.r()
                        throw NullPointerException()
                    }
                    composer.C()
                    if (composer.f()) {
                        composer.D(factory)
                    } else {
                        composer.o()
                    }
                    m2_2.d(composer, boxPolicy, setMeasurePolicy)
                    m2_2.d(composer, boxLocalMap, setLocalMap)
                    m2_2.b(composer, boxKeyHash, setKeyHash)
                    m2_2.c(composer, initNode)
                    m2_2.d(composer, boxModifier, setModifier)
                    // Draws scheduleModel inside the padded box, before the title and optional
                    // from-to line.
                    u90.i_2.c(scheduleModel, null, null, composer, 0, 14)
                    // This composer.r() follows the box's content; the calls after the column's
                    // text and after the indicator pair with the column and row starts, so the
                    // three nodes close innermost first.
                    composer.r()
                    val title: String = b3.d_2.b(composer, R.string.suggested_routes_schedule)
                    val titleStyle: c3.z_2 = (composer.N(uw.m_2.a) as uw.h_2).k
                    k9_2.b(
                        title, null, uw.b_2.d(composer.N(uw.b_2.a) as uw.e_2, composer), 0L, 0L, null, 0L, 0, false, 0, 0,
                        titleStyle, composer, 0, 0, 131066
                    )
                    val fromText = text
                    // The from-to line needs both ends: text "A" with toText null shows only the
                    // title.
                    if (fromText != null && toText != null) {
                        // Each branch passes its own key to composer.M and both meet at the single
                        // composer.G below, so adding a call to one branch keeps the two apart.
                        composer.M(-537521032)
                        SecondaryText(
                            b3.d_2.a(R.string.suggested_routes_from_to, arrayOf<Any>(fromText, toText), composer),
                            null, 0L, composer, 0, 6
                        )
                    } else {
                        composer.M(-539744507)
                    }
                    composer.G()
                    composer.r()
                    // The 8f spacer separates the weighted column from the trailing indicator.
                    q1_2.a(composer, o1_2.m(companion, 8f))
                    TrailingIndicator(a2_2(androidx.compose.ui.d_2.a_2.l), composer, 0)
                    composer.r()
                } else {
                    composer.E()
                }
                return Unit
            }
        }
    }
}
