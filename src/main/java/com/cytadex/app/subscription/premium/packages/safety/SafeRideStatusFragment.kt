/*
 * Shows a safe-ride subscription banner whose content follows the package state observed from the
 * view model. Each new state goes through updateBannerState, which either hides the root view for
 * INACTIVE or fills the list item for the offer, pending or active state, then shows the root and
 * logs an impression. All three show methods first cancel the shared pendingJob, so a slow
 * pending-state load cannot overwrite a newer state. Clicks log analytics, then either start a
 * subscription or contact-details activity or hide the banner.
 */
package com.cytadex.app.subscription.premium.packages.safety

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.arriva.glimble.R
import com.cytadex.CytadexActivity
import com.cytadex.CytadexFragment
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.app.subscription.premium.packages.SubscriptionPackageState
import com.cytadex.app.subscription.premium.packages.SubscriptionPackageType
import com.cytadex.commons.appdata.getData
import com.cytadex.design.view.list.ListItemView
import com.cytadex.extension.appDataManager
import com.cytadex.payment.contacts.PaymentAccountContactDetailsActivity
import app.converters.ConfigKeys
import configuration.FeatureAccountConfiguration
import flags.FeatureFlags
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import purchase.SubscriptionIntents
import app.analytics2.AnalyticsEvent

class SafeRideStatusFragment : CytadexFragment<CytadexActivity?>(CytadexActivity::class.java) {

    private val viewModel: SafeRideStatusViewModel by viewModels()
    private lateinit var listItemView: ListItemView
    /**
     * Holds the coroutine launched by showPendingState, so the next state change can cancel it
     * before writing to listItemView.
     */
    private var pendingJob: Job? = null

    /**
     * The click event is logged before the null check, so a null intent still records the click
     * but starts nothing.
     */
    private fun trackAndStart(intent: Intent?) {
        submitEvent(AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
            .put(AnalyticsAttributeKey.TYPE, "safe_navigation_banner_clicked")
            .build())

        intent?.let {startActivity(it)  }

        return
    }

    private fun onBannerClick(v: View) {
        val ctx = v.context

        // The source tag is the fixed prefix joined to this screen's name.
        trackAndStart(SubscriptionIntents.createIntent(
                ctx,
                "safe_ride_banner_" + getScreenName(),
                SubscriptionPackageType.SAFE_RIDE
            )
        )
    }

    private fun onDismissClick(v: View) {
        // v is the fragment's root view, passed from onViewCreated, so this hides the whole
        // banner. Any later non-INACTIVE state from the view model makes it visible again.
        v.visibility = View.GONE

        submitEvent(AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
            .put(AnalyticsAttributeKey.TYPE, "dismiss_safe_banner_clicked")
            .build())

        return
    }

    fun updateBannerState(v: View, state: SubscriptionPackageState) {
        when (state)
        {
            SubscriptionPackageState.INACTIVE -> {
                // This package is no longer active. Hide the banner.
                v.visibility = View.GONE
                // Returning here skips both the VISIBLE step and the impression event, so INACTIVE
                // logs nothing.
                return
            }
            SubscriptionPackageState.OFFER -> {
                showUpgradeState()
            }
            SubscriptionPackageState.PENDING_ACTIVATION -> {
                showPendingState(v)
            }
            SubscriptionPackageState.ACTIVE -> {
                showActiveState()
            }
            else -> {
                // Other states keep the current banner content.
            }
        }

        // Show the banner.
        v.visibility = View.VISIBLE
        // This is sent on every observed non-INACTIVE state, including repeats of the same state.
        // It is also sent for OFFER when showUpgradeState has hidden only the list item.
        submitEvent(AnalyticsEvent.Builder(AnalyticsEventKey.CONTENT_SHOWN)
            .put(AnalyticsAttributeKey.TYPE, "safe_navigation_banner_impression")
            .put(AnalyticsAttributeKey.STATUS, state.analyticsConstant)
            .build())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.safe_ride_status_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must be assigned before the observer below, because the show methods read this
        // lateinit field.
        listItemView = view.findViewById(R.id.banner)
        listItemView.iconView.setOnClickListener{
            onDismissClick(view)
        }


        // Observing with viewLifecycleOwner stops updates once the view is destroyed. The same
        // owner's lifecycleScope also cancels pendingJob at that point.
        viewModel.getPackageState().observe(viewLifecycleOwner) {
            this.updateBannerState(view, it)
        }
    }

    private fun showActiveState()
    {
        pendingJob?.cancel()
        listItemView.visibility = View.VISIBLE
        listItemView.iconView.visibility = View.GONE
        listItemView.setTitle(R.string.safety_live_banner_activated)
        // Clears any listener left by the upgrade or pending state, so the active banner does
        // nothing when clicked.
        listItemView.setOnClickListener(null)
        return
    }

    private fun showUpgradeState()
    {
        pendingJob?.cancel()
        // Only the list item is hidden here. The caller still makes the root visible.
        if (FeatureFlags.hideUpgradeOffers) {
            listItemView.visibility = View.GONE
            return
        }

        listItemView.visibility = View.VISIBLE
        listItemView.iconView.visibility = View.VISIBLE
        listItemView.setTitle(R.string.safety_live_banner_upgrade)
        listItemView.setOnClickListener{
            onBannerClick(it)
        }
        return
    }

    private fun showPendingState(v: View)
    {
        pendingJob?.cancel()
        pendingJob = viewLifecycleOwner.lifecycleScope.launch {
            val ctx = v.context
            // If no configuration is found, the chain yields null. The pending title is still
            // shown, but no contact click is attached.
            val paymentConfiguration =
                ctx.appDataManager().getData("CONFIGURATION")
                    .getOrNull() as FeatureAccountConfiguration?

            val rawContact = paymentConfiguration?.get(ConfigKeys.SAFE_RIDE_CONTACT_SETTINGS)
            val pc = rawContact?.let{ SafeRideSubscriptionPackage.parseContactSettings(it) }

            listItemView.visibility = View.VISIBLE
            listItemView.iconView.visibility = View.VISIBLE
            listItemView.setTitle(R.string.safety_live_banner_pending)
            // A listener is attached only when the contact settings parse to a non-null value.
            pc?.let { contact ->
                listItemView.setOnClickListener {
                    it.let {
                        trackAndStart(PaymentAccountContactDetailsActivity.createIntent(v.context, contact))
                    }
                }
            }
        }
        return
    }
}
