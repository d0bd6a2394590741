/*
 * Two Compose callbacks share this class, picked by kind. Kind 0 is a content slot: it reads the
 * UI state from provider and the event handler from content, then lays out PreferencesSections
 * inside the given padding. Any other kind is a measure step: it bounds the child's height between
 * a Dp read from a property reference and a Dp from a DpProvider, then places the child at the
 * origin.
 */
package com.cytadex.feature.tripplan.preferences

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.constrain
import dimension.DpProvider
import kotlin.jvm.internal.PropertyReference0

class PreferencesSlotLambda(val kind: Int, val content: Function<*>, val provider: Any?) : Function3<Any?, Any?, Any?, Any?> {
   override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
      when (this.kind) {
         0 -> {
            // Kind 0 requires provider to be a TripPlanPreferencesUiState and content a Function1;
            // any other type throws ClassCastException.
            val uiState = provider as TripPlanPreferencesUiState
            @Suppress("UNCHECKED_CAST")
            val onEvent = content as Function1<Any?, Unit>
            val innerPadding = p1 as PaddingValues
            val composer = p2 as Composer
            var changed = p3 as Int
            // Mark whether the padding argument changed since the last composition.
            if ((changed and 6) == 0) {
               changed = changed or if (composer.L(innerPadding)) 4 else 2
            }
            // This uses the same guard pattern with mask 0x13: changed = 18 gives false and falls
            // to composer.E(), while changed = 20 gives true.
            if (composer.p(changed and 1, (changed and 0x13) != 18)) {
               PreferencesSections(
                  uiState.sortTypesSection,
                  uiState.routeTypesSection,
                  uiState.transportTypesSection,
                  uiState.personalSection,
                  onEvent,
                  Modifier.padding(innerPadding),
                  null,
                  composer,
                  0,
                  64
               )
            } else {
               composer.E()
            }
            return Unit
         }
         else -> {
            val minHeightProperty = provider as Function0<*>
            val maxHeightProvider = content as DpProvider
            val measureScope = p1 as MeasureScope
            val measurable = p2 as Measurable
            val constraints = p3 as Constraints
            // The property reference is read on every call, so a new property value takes effect
            // on the next measure pass.
            val minHeight = ((minHeightProperty as PropertyReference0).get() as Dp).value
            val maxHeight = (maxHeightProvider.invoke() as Dp).value
            return with(measureScope) {
               // Only the height is bounded; the width bounds stay unspecified.
               val maxWidthPx = if (!Float.NaN.isNaN()) {
                  Dp(Float.NaN).roundToPx().coerceAtLeast(0)
               } else {
                  Int.MAX_VALUE
               }
               // A NaN maxHeight leaves the height unbounded above at Int.MAX_VALUE; otherwise it
               // is rounded to pixels and floored at 0.
               val maxHeightPx = if (!maxHeight.isNaN()) {
                  Dp(maxHeight).roundToPx().coerceAtLeast(0)
               } else {
                  Int.MAX_VALUE
               }
               val minWidthPx = if (!Float.NaN.isNaN()) {
                  val px = Dp(Float.NaN).roundToPx().coerceIn(0, maxWidthPx)
                  if (px == Int.MAX_VALUE) 0 else px
               } else {
                  0
               }
               var minHeightPx = 0
               if (!minHeight.isNaN()) {
                  // The minimum is clamped into 0..maxHeightPx, so 48dp over a 40dp maximum at
                  // density 2 gives 96px, clamped to 80px. A result of Int.MAX_VALUE can only
                  // occur with no maximum, and it leaves the minimum at 0.
                  val px = Dp(minHeight).roundToPx().coerceIn(0, maxHeightPx)
                  if (px != Int.MAX_VALUE) {
                     minHeightPx = px
                  }
               }
               // constrain coerces these bounds into the incoming constraints, so the parent's
               // limits win: a parent maximum of 60px pulls an 80px height range down to 60px.
               val placeable = measurable.measure(
                  constraints.constrain(Constraints(minWidthPx, maxWidthPx, minHeightPx, maxHeightPx))
               )
               layout(placeable.width, placeable.height) {
                  placeable.placeRelative(0, 0)
               }
            }
         }
      }
   }
}
