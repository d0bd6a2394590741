/*
 * Maps a single argument to a result, choosing one of 29 numbered conversions, or a fallback, by
 * the selector a fixed at construction. Most branches first cast the argument to the type they
 * expect, so a mismatched argument throws ClassCastException before any work is done. Branches
 * include packing two coordinates into one Long, filling a fixed rotation keyframe schedule,
 * rebuilding a text style from a saved list, plain field reads, constant answers and predicates.
 * No state is kept between calls beyond a.
 */
package androidx.compose.animation.core

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.datastore.core.SingleProcessCoordinator

import com.braze.models.cards.Card
import com.zalririx.sdk.internal.services.tracking.domain.TrackerData
import com.zalririx.sdk.internal.utils.H
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.Marker
import com.cytadex.app.feature.FeatureAccess
import com.cytadex.app.linedetail.ui.LineDetailActivity
import com.cytadex.app.useraccount.manager.favorites.FavoriteLocation
import com.cytadex.braze.contentcards.ContentCardKeys
import com.cytadex.data.favorites.routes.local.FavoriteRouteRecord
import com.cytadex.data.gtfs.metroareas.MetroAreaGroup
import com.cytadex.data.gtfs.metroareas.MetroAreaRecord
import com.cytadex.data.tripplan.full.FullTripPlanResult
import com.cytadex.domain.favorites.locations.FavoriteLocationItem
import com.cytadex.feature.tripplan.nogroup.NoGroupTripPlanItem
import com.cytadex.transit.LocationDescriptor

import diagnostics.Diagnostics
import easing.EasingPresets
import entries.EntryHolder
import fonts.StyleSpec
import fonts.SynthesisSpec
import fonts.WeightSpec
import geometry.PackedOffset
import httpcall.CallContext
import jsonmodel.JsonNode
import locales.LocaleListSpec
import textrange.TextRangeSupport
import textstyle.DecorationStyle
import textstyle.IntStyle
import textstyle.ShiftStyle
import textstyle.StyleGroup
import textstyle.TransformStyle
import units.UnitValue
import wrapper.Wrapper

import java.io.File

import kotlin.coroutines.CoroutineContext

/**
 * Single-argument function whose behaviour is selected by [a].
 */
class i2_2(@JvmField val a: Int) : (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? {
    when (a) {
      0 -> {
        val vector = p1 as l_2
        val x = vector.a
        val y = vector.b
        val bits = x.toRawBits()
        val bits2 = y.toRawBits()
        // The first value's raw bits fill the upper 32 bits and the second's fill the lower 32.
        // The mask stops a negative second pattern from sign-extending over the upper half: bits
        // 0x1 and 0xFFFFFFFF pack to 0x00000001FFFFFFFF rather than to -1.
        return PackedOffset((bits.toLong() shl 32) or (bits2.toLong() and 0xFFFFFFFFL))
      }

      1 -> {
        val selection: androidx.compose.foundation.text.selection.j_2 =
          p1 as androidx.compose.foundation.text.selection.p0_2
        val s = selection.g.b
        val j = selection.f
        val marker = TextRangeSupport.initMarker
        // Only the low 32 bits of f are used as the start position, and an index of -1 from n1_2.a
        // yields null.
        val index = androidx.compose.foundation.text.n1_2.a((j and 0xFFFFFFFFL).toInt(), s)
        return if (index != -1) {
          // The second argument is the distance from that start to the found index: a start of 5
          // and an index of 9 give 4.
          androidx.compose.ui.text.input.h_2(0, index - (selection.f and 0xFFFFFFFFL).toInt())
        } else {
          null
        }
      }

      2 -> {
        val config = p1 as q0_2.b_2<Float>
        // The total length is 6000. Each of the four 1500-long quarters reaches the next multiple
        // of 90 within 300, then holds it for 1200.
        config.a = 6000
        val quarter = 90.0f
        // Only this first keyframe, reaching 90 at 300, gets the preset easing; the later
        // keyframes are added without one.
        config.a(300, quarter).b = EasingPresets.keyframeEasing
        config.a(1500, quarter)
        val half = 180.0f
        config.a(1800, half)
        config.a(3000, half)
        val threeQuarters = 270.0f
        config.a(3300, threeQuarters)
        config.a(4500, threeQuarters)
        val full = 360.0f
        config.a(4800, full)
        config.a(6000, full)
        return Unit
      }

      3 -> {
        val semanticsConfiguration = p1 as androidx.compose.ui.semantics.b0_2
        val properties = androidx.compose.ui.semantics.z_2.a
        val key = SemanticsProperties.l
        val kProperty1 = androidx.compose.ui.semantics.z_2.a[5]
        semanticsConfiguration.c(key, true)
        return Unit
      }

      4 -> {
        // The canonical absolute path is the key, so spellings through .. or a symbolic link
        // resolve to the same key. canonicalFile can throw IOException.
        return SingleProcessCoordinator((p1 as File).canonicalFile.absolutePath)
      }

      5 -> {
        return (p1 as Wrapper).delegate.value()
      }

      6 -> {
        return IntStyle(p1 as Int)
      }

      7 -> {
        // Rebuilds a text style from a list read by fixed position, indexes 0 to 13. A shorter
        // list throws IndexOutOfBoundsException, and index 5 is never read.
        val list = p1 as List<*>
        val firstItem = list[0]
        val colorMarker = androidx.compose.ui.graphics.b0_2.h
        val firstSaver = androidx.compose.ui.text.m_2.a_5
        // For colour entries, false stands for the b0_2.g colour, an Int goes through d0_2.b, and
        // null makes the !! below throw NullPointerException.
        val firstColor = if (firstItem != null) {
          if (firstItem == false) {
            androidx.compose.ui.graphics.b0_2(androidx.compose.ui.graphics.b0_2.g)
          } else {
            androidx.compose.ui.graphics.b0_2(androidx.compose.ui.graphics.d0_2.b(firstItem as Int))
          }
        } else {
          null
        }
        val color = firstColor!!.a
        val secondItem = list[1]
        val unitTypes = UnitValue.types
        val unitRestore = androidx.compose.ui.text.m_2.x.b
        // Unit entries are required, because a null entry makes the !! on the next line throw.
        val firstUnit = if (secondItem != null) unitRestore.invoke(secondItem) as UnitValue else null
        val unitValue = firstUnit!!.packedValue
        val thirdItem = list[2]
        val weightDefault = WeightSpec.defaultValue
        val weightSaver = androidx.compose.ui.text.m_2.n
        // Optional entries share one rule: null or false passes null, and any other value goes
        // through the matching saver's restore function and is cast to the expected type.
        val weight = if (thirdItem == false || thirdItem == null) null
        else (weightSaver.restore as (Any?) -> Any?).invoke(thirdItem) as WeightSpec
        val fourthItem = list[3]
        val styleSaver = androidx.compose.ui.text.m_2.v
        val style = if (fourthItem == false || fourthItem == null) null
        else (styleSaver.restore as (Any?) -> Any?).invoke(fourthItem) as StyleSpec
        val fifthItem = list[4]
        val synthesisSaver = androidx.compose.ui.text.m_2.w
        val synthesis = if (fifthItem == false || fifthItem == null) null
        else (synthesisSaver.restore as (Any?) -> Any?).invoke(fifthItem) as SynthesisSpec
        val str = list[6] as String?
        val eighthItem = list[7]
        val secondUnit = if (eighthItem != null) unitRestore.invoke(eighthItem) as UnitValue else null
        val secondUnitValue = secondUnit!!.packedValue
        val ninthItem = list[8]
        val shiftSaver = androidx.compose.ui.text.m_2.o
        val shift = if (ninthItem == false || ninthItem == null) null
        else (shiftSaver.restore as (Any?) -> Any?).invoke(ninthItem) as ShiftStyle
        val tenthItem = list[9]
        val transformSaver = androidx.compose.ui.text.m_2.l
        val transform = if (tenthItem == false || tenthItem == null) null
        else (transformSaver.restore as (Any?) -> Any?).invoke(tenthItem) as TransformStyle
        val eleventhItem = list[10]
        val localeDefault = LocaleListSpec.defaultValue
        val localeSaver = androidx.compose.ui.text.m_2.A
        val locales = if (eleventhItem == false || eleventhItem == null) null
        else (localeSaver.restore as (Any?) -> Any?).invoke(eleventhItem) as LocaleListSpec
        val twelfthItem = list[11]
        val secondColorValue = if (twelfthItem != null) {
          if (twelfthItem == false) {
            androidx.compose.ui.graphics.b0_2(androidx.compose.ui.graphics.b0_2.g)
          } else {
            androidx.compose.ui.graphics.b0_2(androidx.compose.ui.graphics.d0_2.b(twelfthItem as Int))
          }
        } else {
          null
        }
        val secondColor = secondColorValue!!.a
        val thirteenthItem = list[12]
        val decorationSaver = androidx.compose.ui.text.m_2.k
        val decoration = if (thirteenthItem == false || thirteenthItem == null) null
        else (decorationSaver.restore as (Any?) -> Any?).invoke(thirteenthItem) as DecorationStyle
        val fourteenthItem = list[13]
        val shadowDefault = androidx.compose.ui.graphics.d1_2.d
        val shadowSaver = androidx.compose.ui.text.m_2.q
        val shadow = if (fourteenthItem == false || fourteenthItem == null) null
        else (shadowSaver.restore as (Any?) -> Any?).invoke(fourteenthItem) as androidx.compose.ui.graphics.d1_2
        // Arguments follow the read order, with null in the sixth slot for the unread entry.
        return androidx.compose.ui.text.n_2(
          color, unitValue, weight, style, synthesis, null, str, secondUnitValue, shift, transform, locales,
          secondColor, decoration, shadow, 0xC020
        )
      }

      8 -> {
        return StyleGroup.Entry(p1 as Int)
      }

      9 -> {
        return com.zalririx.sdk.internal.services.tracking.j_2.k(p1 as TrackerData)
      }

      10 -> {
        return H.M(p1 as String)
      }

      11 -> {
        return H.K(p1 as String)
      }

      12 -> {
        return com.google.maps.android.compose.b_2(p1 as CameraPosition)
      }

      13 -> {
        p1 as Marker
        // Returns false for every Marker, but the cast still throws for any other argument.
        return false
      }

      14 -> {
        p1 as FeatureAccess.NotAllowed
        // Only reports a diagnostic under the SafeRideButtonFragment tag and changes nothing else.
        Diagnostics.report("SafeRideButtonFragment", "Safe ride is not allowed!")
        return Unit
      }

      15 -> {
        // True only when the location's descriptor has coordinates; a value that is not a
        // LocationDescriptor throws on the cast.
        return ((p1 as FavoriteLocation).value as LocationDescriptor).getCoordinates() != null
      }

      16 -> {
        return ContentCardKeys.keyOf(p1 as Card).toString()
      }

      17 -> {
        return kotlin.text.n_2.s(p1 as String, "job_id_", false)
      }

      18 -> {
        return ((p1 as io.ktor.util.pipeline.c_2<*, *>).a as CallContext).payload
      }

      19 -> {
        return (p1 as FavoriteRouteRecord).data
      }

      20 -> {
        // The areas are wrapped lazily, so iteration happens only as the caller consumes the
        // sequence.
        return (p1 as MetroAreaGroup).areas.asSequence()
      }

      21 -> {
        return (p1 as Pair<*, *>).component1() as FavoriteLocationItem
      }

      22 -> {
        return (p1 as EntryHolder).value
      }

      23 -> {
        p1 as MetroAreaRecord
        // Every MetroAreaRecord maps to the same label regardless of its contents.
        return "metro_area"
      }

      24 -> {
        return (p1 as FullTripPlanResult).value
      }

      25 -> {
        return (p1 as NoGroupTripPlanItem).item
      }

      26 -> {
        // Produces the key, then a colon, then the value's toString. The key is written into the
        // builder by z0_2.a, not appended directly.
        val (first, second) = p1 as Map.Entry<*, *>
        val key = first as String
        val value = second as JsonNode
        val builder = StringBuilder()
        kotlinx.serialization.json.internal.z0_2.a(key, builder)
        return builder.append(':').append(value).toString()
      }

      27 -> {
        return Unit
      }

      28 -> {
        val element = p1 as CoroutineContext.Element
        // Returns the element when it is a c0_2 and null otherwise, because as? does not throw.
        return element as? kotlinx.coroutines.c0_2
      }

      else -> {
        // Reached for any selector outside 0 to 28. It accepts only FeatureAccess.Allowed and
        // answers true, and any other argument throws on the cast.
        p1 as FeatureAccess.Allowed
        val marker = LineDetailActivity.staticMarker
        return true
      }
    }
  }
}
