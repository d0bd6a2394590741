/*
 * Shows one wallet category's items as swipeable pages with a title and a dot indicator, and hides
 * itself when there is nothing to show. The category comes from the fragment arguments and is
 * passed to the view model. The fragment then collects the view model's UI state for the view's
 * lifecycle. Each Data state rebinds the pager and indicator and records a content-shown event;
 * Empty and Error both hide the whole view.
 */
package com.cytadex.payment.wallet.widget

import app.analytics2.AnalyticsEvent
import analyticsevents.AnalyticsSource
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.commons.extension.getExtra
import com.cytadex.commons.utils.UiUtils
import com.cytadex.commons.utils.isRtl
import com.cytadex.extension.collectWithLifecycle
import com.cytadex.extension.lazyAnalyticsTarget
import com.cytadex.extension.recordEventInFragment
import com.cytadex.payment.wallet.WalletCategory
import app.resources4.SimpleFragment
import app.adapter.plugins.PluginAdapter
import app.resources.LayoutIds
import app.resources.ViewIds
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

class WalletItemsPagerWidget : SimpleFragment(LayoutIds.wallet_items_pager_widget_fragment) {
    private val category by
        lazy(LazyThreadSafetyMode.NONE) {
            // Read on first use, which is in onViewCreated. If the arguments lack a "category"
            // extra, the view cannot be set up and this throws IllegalStateException.
            arguments?.getExtra("category", WalletCategory::class.java)
                ?: throw IllegalStateException(
                    "Have you used ${WalletItemsPagerWidget::class.java.simpleName} newInstance(...)?"
                )
        }

    private val adapterSourceDelegate: Lazy<AnalyticsSource> =
        lazyAnalyticsTarget()

    private lateinit var viewPager: ViewPager2

    private lateinit var indicator: ScrollingPagerIndicator

    private lateinit var adapter: PluginAdapter

    private val viewModel: WalletItemsViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Same view as the indicator field below; this reference is only used to toggle its
        // visibility.
        val indicatorView: View = view.findViewById(ViewIds.indicator)
        viewPager = view.findViewById(ViewIds.view_pager)
        // The direction is set explicitly from the context's RTL check, so the swipe order follows
        // the locale.
        viewPager.layoutDirection =
            if (view.context.isRtl()) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
        viewPager.setPageTransformer(MarginPageTransformer(UiUtils.dpToPixels(requireContext(), 4f)))
        // Starts empty; the first Data state fills it.
        adapter = PluginAdapter(
            emptyList(),
            adapterSourceDelegate.value,
            true
        )

        viewPager.adapter = adapter

        indicator = view.findViewById(ViewIds.indicator)
        indicator.attachToPager(viewPager)
        viewModel.setCategory(category)

        viewModel.uiState.collectWithLifecycle(viewLifecycleOwner) { state ->
            when (state) {
                is WalletItemsViewModel.UiState.Data -> {
                    view.findViewById<TextView>(ViewIds.title).text = state.title
                    val items = state.walletItems
                    // Detach while the items change so the indicator picks up the new page count
                    indicator.detachFromPager()
                    adapter.replaceItems(items)
                    val prevItem = viewPager.currentItem
                    // Keeps the page position valid for the new list: a user on page 3 whose list
                    // shrinks to 2 items lands on page 1.
                    viewPager.currentItem = prevItem.coerceIn(0, adapter.items.size - 1)
                    indicator.attachToPager(viewPager)
                    // A single page needs no indicator, so it is hidden unless there are at least
                    // two items.
                    indicatorView.visibility = if (items.size > 1) View.VISIBLE else View.GONE
                    // Fires on every Data state, so each refresh records another event for this
                    // category.
                    AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.CONTENT_SHOWN).apply {
                        addAttribute(AnalyticsAttributeKey.TYPE, "pager_wallet_items_widget")
                        addAttribute(AnalyticsAttributeKey.ID, category.analyticsType)
                    }.build().let { recordEventInFragment(it) }
                    view.visibility = View.VISIBLE
                }
                is WalletItemsViewModel.UiState.Empty -> view.visibility = View.GONE
                is WalletItemsViewModel.UiState.Error -> view.visibility = View.GONE
            }
        }
    }
}
