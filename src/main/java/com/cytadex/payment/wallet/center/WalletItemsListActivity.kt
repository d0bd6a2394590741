/*
 * Lists the wallet items of one category, which is read from the start intent, and shows an empty
 * message when there are none or loading fails. The view model is given the category first. Its UI
 * state is then collected with the activity's lifecycle, and each state sets the title and swaps
 * the list's adapter. A swipe asks the view model to reload with its cache invalidated. Callers
 * build the intent with createStartIntent so the category is stored where this class reads it.
 */
package com.cytadex.payment.wallet.center

import app.recycler.BaseAdapter2
import app.ui.alert.AlertMessageItem
import app.analytics2.AnalyticsRecordable
import app.analytics2.AnalyticsReporter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.resource.TypeMarker
import com.cytadex.CytadexActivity2
import com.cytadex.analytics.AnalyticsFlowKey
import com.cytadex.braze.BrazeScreen
import com.cytadex.commons.extension.getParcelableExtraCompat
import com.cytadex.extension.collectWithLifecycle
import com.cytadex.extension.createFlowAnalyticsRecorder
import com.cytadex.payment.wallet.WalletCategory
import com.cytadex.payment.wallet.widget.WalletItemsViewModel
import com.cytadex.payment.wallet.widget.WalletItemsViewModel.UiState
import drawables.DrawableUtils
import kotlin.LazyThreadSafetyMode
import app.resources.AttrIds
import app.resources.DrawableIds
import app.resources.LayoutIds
import app.resources.StringIds
import app.resources.ViewIds
import app.util3.AttributeUtils
import app.adapter.plugins.PluginAdapter

@TypeMarker
@BrazeScreen
class WalletItemsListActivity : CytadexActivity2(), AnalyticsRecordable {

    lateinit var recyclerView: RecyclerView
    lateinit var swipeRefreshLayout: SwipeRefreshLayout

    override val analyticsRecorder: AnalyticsReporter = createFlowAnalyticsRecorder { AnalyticsFlowKey.WALLET_ITEMS_LIST_ACTIVITY }

    private val viewModelProvider = viewModels<WalletItemsViewModel>()

    /**
     * Resolved once from the intent; if the extra is missing, the first read, in onCreate, throws
     * IllegalStateException. Mode NONE does no locking, so reads must come from one thread.
     */
    private val categoryProvider: WalletCategory by lazy(LazyThreadSafetyMode.NONE) {
        intent?.getParcelableExtraCompat(EXTRA_CATEGORY, WalletCategory::class.java)
            ?: error("Have you used WalletItemsListActivity.createStartIntent(...)?")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentViewWithWindowInsets(LayoutIds.wallet_items_list_activity)
        initializeDefaultActionBar()

        swipeRefreshLayout = requireViewById<SwipeRefreshLayout>(ViewIds.swipe_refresh_layout).apply {
            setColorSchemeColors(AttributeUtils.resolveAttribute2(context, AttrIds.colorSecondary).data)
            // Pull to refresh passes invalidateCache = true, and the spinner is cleared once the
            // resulting state arrives.
            setOnRefreshListener { viewModelProvider.value.refreshItems(invalidateCache = true) }
        }

        recyclerView = requireViewById<RecyclerView>(ViewIds.recycler_view).apply {
            layoutManager = LinearLayoutManager(context)
            // Gives the list an adapter until the first state replaces it.
            adapter = BaseAdapter2()
        }

        viewModelProvider.value.setCategory(categoryProvider)

        viewModelProvider.value.uiState.collectWithLifecycle(this) { uiState ->
            when (uiState) {
                is UiState.Data -> {
                    setTitle(uiState.title)
                    // Each Data state installs a new adapter built from the full item list rather
                    // than updating the old one.
                    recyclerView.setAdapter(PluginAdapter(uiState.walletItems, analyticsRecorder, false))
                }

                is UiState.Empty -> {
                    setTitle(uiState.title)
                    showEmptyState()
                }

                is UiState.Error -> {
                    // An error state carries no title, so one is picked from the category. This
                    // when has no else branch, and neither does the one in showEmptyState, so both
                    // must cover every WalletCategory value and a new category needs a branch in
                    // each.
                    setTitle(
                        when (categoryProvider) {
                            WalletCategory.ACTIVE -> StringIds.wallet_active_tickets_title
                            WalletCategory.QUICK_PURCHASE -> StringIds.wallet_buy_again_title
                            WalletCategory.HISTORY -> StringIds.wallet_purchase_history_title
                            WalletCategory.FUTURE -> StringIds.wallet_glimble_future_tickets_title
                            WalletCategory.RECOMMENDED -> StringIds.wallet_recommended_tickets_title
                            WalletCategory.RECURRING_RIDES -> StringIds.tod_passenger_rides_center_recurring_tab
                        },
                    )
                    showEmptyState()
                }
            }

            // Runs after every state, including the first, so a spinner started by a swipe stops
            // whatever the outcome.
            swipeRefreshLayout.isRefreshing = false
        }
    }

    private fun showEmptyState() {
        // Shows the empty-wallet image and a category-specific message; a string id of 0 gives a
        // null message instead of being passed to getText.
        val alertMessageItem = AlertMessageItem(
            DrawableUtils.getDrawable(this, DrawableIds.img_empty_wallet),
            when(categoryProvider) {
                WalletCategory.ACTIVE -> StringIds.wallet_active_tickets_empty
                WalletCategory.QUICK_PURCHASE -> StringIds.wallet_buy_again_ticket_empty
                WalletCategory.HISTORY -> StringIds.wallet_purchase_history_empty
                WalletCategory.FUTURE -> StringIds.wallet_future_ticket_empty
                WalletCategory.RECOMMENDED -> StringIds.wallet_recommended_tickets_empty
                WalletCategory.RECURRING_RIDES -> StringIds.tod_passenger_rides_center_recurring_orders_empty_message
            }.takeUnless { it == 0 }?.let(::getText),
            null,
        )
        // The single alert item replaces the whole list as the recycler's adapter.
        recyclerView.setAdapter(alertMessageItem)
    }

    companion object StartIntentBuilder {
        private const val EXTRA_CATEGORY = "category"

        fun createStartIntent(context: Context, category: WalletCategory): Intent =
            Intent(context, WalletItemsListActivity::class.java).apply {
                // Enums are also Serializable, so the cast selects the Parcelable overload of
                // putExtra, matching the Parcelable read in categoryProvider.
                putExtra(EXTRA_CATEGORY, category as Parcelable)
            }
    }
}
