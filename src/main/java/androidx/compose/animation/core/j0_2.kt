/*
 * Runs one of several two-argument callbacks over a captured value b, choosing the callback by the
 * selector a. Most branches take a composer and an Int of change flags and render or read
 * something from b. Others copy header names and values into a builder, store a pointer offset
 * into a shared LongRef, or forward an Int and a layout direction to b.a. Both the selector and
 * the captured value are fixed at construction, so an instance always runs the same branch.
 */
package androidx.compose.animation.core

import androidx.compose.material3.k9_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.n3_2
import androidx.compose.runtime.t2_2
import androidx.compose.ui.unit.LayoutDirection

import com.cytadex.feature.settings.about.acknowledgement.AcknowledgementContent
import com.cytadex.feature.settings.about.acknowledgement.AcknowledgementUiState
import com.cytadex.feature.settings.about.acknowledgement.AcknowledgementViewModel
import com.cytadex.feature.tripplan.model.TripPlanModel
import com.cytadex.feature.tripplan.model.TripPlanTimeQuickAction

import geometry.PackedOffset
import headers.FilteredHeadersBuilder
import headers.HeaderConstants
import labels.LabelSource
import logging.Logger
import model.ScreenModel
import resources.StringResources
import tripplanui.TripPlanContent
import ui.ContentScope
import ui.ScreenContent

import kotlin.jvm.internal.Ref

/**
 * Two-argument function whose behaviour is selected by [a] and which works on [b].
 */
class j0_2 : (Any?, Any?) -> Any? {
  /**
   * Read on every call; values other than 0 to 10 reach the last branch.
   */
  @JvmField
  val a: Int

  /**
   * Each branch casts this to its own expected type, so a mismatch throws only when the instance
   * is invoked.
   */
  @JvmField
  val b: Any?

  /** The first argument is not used. */
  constructor(ignored: Int, type: Int, data: Any?) {
    a = type
    b = data
  }

  constructor(data: Any?, type: Int) {
    a = type
    b = data
  }

  override fun invoke(p1: Any?, p12: Any?): Any? {
    when (a) {
      0 -> {
        // The incoming change flags are not forwarded; t2_2.a(1) is passed in their place.
        val (composer, changed) = p1 as l_2 to p12 as Int
        (b as InfiniteTransition).a(composer, t2_2.a(1))
        return Unit
      }

      1 -> {
        val source = b as LabelSource
        val (composer, changed) = p1 as l_2 to p12 as Int
        // source.text is read between composer.M and composer.G and returned as the branch result.
        composer.M(666084174)
        val text = source.text
        composer.G()
        return text
      }

      2 -> {
        val (change, offset) = p1 as androidx.compose.ui.input.pointer.r_2 to p12 as PackedOffset
        // change.a() runs before the offset is stored. The packed Long goes into the shared
        // LongRef, so whoever holds that reference sees the latest offset.
        change.a()
        (b as Ref.LongRef).element = offset.packedValue
        return Unit
      }

      3 -> {
        val state: n3_2<*> = b as androidx.compose.runtime.k1_2<*>
        val (composer, changed) = p1 as l_2 to p12 as Int
        // composer.p receives bit 0 of changed and whether the low two bits differ from 2; for
        // changed = 2 that second argument is false. When p returns false, only composer.E runs.
        if (composer.p(changed and 1, changed and 3 != 2)) {
          androidx.compose.material3.u2_2.a.a(state.value as Boolean, null, composer, 0)
        } else {
          composer.E()
        }
        return Unit
      }

      4 -> {
        val model = b as AcknowledgementViewModel
        val (composer, changed) = p1 as l_2 to p12 as Int
        if (composer.p(changed and 1, changed and 3 != 2)) {
          val state = androidx.lifecycle.compose.a_2.a(model.uiState, composer)
          Logger.log("AcknowledgementScreen", "uiState=" + (state.value as AcknowledgementUiState))
          AcknowledgementContent.render(state.value as AcknowledgementUiState, composer, 0)
        } else {
          composer.E()
        }
        return Unit
      }

      5 -> {
        val (composer2, changed) = p1 as l_2 to p12 as Int
        if (composer2.p(changed and 1, changed and 3 != 2)) {
          k9_2.b(
            StringResources.load(composer2, (b as TripPlanTimeQuickAction).getTextResId()), null, 0L, 0L, 0L,
            null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142
          )
        } else {
          composer2.E()
        }
        return Unit
      }

      6 -> {
        val builder: io.ktor.util.u_2 = b as FilteredHeadersBuilder
        val (str, list) = p1 as String to p12 as List<String>
        val names = HeaderConstants.restrictedNames
        // Names matched by n_2.m against Content-Encoding or Content-Length are not copied. Every
        // other name is copied with all its values.
        if (kotlin.text.n_2.m(str, "Content-Encoding") || kotlin.text.n_2.m(str, "Content-Length")) {
          return Unit
        }
        builder.b(str, list)
        return Unit
      }

      7 -> {
        val (str, list2) = p1 as String to p12 as List<String>
        (b as io.ktor.util.u_2).b(str, list2)
        return Unit
      }

      8 -> {
        val content = b as (Any?, Any?, Any?) -> Any?
        val (composer, changed) = p1 as l_2 to p12 as Int
        if (composer.p(changed and 1, changed and 3 != 2)) {
          content.invoke(ContentScope.instance, composer, 6)
        } else {
          composer.E()
        }
        return Unit
      }

      9 -> {
        val (composer, changed) = p1 as l_2 to p12 as Int
        ScreenContent.render(b as ScreenModel, composer, t2_2.a(1))
        return Unit
      }

      // The first argument to b.a is always 0; only the Int and the layout direction come from the
      // caller.
      10 -> return (b as androidx.compose.ui.f_2.a_2).a(0, p1 as Int, p12 as LayoutDirection)

      else -> {
        val model = b as TripPlanModel
        val (composer2, changed) = p1 as l_2 to p12 as Int
        TripPlanContent.render(model, composer2, t2_2.a(1))
        return Unit
      }
    }
  }
}
