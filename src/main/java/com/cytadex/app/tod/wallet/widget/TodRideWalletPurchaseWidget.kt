/*
 * Renders the wallet's ride-purchase widget from the view model's UI state. A hidden state
 * collapses the whole view. A shown state binds an optional profile certificate status line and a
 * list of rows placed by position: taxi providers first, then shuttle providers, then one
 * subscription row if it is supported. Every emission rebinds all rows and records fresh
 * impression analytics.
 */
package com.cytadex.app.tod.wallet.widget

import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.TextView
import android.content.res.ColorStateList
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import actions.ActionClickListener
import app.analytics2.AnalyticsEvent
import app.converter.ProfileCertificateHelper
import collections.CollectionUtils
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.app.R
import com.cytadex.app.home.dashboard.ClaimClickListener
import com.cytadex.app.home.lines.favorites.ClickDispatcher
import com.cytadex.app.taxi.TaxiUtils
import com.cytadex.commons.utils.UiUtils
import com.cytadex.design.view.list.ListItemView
import com.cytadex.extension.recordEventInFragment
import com.cytadex.extension.collectWithLifecycle
import app.resources4.SimpleFragment
import app.image.glide2.ImageLoader
import app.analytics.tap.MarketingEvent
import paymentcertificates.PaymentCertificateStatusUtils

class TodRideWalletPurchaseWidget : SimpleFragment(R.layout.tod_wallet_purchase_widget) {

    /**
     * The view model is scoped to this fragment, so it survives view recreation while the
     * collection below restarts with each new view.
     */
    private val viewModel by viewModels<TodRideWalletPurchaseWidgetViewModel>()

    /**
     * These lateinit views are set only in onViewCreated, so the state callback must not run
     * before that.
     */
    private lateinit var listView: ViewGroup
    private lateinit var profileStatusView: TextView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listView = view.findViewById(R.id.list_view)
        profileStatusView = view.findViewById(R.id.status_view)

        // The collection is tied to viewLifecycleOwner, so it stops with the view. Because each
        // emission rewrites listeners, texts and visibility, repeated states leave the view
        // consistent.
        viewModel.uiState.collectWithLifecycle(viewLifecycleOwner) { state ->
            when (state) {
                is TodWidgetState.HiddenWidgetState -> {
                    // Only the root is hidden; the list and status line keep their last binding
                    // until a shown state arrives.
                    view.visibility = GONE
                }

                is TodWidgetState.ShownWidgetState -> {
                    val taxiProviders = state.taxiProviders
                    val shuttleProviders = state.shuttleProviders
                    val isSubscriptionSupported = state.isTodSubscriptionSupported

                    // A null profile hides the status line through the run branch below.
                    state.accountProfile?.let { accountProfile ->
                        val certificateStatus = accountProfile.certificateStatus
                        ProfileCertificateHelper.bindStatusText(profileStatusView, certificateStatus)
                        profileStatusView.setOnClickListener(ClaimClickListener(4, this, accountProfile))
                        profileStatusView.isVisible = true

                        // This impression event is recorded on every shown-state emission that has
                        // a profile, not once per view.
                        val event = AnalyticsEvent.Builder(AnalyticsEventKey.CONTENT_SHOWN).apply {
                            addAttribute(AnalyticsAttributeKey.TYPE, "tod_profile_issue_impression")
                            addAttribute(
                                AnalyticsAttributeKey.STATUS,
                                PaymentCertificateStatusUtils.getAnalyticsValue(certificateStatus)
                            )
                        }.build()
                        recordEventInFragment(this@TodRideWalletPurchaseWidget, event)
                    } ?: run {
                        profileStatusView.isVisible = false
                    }

                    // With nothing to list, only the list is hidden; the root still becomes
                    // visible below, so the status line can show alone.
                    if (shuttleProviders.isEmpty() && taxiProviders.isEmpty() && !isSubscriptionSupported) {
                        listView.visibility = GONE
                    } else {
                        // The if expression binds as a whole term. For example, 2 taxi providers,
                        // 1 shuttle provider and subscription support give 2 + 1 + 1 = 4 rows:
                        // positions 0–1 are taxi, 2 is shuttle and 3 is subscription.
                        val extraItemsCount = shuttleProviders.size + taxiProviders.size + if (isSubscriptionSupported) 1 else 0

                        val event = AnalyticsEvent.Builder(AnalyticsEventKey.CONTENT_SHOWN).apply {
                            addAttribute(AnalyticsAttributeKey.TYPE, "wallet_tod_purchase_widget")
                            addAttribute(
                                AnalyticsAttributeKey.PROVIDER,
                                (taxiProviders.map { it.id } + shuttleProviders.map { it.analyticsKey })
                                    .joinToString { it.toString() }
                            )
                        }.build()
                        recordEventInFragment(this, event)

                        // This must run before the loops, which call getChildAt for every position
                        // up to extraItemsCount - 1.
                        UiUtils.ensureChildCount(listView, R.layout.tod_wallet_purchase_widget_item, 0, extraItemsCount)

                        for ((index, provider) in taxiProviders.withIndex()) {
                            val listItemView = listView.getChildAt(index)
                            val item = listItemView.findViewById<ListItemView>(R.id.item)
                            val config = provider.dashboardConfig
                            // A taxi provider without a dashboard config keeps its slot but is
                            // hidden, so shuttle rows still start at taxiProviders.size.
                            if (config == null) {
                                listItemView.visibility = GONE
                            } else {
                                // Kind 0 with the row view and the provider matches the casts that
                                // TodRideWalletClickListener makes for that kind.
                                listItemView.setOnClickListener(TodRideWalletClickListener(this, listItemView, provider, 0))
                                // The same box icon serves as both placeholder and error image, so
                                // a missing or failed image still shows it.
                                ImageLoader.loadImageForView(item.iconView, provider.smallImage)
                                    .placeholder(R.drawable.ic_taxi_box_24_on_surface_emphasis_low)
                                    .error(R.drawable.ic_taxi_box_24_on_surface_emphasis_low)
                                    .into(item.iconView)
                                item.title = config.title
                                item.subtitle = config.subtitle
                                TaxiUtils.bindText(item.accessoryView as TextView, config.action)
                                item.visibility = VISIBLE
                                listItemView.visibility = VISIBLE
                            }

                            // Track marketing
                            if (!CollectionUtils.isEmpty(provider.polygons)) {
                                MarketingEvent.Builder("tod_polygon_se").apply {
                                    putAttribute(provider.id, "provider_id")
                                }.track(requireContext())
                            }
                        }
                        for ((index, todShuttleTicketProvider) in shuttleProviders.withIndex()) {
                            // Shuttle rows are offset past all taxi slots, including hidden ones.
                            val listItemView = listView.getChildAt(taxiProviders.size + index)
                            val item = listItemView.findViewById<ListItemView>(R.id.item)

                            listItemView.setOnClickListener(ClickDispatcher(2, this, todShuttleTicketProvider))
                            item.setIcon(todShuttleTicketProvider.iconResId)
                            item.title = getString(todShuttleTicketProvider.titleResId)
                            item.subtitle = getString(todShuttleTicketProvider.subTitleResId)
                            (item.accessoryView as TextView).apply {
                                text = getString(todShuttleTicketProvider.actionResId)
                                // Each shuttle provider tints its own action label.
                                ViewCompat.setBackgroundTintList(this, ColorStateList.valueOf(todShuttleTicketProvider.backgroundTint))
                            }
                            item.visibility = VISIBLE
                            listItemView.visibility = VISIBLE
                        }

                        if (isSubscriptionSupported) {
                            // The subscription row always takes the last slot, after every taxi
                            // and shuttle row.
                            val pos = taxiProviders.size + shuttleProviders.size
                            val listItemView = listView.getChildAt(pos)
                            val item = listItemView.findViewById<ListItemView>(R.id.item)

                            listItemView.setOnClickListener(ActionClickListener(this@TodRideWalletPurchaseWidget, 15))
                            item.setTitle(R.string.wallet_tod_rides_subscription_manage_title)
                            item.setSubtitle(R.string.wallet_tod_rides_subscription_manage_subtitle)
                            (item.accessoryView as TextView).apply {
                                setText(R.string.wallet_tod_rides_subscription_manage_cta)
                            }
                            item.visibility = VISIBLE
                            listItemView.visibility = VISIBLE
                        }
                        // This is set explicitly because an earlier emission may have hidden the
                        // list.
                        listView.visibility = VISIBLE
                    }
                    // This restores the root after a previous HiddenWidgetState set it to GONE.
                    view.visibility = VISIBLE
                }
            }
        }
    }

}
