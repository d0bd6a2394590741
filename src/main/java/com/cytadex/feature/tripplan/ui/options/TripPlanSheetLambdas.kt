/*
 * Holds two composable lambdas as static singleton fields. Each is created once by
 * composableLambdaInstance around an existing content block, under a distinct fixed key.
 */
package com.cytadex.feature.tripplan.ui.options

import androidx.compose.foundation.text.selection.r_2
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import com.cytadex.feature.settings.metro.MetroIconButtonLambda

object TripPlanSheetLambdas {
    @JvmField
    val toggleContent: ComposableLambda = composableLambdaInstance(699254195, false, r_2(3))

    @JvmField
    val metroContent: ComposableLambda = composableLambdaInstance(850282332, false, MetroIconButtonLambda(1))
}
