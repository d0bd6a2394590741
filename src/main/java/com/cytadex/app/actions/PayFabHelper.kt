/*
 * Decides whether a pay button is shown and where tapping it leads, based on configuration parts
 * loaded through the app data manager. bindAndShow launches a coroutine in the host's lifecycle
 * scope and loads the CONFIGURATION part. Only when openPayTab is set does it also load the
 * UI_CONFIGURATION part. It then calls bindButton and showAndLogImpression in that order.
 * bindButton stores the button and the enabled flag that showAndLogImpression later reads, so it
 * must run first. HostContext lets the same code serve either an activity or a fragment host for
 * scopes, contexts and analytics.
 */
package com.cytadex.app.actions

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.cytadex.CytadexBaseComponentActivity
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.app.DashboardSuggestion
import com.cytadex.app.CytadexAppActivity
import com.cytadex.app.home.HomeActivity
import com.cytadex.app.home.dashboard.DashboardFragment
import com.cytadex.app.home.tab.HomeTab
import com.cytadex.app.home.wallet.WalletActivity2
import com.cytadex.commons.appdata.loadPart
import com.cytadex.commons.utils.ApplicationBugException
import com.cytadex.extension.appDataManager2
import com.cytadex.extension.recordEventInContext
import com.cytadex.extension.recordEventInFragment
import configkeys.ConfigurationKeys
import config.AppConfiguration
import app.analytics2.AnalyticsEvent
import kotlinx.coroutines.launch
import kotlinx.coroutines.u0_2
import kotlinx.coroutines.withContext

/**
 * Helper component that manages the "Pay" FAB (Extended Floating Action Button).
 * It reads the app configuration to decide whether the FAB should be visible and decorates an
 * [ExtendedFloatingActionButton] accordingly.
 *
 * Usage:
 *  - Instantiate with a host ([CytadexAppActivity] or a [HostContext]) and an [AppConfiguration.Key]
 *    that represents the additional visibility criterion.
 *  - Call [bindAndShow] once the button view is available.
 */
class PayFabHelper(
    private val host: HostContext,
    private val dependency: AppConfiguration.Key<Boolean>
) {

    /**
     * Set only by bindButton; reading it before then throws, as with any Kotlin lateinit property.
     */
    private lateinit var extendedButton: ExtendedFloatingActionButton
    /**
     * Stays false until bindButton computes it, and showAndLogImpression never reveals the button
     * while it is false.
     */
    private var payFabEnabled = false

    /**
     * Wraps the activity in a HostContext with no fragment, so the activity supplies the scope,
     * the context and analytics.
     */
    constructor(activity: CytadexAppActivity, dependency: AppConfiguration.Key<Boolean>) :
            this(HostContext(activity, null), dependency)

    /**
     * Loads the configuration, wires the button's click action and shows the button when the
     * configuration allows it.
     */
    fun bindAndShow(extendedButton: ExtendedFloatingActionButton, openPayTab: Boolean) {
        // The activity's scope wins when both are present, and a host with neither throws
        // ApplicationBugException.
        val scope = host.activity?.lifecycleScope
            ?: host.fragment?.lifecycleScope
            ?: throw ApplicationBugException()

        scope.launch {
            // A failed load becomes null here, which bindButton treats as disabled.
            val configuration = loadConfiguration().getOrNull()

            if (!openPayTab) {
                bindButton(extendedButton, configuration, null, openPayTab)
                showAndLogImpression()
            } else {
                // The UI configuration is fetched only in this branch, because only the pay-tab
                // check needs its tab list.
                val uiConfiguration = loadUiConfiguration().getOrNull()
                bindButton(extendedButton, configuration, uiConfiguration, openPayTab)
                showAndLogImpression()
            }
        }
    }

    fun bindButton(button: ExtendedFloatingActionButton, configuration: AppConfiguration?, uiConfiguration: DashboardSuggestion?, openPayTab: Boolean) {
        extendedButton = button
        // Both the PAY_ENABLED key and the extra dependency key must be true, and a null
        // configuration always disables the button.
        payFabEnabled = configuration != null &&
                configuration.get(ConfigurationKeys.PAY_ENABLED) &&
                configuration.get(dependency)
        // When disabled, no click listener is attached and the button's visibility is left as it
        // was.
        if (payFabEnabled) {
            val tabs = uiConfiguration?.tabs
            // Example: openPayTab is true but the UI configuration failed to load, so tabs is null
            // and the wallet activity intent is chosen instead of the home tab.
            val payFabIntent: Intent = if (openPayTab && !tabs.isNullOrEmpty() && tabs.any { it?.tab == HomeTab.UNIFIED_WALLET }) {
                HomeActivity.createStartIntent(host.getContext(), null, HomeTab.UNIFIED_WALLET, 0)
            } else {
                WalletActivity2.createIntent(host.getContext())
            }
            extendedButton.setOnClickListener { host.getContext().startActivity(payFabIntent) }
        }
    }

    fun showAndLogImpression() {
        // Checking the current visibility stops repeated calls from logging the impression again
        // while the button is already visible.
        if (extendedButton.visibility != View.VISIBLE && payFabEnabled) {
            val event = AnalyticsEvent.Builder(AnalyticsEventKey.CONTENT_SHOWN)
                .with(AnalyticsAttributeKey.TYPE, "pay_fab_impression")
                .build()
            // The fragment is tried first; the activity records the event when there is no
            // fragment or when that call yields null.
            host.fragment?.recordEventInFragment(event) ?: host.activity?.recordEventInContext(event)
            extendedButton.visibility = View.VISIBLE
        }
    }

    // ----------------------------------------------------------------------------------------
    // Internal helpers
    // ----------------------------------------------------------------------------------------

    private suspend fun loadConfiguration(): Result<AppConfiguration> = withContext(u0_2.a) {
        // runCatching turns any thrown exception into a failed Result instead of letting it escape
        // the launched coroutine.
        runCatching {
            host.getContext().appDataManager2.loadPart("CONFIGURATION")
        }
    }

    private suspend fun loadUiConfiguration(): Result<DashboardSuggestion> = withContext(u0_2.a) {
        runCatching {
            host.getContext().appDataManager2.loadPart("UI_CONFIGURATION")
        }
    }

    /**
     * Wrapper that allows us to work with either a [CytadexAppActivity]
     * or a [DashboardFragment] transparently.
     */
    class HostContext private constructor(
        val activity: CytadexBaseComponentActivity?,
        val fragment: Fragment?
    ) {
        constructor(activity: CytadexAppActivity?, fragment: DashboardFragment?) :
                this(activity, fragment as Fragment?)

        /**
         * The activity serves as the Context directly; otherwise the fragment's requireContext is
         * used, and a host with neither throws.
         */
        fun getContext(): Context = activity ?: fragment?.requireContext() ?: throw ApplicationBugException()
    }
}
