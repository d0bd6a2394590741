/*
 * Holds four untracked composable lambdas as static fields. Each one wraps a content block from
 * the metro settings, environment or history feature under a fixed group key.
 */
package com.cytadex.feature.tripplan.ui.options

import androidx.compose.runtime.internal.ComposableLambdaImpl

object TripPlanOptionsLambdas2 {

    /**
     * JvmField exposes each lambda as a plain static field with no getter.
     */
    @JvmField
    val metroSettingsContentLambda = ComposableLambdaImpl(
        tracked = false,
        key = 1230846199,
        block = com.cytadex.feature.settings.metro.MetroSearchActionContent(1)
    )

    @JvmField
    val environmentContentLambda = ComposableLambdaImpl(
        tracked = false,
        key = -1119937943,
        block = com.cytadex.feature.environment.EnvironmentButtonContent(1)
    )

    @JvmField
    val environmentDialogLambda = ComposableLambdaImpl(
        tracked = false,
        key = -1329255806,
        block = com.cytadex.feature.environment.ButtonContentLambda(2)
    )

    @JvmField
    val historyContentLambda = ComposableLambdaImpl(
        tracked = false,
        key = 1785998379,
        block = com.cytadex.feature.tripplan.history.HistoryActionButtonContent(1)
    )
}
