/*
 * Holds three composable lambdas as @JvmField singleton fields, so they are static fields to Java
 * callers. composableLambdaInstance wraps each existing content block under its own fixed key, and
 * callers share one instance instead of building a new lambda.
 */
package com.cytadex.feature.tripplan.ui.options

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import com.cytadex.feature.ticketing.sms.SmsButtonContent
import com.cytadex.feature.tripplan.preferences.PreferencesComposables

object TripPlanButtonLambdas {
    @JvmField
    val previewContent: ComposableLambda = composableLambdaInstance(2052819173, false, PreferencesComposables(3))

    @JvmField
    val trailingIconContent: ComposableLambda = composableLambdaInstance(2047936237, false, OptionsIconButtonContent)

    @JvmField
    val infoContent: ComposableLambda = composableLambdaInstance(-155508853, false, SmsButtonContent(1))
}
