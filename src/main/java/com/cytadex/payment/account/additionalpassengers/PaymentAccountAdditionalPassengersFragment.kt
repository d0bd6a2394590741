/*
 * Shows or hides one list entry that runs the configured additional-passengers action. Visibility
 * is recomputed by updateVisibility from three triggers: app data becoming ready, the fragment
 * starting, and a PaymentAccountManager broadcast while the fragment is started. The entry is
 * visible only when app data is ready, its parts are loaded, a payment account is available and
 * the configuration holds an ADDITIONAL_PASSENGERS_LINK value. contentLayout is bound in
 * onViewCreated, so any earlier call returns without changing anything.
 */
package com.cytadex.payment.account.additionalpassengers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import config.AppConfiguration
import com.cytadex.CytadexFragment2
import com.cytadex.app.ads.reward.MultiActionClickListener
import com.cytadex.design.view.list.ListItemView
import com.cytadex.payment.account.PaymentAccountActivity
import app.converter.PaymentAccountManager
import app.resources.LayoutIds
import app.resources.ViewIds
import ticketing.ContextMenuState

class PaymentAccountAdditionalPassengersFragment :
    CytadexFragment2<PaymentAccountActivity>(PaymentAccountActivity::class.java) {

    /**
     * Bound in onViewCreated; updateVisibility checks isInitialized because onAppDataReady can
     * arrive before the view exists.
     */
    lateinit var contentLayout: ViewGroup
    /**
     * Held in a field so that onStop unregisters the same instance that onStart registered.
     */
    val paymentAccountUpdatesReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            updateVisibility()
        }
    }

    override fun getRequiredAppDataParts(): Set<String> = setOf("CONFIGURATION")

    override fun onAppDataReady() {
        super.onAppDataReady()
        updateVisibility()
    }

    fun updateVisibility() {
        // Both guards are needed: the view may be destroyed while the field still points at the
        // old layout, or created but not yet bound.
        if (view == null || !::contentLayout.isInitialized) return
        contentLayout.apply {
            // Any missing condition hides the whole layout.
            if (!isAppDataReady || !appDataParts.isLoaded() || !PaymentAccountManager.get().isPaymentAccountAvailable()) {
                visibility = View.GONE
            } else {
                val appData = appDataParts.getPart("CONFIGURATION") as AppConfiguration
                appData.get(ContextMenuState.ADDITIONAL_PASSENGERS_LINK)?.let { clickAction ->
                    val item = findViewById<ListItemView>(ViewIds.item)
                    // The listener is replaced on every call, so the row always runs the most
                    // recently configured action.
                    item.setOnClickListener(MultiActionClickListener(10, this@PaymentAccountAdditionalPassengersFragment, clickAction))
                    visibility = View.VISIBLE
                }  ?: run {
                    // No configured target: hide the entry
                    visibility = View.GONE
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view =
            inflater.inflate(LayoutIds.payment_account_additional_passengers_fragment, container, false)
        return view
    }

    override fun onStart() {
        super.onStart()
        // Registration is paired with onStop, so broadcasts only reach the fragment between start
        // and stop.
        PaymentAccountManager.registerReceiver(requireContext(), paymentAccountUpdatesReceiver)
        // Re-evaluates on every start, because account changes broadcast while the fragment was
        // stopped were not received.
        updateVisibility()
    }

    override fun onStop() {
        super.onStop()
        PaymentAccountManager.unregisterReceiver(requireContext(), paymentAccountUpdatesReceiver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        contentLayout = view.findViewById(ViewIds.content_layout)
    }
}
