/*
 * Shows a wallet fragment with two horizontally paged sections, active and future wallet items,
 * plus an empty state, all driven by the uiState flow of MyWalletViewModel. onViewCreated wires
 * the headers, buttons and pagers once, then collects uiState so each emission rebinds the same
 * adapters and toggles visibility. setupPager runs before any data arrives; bindItems later swaps
 * items into those adapters and keeps the pager position in range. Header, button and
 * content-shown interactions record analytics events through recordEventInFragment.
 */
package com.cytadex.app.wallet.widget

import app.analytics2.AnalyticsEvent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import app.resources4.SimpleFragment
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.app.LayoutIds
import com.cytadex.app.StringResourceIds
import com.cytadex.app.ViewIds
import com.cytadex.commons.utils.UiUtils
import com.cytadex.commons.utils.isRtl
import com.cytadex.design.view.list.ListItemView
import com.cytadex.extension.collectWithLifecycle
import com.cytadex.extension.lazyAnalyticsTarget
import com.cytadex.extension.recordEventInFragment
import com.cytadex.payment.wallet.widget.MyWalletViewModel
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator
import app.adapter.plugins.PluginAdapter
import app.adapter.plugins.WalletItem

/** Displays active and future wallet items. */
class ArrivaMyWalletWidget : SimpleFragment(LayoutIds.arriva_my_wallet_widget_fragment) {

    /**
     * Section containers and adapters are assigned in onViewCreated and reused for every state
     * emission; reading them before that throws UninitializedPropertyAccessException.
     */
    private lateinit var activeItemsView: View
    private lateinit var activeItemsAdapter: PluginAdapter

    private lateinit var futureItemsView: View
    private lateinit var futureItemsAdapter: PluginAdapter

    /**
     * Shown only for the Empty state; Data always hides it.
     */
    private lateinit var emptyStateView: View

    private val viewModelDelegate by viewModels<MyWalletViewModel>()

    /**
     * Its value is handed to both adapters, so both sections share one analytics target.
     */
    private val dependencyLazy = lazyAnalyticsTarget()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activeItemsView = view.requireViewById(ViewIds.active)

        val activeHeaderView: ListItemView = activeItemsView.requireViewById(ViewIds.header)
        activeHeaderView.setTitle(StringResourceIds.wallet_glimble_active_tickets_title)
        activeHeaderView.setAccessoryView(LayoutIds.arriva_wallet_active_list_item_accessory_button)
        // Relies on setAccessoryView having set accessoryView; a null here throws. The Data branch
        // later casts this same view to TextView, so the inflated accessory layout must be a
        // TextView or subclass.
        activeHeaderView.accessoryView!!.setOnClickListener {
            startActivity(WalletActivityHost.newActiveItemsIntent(requireContext()))
        }

        futureItemsView = view.requireViewById(ViewIds.future)

        val futureHeaderView: ListItemView = futureItemsView.requireViewById(ViewIds.header)
        futureHeaderView.setTitle(StringResourceIds.wallet_glimble_future_tickets_title)
        futureHeaderView.setAccessoryView(LayoutIds.arriva_wallet_future_list_item_accessory_button)
        futureHeaderView.accessoryView!!.setOnClickListener {
            recordEventInFragment(AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK).apply {
                addAttribute(AnalyticsAttributeKey.TYPE, "wallet_show_all_clicked")
                addAttribute(AnalyticsAttributeKey.SOURCE, "arriva_wallet_future_items")
            }.build())
            startActivity(WalletActivityHost.newFutureItemsIntent(requireContext()))
        }

        // Both adapters start empty and are only filled later by bindItems.
        activeItemsAdapter = PluginAdapter(emptyList(), dependencyLazy.value, true)
        futureItemsAdapter = PluginAdapter(emptyList(), dependencyLazy.value, true)

        setupPager(activeItemsView, activeItemsAdapter)
        setupPager(futureItemsView, futureItemsAdapter)

        emptyStateView = view.requireViewById(ViewIds.empty_state)

        val emptyStateButton: Button = view.requireViewById(ViewIds.plan_trip_button)
        emptyStateButton.setOnClickListener {
            recordEventInFragment(AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK).apply {
                addAttribute(AnalyticsAttributeKey.TYPE, "arriva_wallet_plan_trip_clicked")
            }.build())
            startActivity(viewModelDelegate.findPlanTripActivityIntent(view.context))
        }

        // Collected with viewLifecycleOwner, so collection is tied to this view instance rather
        // than the fragment.
        viewModelDelegate.uiState.collectWithLifecycle(viewLifecycleOwner) { uiState ->
            when (uiState) {

                is MyWalletViewModel.UiState.Data -> {
                    // A null list and an empty list are treated the same: the section is hidden.
                    // With 3 active items the header accessory text is formatted with 3.
                    uiState.activeWalletItems?.takeIf { it.isNotEmpty() }?.let { activeItems ->
                        bindItems(activeItemsView, activeItems, activeItemsAdapter)

                        val headerView: ListItemView = activeItemsView.requireViewById(ViewIds.header)
                        val accessoryView = headerView.accessoryView as TextView
                        accessoryView.text = requireContext().getString(StringResourceIds.wallet_glimble_active_ticket_number, activeItems.size)

                        activeItemsView.isVisible = true

                        // Recorded on every Data emission that has active items, so repeated
                        // emissions record repeated events.
                        val event = AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.CONTENT_SHOWN).apply {
                            addAttribute(AnalyticsAttributeKey.TYPE, "arriva_wallet_active_items")
                        }.build()

                        recordEventInFragment(event)
                    } ?: run {
                        activeItemsView.isGone = true
                    }

                    uiState.futureWalletItems?.takeIf { it.isNotEmpty() }?.let { futureItems ->
                        bindItems(futureItemsView, futureItems, futureItemsAdapter)

                        futureItemsView.isVisible = true

                        val event = AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.CONTENT_SHOWN).apply {
                            addAttribute(AnalyticsAttributeKey.TYPE, "arriva_wallet_future_items")
                        }.build()

                        recordEventInFragment(event)
                    } ?: run {
                        futureItemsView.isGone = true
                    }

                    // Data hides the empty state whatever the lists contain; the root view is made
                    // visible again in case an earlier Hide had hidden it.
                    emptyStateView.isGone = true
                    view.isVisible = true
                }

                is MyWalletViewModel.UiState.Empty -> {
                    activeItemsView.isGone = true
                    futureItemsView.isGone = true
                    emptyStateView.isVisible = true
                    view.isVisible = true
                }

                is MyWalletViewModel.UiState.Hide -> {
                    // Only the root is hidden; the sections keep their last bound state until the
                    // next Data or Empty.
                    view.isGone = true
                }
            }
        }
    }

    private fun setupPager(
        containerView: View,
        adapter: PluginAdapter,
    ) {
        val viewPager: ViewPager2 = containerView.requireViewById(ViewIds.view_pager)
        // Direction is set explicitly from the context's RTL flag, so paging follows the reading
        // direction.
        viewPager.layoutDirection = if (containerView.context.isRtl()) {
            View.LAYOUT_DIRECTION_RTL
        } else {
            View.LAYOUT_DIRECTION_LTR
        }

        // Adds a 4dp gap between pages, converted to pixels for the transformer.
        viewPager.setPageTransformer(MarginPageTransformer(UiUtils.dipToPixels(requireContext(), 4.0f).toInt()))
        viewPager.adapter = adapter

        val scrollingPagerIndicator: ScrollingPagerIndicator = containerView.requireViewById(ViewIds.indicator)
        // Attached while the adapter is still empty; bindItems reattaches once real items exist.
        scrollingPagerIndicator.attachToPager(viewPager)
    }

    /**
     * bindItems needs no fragment state; it works only on the view and adapter passed in.
     */
    private companion object {
        private fun bindItems(
            view: View,
            items: List<WalletItem>,
            adapter: PluginAdapter,
        ) {
            val scrollingPagerIndicator: ScrollingPagerIndicator = view.requireViewById(ViewIds.indicator)
            val viewPager: ViewPager2 = view.requireViewById(ViewIds.view_pager)

            // Detached before the items change and reattached after, so the indicator picks up the
            // new page count.
            scrollingPagerIndicator.detachFromPager()

            adapter.replaceItems(items)

            // Clamps the old position into the new range: position 4 with 2 new items becomes
            // coerceIn(0, 1) = 1. An empty list would give coerceIn(0, -1), which throws, so
            // callers pass only non-empty lists.
            viewPager.currentItem = viewPager.currentItem.coerceIn(0, adapter.items.size - 1)
            scrollingPagerIndicator.attachToPager(viewPager)

            // A single page needs no indicator, so it is hidden for one item and shown for two or
            // more.
            scrollingPagerIndicator.isGone = items.size <= 1
        }
    }
}
