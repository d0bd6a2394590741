/*
 * A click handler that can be passed wherever a () -> Unit callback is expected. When invoked, it
 * records a button-click analytics event typed pay_fab_clicked, then plays a virtual-key haptic
 * tick, then opens the wallet screen through the bridge using the context it holds.
 */
package com.cytadex.feature.payment.ui

import android.content.Context
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import com.cytadex.core.analytics.model.AnalyticsAttributeKey
import com.cytadex.core.analytics.model.AnalyticsEvent
import com.cytadex.core.analytics.model.AnalyticsEventKey
import app.res.WalletBridge
import analytics.AnalyticsEventListener

class PayFabClickAction(
    private val analyticsReporter: AnalyticsEventListener,
    private val hapticFeedback: HapticFeedback,
    private val walletBridge: WalletBridge,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        val eventBuilder = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
        eventBuilder.put(AnalyticsAttributeKey.TYPE, "pay_fab_clicked")
        val analyticsEvent: AnalyticsEvent = eventBuilder.build()
        analyticsReporter.onEvent(analyticsEvent)

        hapticFeedback.performHapticFeedback(HapticFeedbackType.VirtualKey)
        // Navigation runs last, so the analytics event and the haptic tick are issued before the
        // wallet screen starts.
        walletBridge.startWalletActivity(context)
    }
}
