/*
 * Implements a two-argument function whose behaviour is picked by the integer kind, dispatched by
 * one when expression on every invoke. Kinds 0 and 2 to 6 turn the second argument into a list or
 * a plain value, using the SaveScope in p1 where items or styles are saved. Kinds 7 to 9 set
 * properties on objects held by a node, and kinds 10 and 11 derive a new entity from p1 and a
 * String. Kinds 12 to 17 and the else branch take l_2 and an Int and either call E() or emit UI.
 * Kinds 1, 18, 19 and 20 call G, read a character, save a MutableState, or halve and round an Int.
 */
package androidx.compose.foundation.lazy

import androidx.compose.material3.k9_2
import androidx.compose.material3.x3_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.e3_2
import androidx.compose.runtime.i3_2
import androidx.compose.runtime.l_2
import androidx.compose.ui.graphics.b0_2
import androidx.compose.ui.text.input.f0_2
import androidx.compose.ui.text.m_2
import com.google.android.gms.maps.model.Cap
import com.google.maps.android.compose.b1_2
import com.google.maps.android.compose.k1_2
import com.cytadex.data.gtfs.transitline.DefaultTransitLineGroupRepository
import com.cytadex.feature.accessibility.AccessibilityPreferencesScreen
import com.cytadex.feature.settings.about.AboutAndContactScreen
import com.cytadex.feature.tripplan.StringResourceIds
import com.cytadex.feature.tripplan.TripPlanDrawableIds
import transit.metro.FullTransitLineGroupEntity
import transit.metro.TransitStopEntity
import font.FontSavers
import font.FontSelection
import font.FontStyleValue
import locale.LocaleItemList
import offers.OfferActionHandler
import palette.ColorPairs
import resources.PainterResources
import resources.StringResources
import saving.SaveScope
import textformat.FormatValue
import textstyle.StyleSetting
import textstyle.TextTransform
import theme.AppColors
import app.theme.ContentColors

/**
 * Two-argument savers, map updaters and composable lambdas, selected by [kind].
 */
class j0_2(val kind: Int) : Function2<Any?, Any?, Any?> {

    /**
     * Creates the kind 10 instance, whose invoke passes a FullTransitLineGroupEntity and a String
     * to withMetroRevision.
     */
    constructor(repository: DefaultTransitLineGroupRepository) : this(10)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Each branch casts its arguments to the types it expects, so a kind given other argument
        // types throws ClassCastException; any kind outside 0 to 20, negatives included, takes the
        // else branch.
        return when (kind) {
            0 -> {
                // Ignores p1 and returns a two-element list: g() boxed as an Integer, then o() of
                // e.b read as e3_2.
                listOf(Integer.valueOf((p2 as l0_2).g()), ((p2 as l0_2).e.b as e3_2).o())
            }
            1 -> (p1 as androidx.compose.ui.layout.n_2).G((p2 as Int).toInt())
            2 -> { val k = p2 as TextTransform
                arrayListOf(k.first, k.second) }
            3 -> { val b = p2 as FormatValue
                b.value }
            4 -> { val list = p2 as LocaleItemList
                val scope = p1 as SaveScope
                // Saves each item with m_2.B in the given scope, keeping list order and size; an
                // empty list gives an empty list.
                list.items.map { m_2.a(it,
                            m_2.B, scope) } }
            5 -> (p2 as StyleSetting.Value).raw
            6 -> {
                val scope = p1 as SaveScope
                val n = p2 as FontSelection
                arrayListOf(n.value,
                            m_2.a(FontStyleValue(n.style),
                            FontSavers.STYLE, scope)) }
            7 -> { val node = p1 as b1_2
                node.b.setZIndex((p2 as Float).toFloat()) }
            8 -> { val node = p1 as b1_2
                node.b.setSnippet(p2 as String)
                // Calls showInfoWindow only when the window is already open, so an open window is
                // shown again after the snippet change and a closed one stays closed.
                if (node.b.isInfoWindowShown()) {
                    node.b.showInfoWindow()
                } }
            9 -> { val node = p1 as k1_2
                node.a.setStartCap((p2 as Cap)) }
            10 -> DefaultTransitLineGroupRepository.withMetroRevision(p1 as FullTransitLineGroupEntity, p2 as String)
            11 -> { val entity = p1 as TransitStopEntity
                // Builds a new entity that copies every field of p1 and replaces only the second
                // constructor argument with p2.
                TransitStopEntity(entity.metroId, p2 as String, entity.metroLanguage, entity.id, entity.name, entity.code,
                            entity.image, entity.mapImages, entity.latitude, entity.longitude, entity.lineIds, entity.nearbyLineIds,
                            entity.pathways, entity.platforms, entity.mainTransitTypeId, entity.amenities) }
            12 -> { val l = p1 as l_2
                val intValue = p2 as Int
                // Bit 0 of intValue and whether its low two bits differ from 2 go to l.p; for
                // example, intValue 2 gives 0 and false, and intValue 3 gives 1 and true. A false
                // result calls E() and emits nothing.
                if (!l.p(intValue and 1, (intValue and 0x3) != 2)) {
                    l.E()
                } else {
                    AccessibilityPreferencesScreen(null, l, 0)
                } }
            13 -> { val l = p1 as l_2
                val intValue = p2 as Int
                // The added bit-0 test never changes the second argument, since low bits equal to
                // 2 mean bit 0 is clear, so this gives the same result as kind 12's test.
                if (!l.p(intValue and 1, (intValue and 0x3) != 2 || (intValue and 0x1) != 0)) {
                    l.E()
                } else {
                    k9_2.b("Server file name", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, l, 0x6, 0, 0x3FFFE)
                } }
            14 -> { val l = p1 as l_2
                val intValue = p2 as Int
                if (!l.p(intValue and 1, (intValue and 0x3) != 2)) {
                    l.E()
                } else {
                    AboutAndContactScreen(null, l, 0)
                } }
            15 -> { val l = p1 as l_2
                val intValue = p2 as Int
                if (!l.p(intValue and 1, (intValue and 0x3) != 2 || (intValue and 0x1) != 0)) {
                    l.E()
                } else {
                    // Passes onSurfaceDark from the current AppColors, and the same colour run
                    // through b0_2.b with 0.3f, to ColorPairs.of; kind 16 repeats this call
                    // exactly.
                    OfferActionHandler.render(ColorPairs.of((l.N(ContentColors.LocalCytadexColors) as AppColors).onSurfaceDark,
                            b0_2.b((l.N(ContentColors.LocalCytadexColors) as AppColors).onSurfaceDark, 0.3f), l, 0x1), null, null, l, 0, 0x6)
                } }
            16 -> { val l = p1 as l_2
                val intValue = p2 as Int
                if (!l.p(intValue and 1, (intValue and 0x3) != 2 || (intValue and 0x1) != 0)) {
                    l.E()
                } else {
                    OfferActionHandler.render(ColorPairs.of((l.N(ContentColors.LocalCytadexColors) as AppColors).onSurfaceDark,
                            b0_2.b((l.N(ContentColors.LocalCytadexColors) as AppColors).onSurfaceDark, 0.3f), l, 0x1), null, null, l, 0, 0x6)
                } }
            17 -> { val l = p1 as l_2
                val intValue = p2 as Int
                if (!l.p(intValue and 1, (intValue and 0x3) != 2)) {
                    l.E()
                } else {
                    x3_2.a(PainterResources.painterFor(TripPlanDrawableIds.ic_ticket_full_16, 0, l), StringResources.stringFor(l, StringResourceIds.voiceover_payment_pay4ride_fab), null, 0L, l, 0x8, 0xC)
                } }
            18 -> (p1 as CharSequence).get(p2 as Int)
            19 -> { val scope = p1
                val state = p2 as MutableState<*>
                // Only the n_2 snapshot state is accepted; any other MutableState throws
                // IllegalArgumentException before its value is read.
                if (state !is androidx.compose.runtime.snapshots.n_2<*>) {
                    throw IllegalArgumentException("If you use a custom MutableState implementation you have to write a custom Saver and pass it as a saver param to rememberSaveable()")
                }
                val value = state.value
                val stateSaver = (f0_2.d.a as (Any?, Any?) -> Any?).invoke(scope, value)
                // When the value saver returns null, the whole result is null; otherwise the saved
                // value and the state's a() policy go to i3_2.d.
                if (stateSaver != null) {
                    i3_2.d(stateSaver, state.a() as SnapshotMutationPolicy<Any?>)
                } else null }
            // Reduces to round(p1 / 2); for example, p1 3 gives 1.5, which rounds to 2, and p1 4
            // gives 2. p2 is ignored.
            20 -> Math.round((0.0f + 1.0f) * (((p1 as Int) - 0) / (2 - 0).toFloat()))
            else -> { val l = p1 as l_2
                val intValue = p2 as Int
                // Uses the same gating as kind 13 and emits fixed text through k9_2.b.
                if (!l.p(intValue and 1, (intValue and 0x3) != 2 || (intValue and 0x1) != 0)) {
                    l.E()
                } else {
                    k9_2.b("Option 1", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, l, 0x6, 0, 0x3FFFE)
                } }
        }
    }
}
