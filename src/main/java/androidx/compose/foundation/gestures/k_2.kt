/*
 * Packs several three-argument callbacks into one class: b holds the captured object, a picks the
 * body, and invoke casts b and its three parameters to the types that body expects. Case 0
 * forwards a value read from a pointer change to the captured function's target, and case 1 sizes
 * content from a stored packed size clamped to the incoming constraints. Case 2 and the default
 * branch emit Compose UI for trip-plan result items through the Composer passed as p2, using the
 * Int in p3 as a bit mask for that emission. Any a other than 0, 1 or 2 falls into the
 * section-header branch.
 */
package androidx.compose.foundation.gestures

import androidx.compose.foundation.text.j2_2
import androidx.compose.foundation.text.l2_2
import androidx.compose.foundation.text.s1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.m2_2
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import com.cytadex.feature.ticketing.sms.SwitchedComposable
import com.cytadex.feature.tripplan.model.TripPlanResultItem
import com.cytadex.feature.tripplan.model.TripTime
import com.cytadex.feature.tripplan.ui.content.misc.TripPlanMiscKt
import composeerrors.ApplierErrors
import composelambda.ComposableLambdas
import constraints.LayoutConstraints
import app.dispatch2.DispatchFunction
import foundationlayout.LayoutScope
import foundationlayout.PaddingModifiers
import foundationlayout.SizeModifiers
import foundationlayout.Spacers
import foundationlayout.VerticalAlignModifier
import app.tripplan.ui.TripPlanItineraryContent
import sectionheader.SectionHeaderScope
import sectionheader.SectionHeaderScopeInstance
import timeformat.TimeFormatter

/**
 * Three-argument lambda whose body is selected by [a]; [b] is the captured value.
 */
class k_2(@JvmField val b: Any?, @JvmField val a: Int) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (this.a) {
            0 -> {
                val dispatchFunction = b as DispatchFunction
                // Only p2 is read in this case; p1 and p3 are ignored.
                val change = p2 as androidx.compose.ui.input.pointer.r_2
                val position = change.c
                (dispatchFunction.target as s1_2).b(position, androidx.compose.foundation.text.selection.w_2.a_2.a)
                Unit
            }
            1 -> {
                // Measures the content with the stored size clamped into the incoming constraints.
                val node = b as j2_2
                val measureScope = p1 as androidx.compose.ui.layout.l0_2
                val measurable = p2 as androidx.compose.ui.layout.i0_2
                val constraints = p3 as LayoutConstraints
                // The stored Long is split here, with the high 32 bits giving the width and the
                // low 32 bits the height; for example, (300 shl 32) or 50 under constraints of 0
                // to 200 wide and 0 to 100 high clamps the width to 200 and keeps the height at
                // 50.
                val size = node.f
                val value = constraints.packedValue
                val minWidth = LayoutConstraints.minWidth(value)
                // Both dimensions are coerced into their incoming min and max, so the request
                // never falls outside the parent's bounds.
                val placeable = measurable.X(
                    LayoutConstraints.copy(
                        value,
                        (size shr 32).toInt().coerceIn(minWidth, LayoutConstraints.maxWidth(value)),
                        0,
                        (size and 0xffffffffL).toInt()
                            .coerceIn(LayoutConstraints.minHeight(value), LayoutConstraints.maxHeight(value)),
                        0,
                        10
                    )
                )
                androidx.compose.ui.layout.l0_2.f1(measureScope, placeable.a, placeable.b, l2_2(placeable, 0))
            }
            2 -> {
                val itineraryResultItem = b as TripPlanResultItem.ItineraryResultItem
                val composer = p2 as Composer
                val intValue = p3 as Int
                // The body runs only when composer.p returns true; it receives bit 0 of p3 and
                // whether p3's bits under mask 0x11 differ from 16, so p3 = 16 passes false and p3
                // = 17 passes true.
                if (composer.p(intValue and 1, (intValue and 0x11) != 16)) {
                    val modifier = Modifier
                    val fullWidth = SizeModifiers.fillMaxWidth(modifier, 1.0f)
                    // smallSpacing is also used inside the row below and largeSpacing also pads
                    // the notice and the row, so changing either value shifts spacing in several
                    // places.
                    val smallSpacing = 4f
                    val largeSpacing = 12f
                    val cardModifier = PaddingModifiers.padding(fullWidth, 0.0f, smallSpacing, 0.0f, largeSpacing, 5)
                    val columnPolicy = androidx.compose.foundation.layout.b_2.a(
                        androidx.compose.foundation.layout.a_2.c,
                        androidx.compose.ui.d_2.a_2.m,
                        composer,
                        0
                    )
                    val columnKeyHash = composer.l().hashCode()
                    val columnLocals = composer.n()
                    val columnModifier = ComposedModifierKt.c(composer, cardModifier)
                    val constructor = ComposeUiNode.Companion.b
                    // With a null composer.j(), ApplierErrors.invalidApplier() runs and a
                    // NullPointerException follows if it returns, so no node is emitted in that
                    // state.
                    if (composer.j() == null) {
                        ApplierErrors.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.C()
                    if (composer.f()) {
                        composer.D(constructor)
                    } else {
                        composer.o()
                    }
                    // These setters are fetched once and reused for the row, so both nodes get
                    // their values in the same order: measure policy, locals, key hash, update,
                    // then modifier.
                    val setMeasurePolicy = ComposeUiNode.Companion.f
                    m2_2.d(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.Companion.e
                    m2_2.d(composer, columnLocals, setLocals)
                    val setKeyHash = ComposeUiNode.Companion.g
                    m2_2.b(composer, columnKeyHash, setKeyHash)
                    val updateNode = ComposeUiNode.Companion.h
                    m2_2.c(composer, updateNode)
                    val setModifier = ComposeUiNode.Companion.d
                    m2_2.d(composer, columnModifier, setModifier)
                    val legs = itineraryResultItem.legs
                    val time = itineraryResultItem.time
                    val notice = itineraryResultItem.notice
                    TripPlanItineraryContent.LegIcons(legs, composer, 0)
                    val gap = 8f
                    Spacers.Spacer(composer, SizeModifiers.height(modifier, gap))
                    // With no notice only the key call runs, so the two 8f spacers sit back to
                    // back and leave a gap of 16 between the leg icons and the row.
                    if (notice != null) {
                        composer.M(384995332)
                        TripPlanItineraryContent.NoticeRow(
                            notice,
                            PaddingModifiers.symmetricPadding(modifier, largeSpacing, 0.0f, 2),
                            composer,
                            48
                        )
                    } else {
                        composer.M(379838017)
                    }
                    composer.G()
                    Spacers.Spacer(composer, SizeModifiers.height(modifier, gap))
                    val rowPadding = PaddingModifiers.symmetricPadding(modifier, largeSpacing, 0.0f, 2)
                    val rowAlignment = androidx.compose.ui.d_2.a_2.k
                    val rowPolicy = androidx.compose.foundation.layout.j_2.a(
                        androidx.compose.foundation.layout.a_2.a,
                        rowAlignment,
                        composer,
                        48
                    )
                    val rowKeyHash = composer.l().hashCode()
                    val rowLocals = composer.n()
                    val rowModifier = ComposedModifierKt.c(composer, rowPadding)
                    if (composer.j() == null) {
                        ApplierErrors.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.C()
                    if (composer.f()) {
                        composer.D(constructor)
                    } else {
                        composer.o()
                    }
                    m2_2.d(composer, rowPolicy, setMeasurePolicy)
                    m2_2.d(composer, rowLocals, setLocals)
                    m2_2.b(composer, rowKeyHash, setKeyHash)
                    m2_2.c(composer, updateNode)
                    m2_2.d(composer, rowModifier, setModifier)
                    // The row's content comes from SwitchedComposable built with the same item and
                    // case 1, wrapped by ComposableLambdas.remember under a constant key.
                    androidx.compose.foundation.layout.e_2.b(
                        LayoutScope.scopedModifier(modifier),
                        null,
                        androidx.compose.foundation.layout.a_2.g(smallSpacing),
                        null,
                        0,
                        0,
                        ComposableLambdas.remember(141344984, SwitchedComposable(itineraryResultItem, 1), composer),
                        composer,
                        1573248,
                        58
                    )
                    Spacers.Spacer(composer, SizeModifiers.width(modifier, gap))
                    // Pending shows a placeholder and Known shows its title, subtitle and
                    // formatted time; any other TripTime subtype calls composer.M and composer.G
                    // and then throws NoWhenBranchMatchedException.
                    val isPending = time is TripTime.Pending
                    val timeAlignment = androidx.compose.ui.d_2.a_2.l
                    if (isPending) {
                        composer.M(238476193)
                        TripPlanMiscKt.TimePlaceholder(VerticalAlignModifier(timeAlignment), composer, 0)
                        composer.G()
                    } else {
                        if (time !is TripTime.Known) {
                            composer.M(238474899)
                            composer.G()
                            throw NoWhenBranchMatchedException()
                        }
                        composer.M(238479512)
                        TripPlanMiscKt.TimeDisplay(
                            time.title,
                            time.subtitle,
                            TimeFormatter.format(time.time, composer),
                            VerticalAlignModifier(timeAlignment),
                            null,
                            null,
                            composer,
                            0,
                            48
                        )
                        composer.G()
                    }
                    // composer.C() was called once for the column and once for the row, and it is
                    // matched by these two calls, so adding or removing a node block means
                    // changing their number too.
                    composer.r()
                    composer.r()
                } else {
                    composer.E()
                }
                Unit
            }
            else -> {
                val sectionHeaderResultItem = b as TripPlanResultItem.SectionHeaderResultItem
                val headerScope: SectionHeaderScope = p1 as SectionHeaderScopeInstance
                val composer = p2 as Composer
                var intValue = p3 as Int
                // When bits 1 and 2 of p3 are clear, bit 3 chooses composer.L or composer.z to
                // check the scope, and 4 is ORed in if that check returns true, otherwise 2; for
                // example, p3 = 0 with a true result becomes 4.
                if ((intValue and 6) == 0) {
                    val scopeChanged =
                        if ((intValue and 8) == 0) composer.L(headerScope) else composer.z(headerScope)
                    intValue = intValue or (if (scopeChanged) 4 else 2)
                }
                // After that step, p3 = 2 gives (2 and 0x13) = 2, which differs from 18, so true
                // is passed; p3 = 18 passes false.
                if (composer.p(intValue and 1, (intValue and 0x13) != 18)) {
                    // The shift moves bits 1 to 3 of p3 up to bits 16 to 18 for Title's flag
                    // argument; for example, p3 = 4 becomes 0x20000.
                    headerScope.Title(
                        sectionHeaderResultItem.title,
                        null,
                        0L,
                        0,
                        null,
                        composer,
                        intValue shl 15 and 0x70000,
                        30
                    )
                } else {
                    composer.E()
                }
                Unit
            }
        }
    }
}
