/*
 * Holds the composable lambdas for this package as fields of one object. Each field is a
 * ComposableLambdaImpl built from false, an int key and a block instance. The fields are created
 * when the object is first used, so every caller reads the same instance. Every field except
 * doneButtonContent carries its key in its name, with Minus marking a negative key.
 */
package com.cytadex.feature.ticketing.sms

import androidx.compose.foundation.text.d_2
import androidx.compose.foundation.text.selection.r_2
import androidx.compose.material3.f6_2
import androidx.compose.runtime.internal.ComposableLambdaImpl
import com.cytadex.feature.accessibility.AccessibilityComposableLambda
import com.cytadex.feature.accessibility.AccessibilityItemLambda
import com.cytadex.feature.accessibility.AccessibilitySectionLambda
import com.cytadex.feature.environment.EnvironmentComposableLambda
import com.cytadex.feature.settings.metro.MetroSettingsComposableLambda

object SmsTicketsComposables {

    /**
     * AccessibilitySectionLambda is built with 2 here and with 3 in lambda2014683472, so the two
     * fields hold separate instances.
     */
    @JvmField
    val lambda2080565708: ComposableLambdaImpl =
        ComposableLambdaImpl(false, 2080565708, AccessibilitySectionLambda(2))

    /**
     * SmsTicketsComposableBlock here and SmsTicketsButtonContent in doneButtonContent are this
     * package's own classes, each built with 0.
     */
    @JvmField
    val lambda1254171729: ComposableLambdaImpl =
        ComposableLambdaImpl(false, 1254171729, SmsTicketsComposableBlock(0))

    @JvmField
    val lambda1497708592: ComposableLambdaImpl =
        ComposableLambdaImpl(false, 1497708592, d_2(2))

    @JvmField
    val lambdaMinus1022800892: ComposableLambdaImpl =
        ComposableLambdaImpl(false, -1022800892, EnvironmentComposableLambda(1))

    @JvmField
    val lambdaMinus2066648115: ComposableLambdaImpl =
        ComposableLambdaImpl(false, -2066648115, MetroSettingsComposableLambda(1))

    @JvmField
    val lambda2007705911: ComposableLambdaImpl =
        ComposableLambdaImpl(false, 2007705911, f6_2(11, 0.toByte()))

    @JvmField
    val lambdaMinus2109444367: ComposableLambdaImpl =
        ComposableLambdaImpl(false, -2109444367, AccessibilityComposableLambda(3))

    @JvmField
    val lambda2014683472: ComposableLambdaImpl =
        ComposableLambdaImpl(false, 2014683472, AccessibilitySectionLambda(3))

    @JvmField
    val lambda1843844015: ComposableLambdaImpl =
        ComposableLambdaImpl(false, 1843844015, AccessibilityItemLambda(3))

    /** Content of the button shown in the full alert message. */
    @JvmField
    val doneButtonContent: ComposableLambdaImpl =
        ComposableLambdaImpl(false, -229304402, SmsTicketsButtonContent(0))

    /**
     * doneButtonContent, with key -229304402, is the block that FullAlertMessageContent passes to
     * ContentButton.
     */
    @JvmField
    val lambda1804388487: ComposableLambdaImpl =
        ComposableLambdaImpl(false, 1804388487, r_2(1))

    @JvmField
    val lambdaMinus166893861: ComposableLambdaImpl =
        ComposableLambdaImpl(false, -166893861, SmsTicketsComposableContent(0))
}
