/*
 * Holds seven composable lambdas, built once when the object is first used. Each wraps a body
 * class chosen by the integer passed to it, so callers share one instance instead of building a
 * new one on each use.
 */
package com.cytadex.feature.settings.metro

import androidx.compose.foundation.text.d_2
import androidx.compose.runtime.internal.ComposableLambdaImpl
import com.cytadex.feature.accessibility.AccessibilityStateComposables
import com.cytadex.feature.accessibility.AccessibilityToggleComposables

object MetroSettingsLambdas {

    val alertLambda = ComposableLambdaImpl(false, 1468438971, MetroAlertComposables(0))

    val stateLambda = ComposableLambdaImpl(false, -2096852961, MetroStateComposables(0))

    val textLambda = ComposableLambdaImpl(false, -36855476, d_2(1))

    val menuItemLambda = ComposableLambdaImpl(false, 970067213, MetroSettingsComposables(0))

    /**
     * Kind 0 of MetroFilterComposables draws a divider, and MetroAreaLazyList places this lambda
     * between country groups.
     */
    val filterLambda = ComposableLambdaImpl(false, -1469658829, MetroFilterComposables(0))

    val accessibilityStateLambda = ComposableLambdaImpl(false, -1279791878, AccessibilityStateComposables(2))

    val accessibilityToggleLambda = ComposableLambdaImpl(false, -1552228165, AccessibilityToggleComposables(2))
}
