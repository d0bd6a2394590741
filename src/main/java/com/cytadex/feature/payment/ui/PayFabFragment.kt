/*
 * Hosts the pay button widget as Compose content and exposes an analytics recorder that is created
 * lazily.
 */
package com.cytadex.feature.payment.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cytadex.core.analytics.extension.lazyAnalyticsRecorder
import app.res.WalletBridge
import analytics.flow2.AnalyticsRecorderProvider

class PayFabFragment :
    Hilt_PayFabFragment(),
    AnalyticsRecorderProvider {

    /**
     * Must be assigned before onCreateView runs, because the widget reads it there; reading a
     * lateinit property before it is assigned throws.
     */
    lateinit var walletBridge: WalletBridge

    val analyticsRecorderProvider = lazyAnalyticsRecorder()

    /**
     * Goes through the provider's value on every read.
     */
    override val analyticsRecorder
        get() = analyticsRecorderProvider.value.analyticsRecorder

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = cytadexContent {
        PayFabWidget(
            walletBridge = walletBridge,
        )
    }
}
