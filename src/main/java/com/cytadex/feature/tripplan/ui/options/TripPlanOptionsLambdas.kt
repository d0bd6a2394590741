/*
 * Keeps four composable lambdas as static singleton fields, each built once by
 * composableLambdaInstance around an existing content block with its own fixed integer key.
 */
package com.cytadex.feature.tripplan.ui.options

import androidx.compose.foundation.lazy.layout.g1_2
import androidx.compose.material3.f6_2
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.ui.compose.DispatchFunction2
import content.ContentLambda

object TripPlanOptionsLambdas {
    /**
     * Each wrapped block is built with an integer argument. Two of them are also given a zero
     * byte. These arguments are passed on unchanged.
     */
    @JvmField
    val dayPickerContent: ComposableLambda = composableLambdaInstance(-604693070, false, g1_2(13))

    @JvmField
    val timePickerContent: ComposableLambda = composableLambdaInstance(895489622, false, DispatchFunction2(12, 0.toByte()))

    @JvmField
    val dialogContent: ComposableLambda = composableLambdaInstance(2017234733, false, ContentLambda(13))

    @JvmField
    val sheetContent: ComposableLambda = composableLambdaInstance(1895021794, false, f6_2(14, 0.toByte()))
}
