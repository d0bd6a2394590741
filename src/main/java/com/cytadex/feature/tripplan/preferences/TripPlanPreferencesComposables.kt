/*
 * Holds four composable lambdas, each built once as a ComposableLambdaImpl from false, its own
 * fixed integer and an inner block. @JvmField exposes each one as a field rather than through a
 * getter, and every caller reads the same instance.
 */
package com.cytadex.feature.tripplan.preferences

import androidx.compose.foundation.text.selection.r_2
import androidx.compose.material3.d9_2
import androidx.compose.material3.e9
import androidx.compose.runtime.internal.ComposableLambdaImpl

object TripPlanPreferencesComposables {
   @JvmField
   val ListItemHeaderLambda: ComposableLambdaImpl = ComposableLambdaImpl(false, 1800381056, PreferencesContentLambda(0))

   @JvmField
   val ToolbarTitleLambda: ComposableLambdaImpl = ComposableLambdaImpl(false, -1246255042, d9_2(12))

   @JvmField
   val SwitchLambda: ComposableLambdaImpl = ComposableLambdaImpl(false, 608363148, e9(13, 0.toByte()))

   @JvmField
   val DividerLambda: ComposableLambdaImpl = ComposableLambdaImpl(false, 797221755, r_2(2))
}
