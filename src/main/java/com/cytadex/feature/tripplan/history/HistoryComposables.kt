/*
 * Three composable lambdas are created once and exposed through @JvmField as plain static fields,
 * so every caller reuses the same instance rather than building a new lambda.
 */
package com.cytadex.feature.tripplan.history

import androidx.compose.foundation.lazy.i0_2
import androidx.compose.foundation.x1_2
import androidx.compose.material3.f6_2
import androidx.compose.runtime.internal.ComposableLambdaImpl

object HistoryComposables {

    @JvmField
    val headerLambda = ComposableLambdaImpl(false, -692292385, f6_2(12, 0.toByte()))

    @JvmField
    val footerLambda = ComposableLambdaImpl(false, -9433172, x1_2(16, 0.toByte()))

    @JvmField
    val placeholderLambda = ComposableLambdaImpl(false, -1548605039, i0_2(17))
}
