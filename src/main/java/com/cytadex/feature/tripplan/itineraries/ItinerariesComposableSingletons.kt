/*
 * Holds three composable lambdas as object-level vals, so each is built once and shared by every
 * caller, each with its own fixed integer key.
 */
package com.cytadex.feature.tripplan.itineraries

import androidx.compose.foundation.lazy.i0_2
import androidx.compose.runtime.internal.ComposableLambdaImpl

import com.cytadex.feature.accessibility.AccessibilityComposableLambda2
import com.cytadex.feature.settings.language.SlotContentLambda

object ItinerariesComposableSingletons {
    val lambda1 = ComposableLambdaImpl(false, 74716590, i0_2(18))

    val lambda2 = ComposableLambdaImpl(false, -464585304, AccessibilityComposableLambda2(4))

    val lambda3 = ComposableLambdaImpl(false, 1136580743, SlotContentLambda(2))
}
