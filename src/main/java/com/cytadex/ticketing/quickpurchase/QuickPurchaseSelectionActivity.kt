/*
 * Lists quick purchase items loaded through QuickPurchaseSelectionViewModel. onCreate sets the
 * layout and toolbar, then starts a coroutine that awaits loadQuickPurchaseInfo and folds its
 * Result. On success it shows or hides the disclaimer button and fills the RecyclerView. On
 * failure it passes the throwable to ErrorCodes.handleError. Rows bind the item title and subtitle
 * and share one click listener, and both ticket decorations use the same 10 dp spacing.
 */
package com.cytadex.ticketing.quickpurchase

import ticketholder.LayoutListAdapter
import ticketholder.SparseViewHolder
import app.analytics2.AnalyticsRecordable
import android.os.Bundle
import android.widget.Button
import androidx.activity.viewModels
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import androidx.camera.core.impl.g0_2
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.cytadex.CytadexActivity2
import com.cytadex.app.ads.reward.MultiActionClickListener
import com.cytadex.commons.utils.UiUtils
import com.cytadex.design.view.list.ListItemView
import com.cytadex.extension.createFlowAnalyticsRecorder
import com.cytadex.feature.settings.metro.progress.ProgressConstantProvider
import com.cytadex.ticketing.quickpurchase.model.QuickPurchaseDisclaimer
import com.cytadex.ticketing.quickpurchase.model.QuickPurchaseItem
import app.request.ErrorCodes
import kotlinx.coroutines.launch
import recycler.ItemAdapterBase
import recycler.TicketEdgeDecoration
import recycler.TicketSpacingDecoration
import app.resources9.Layouts
import app.resources9.ViewIds

/**
 * Screen to display a list of Quick purchase items
 */
class QuickPurchaseSelectionActivity : CytadexActivity2(), AnalyticsRecordable {
    /**
     * Exposed through AnalyticsRecordable and created once for each activity instance.
     */
    override val analyticsRecorder = createFlowAnalyticsRecorder(ProgressConstantProvider(2))

    /**
     * One instance is shared by every row of QuickPurchaseItemAdapter, so clicks on all rows reach
     * the same listener.
     */
    private val itemClickListener = g0_2(this, 20)
    /**
     * viewModels() scopes the view model to this activity, but onCreate still calls
     * loadQuickPurchaseInfo again after each recreation.
     */
    private val viewModel: QuickPurchaseSelectionViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentViewWithWindowInsets(Layouts.quick_purchase_selection_activity)
        findViewById<Toolbar>(ViewIds.tool_bar).setupToolBar()

        // lifecycleScope runs on the main dispatcher and is cancelled when the activity is
        // destroyed, so the view updates after the suspending load happen on the main thread.
        lifecycleScope.launch {
            viewModel.loadQuickPurchaseInfo().fold({ quickPurchaseInfo ->
                with(quickPurchaseInfo) {
                    findViewById<Button>(ViewIds.disclaimer).setupDisclaimer(this@QuickPurchaseSelectionActivity, disclaimer)
                    findViewById<RecyclerView>(ViewIds.recycler_view).setupAsTicketsList(
                        adapter = if (purchaseItems.isEmpty()) {
                            ItemAdapterBase(Layouts.quick_purchase_selection_empty_state)
                        } else {
                            QuickPurchaseItemAdapter(purchaseItems, Layouts.quick_purchase_selection_item, itemClickListener)
                        }
                    )
                }
            }, { throwable ->
                ErrorCodes.handleError(this@QuickPurchaseSelectionActivity, throwable)
            })
        }
    }

    private fun RecyclerView.setupAsTicketsList(adapter: RecyclerView.Adapter<*>) {
        // The 10 dp value is converted with this activity's resources and reused for both
        // decorations, so edge and inter-item spacing stay equal.
        val spacing = UiUtils.dpToPixels(this@QuickPurchaseSelectionActivity.resources, 10f)
        i(TicketSpacingDecoration.create(spacing))
        i(TicketEdgeDecoration.create(spacing))

        // The decorations are added before the adapter is attached.
        setAdapter(adapter)
    }

    private fun Toolbar.setupToolBar() {
        // Setup toolbar
        setSupportActionBar(this)
        supportActionBar?.o(true)
    }

    private fun Button.setupDisclaimer(activity: QuickPurchaseSelectionActivity, disclaimer: QuickPurchaseDisclaimer?) {
        // A null disclaimer sets the button to GONE, so it takes no layout space. Otherwise the
        // button is made visible and its clicks go to a MultiActionClickListener that holds the
        // disclaimer.
        if (disclaimer != null) {
            this.setOnClickListener(MultiActionClickListener(5, activity, disclaimer))
            isVisible = true
        } else {
            isGone = true
        }
    }

    /**
     * A [RecyclerView.Adapter] which holds [QuickPurchaseItem], each row has title, subtitle and a click listener
     */
    class QuickPurchaseItemAdapter(
        quickPurchaseItems: List<QuickPurchaseItem>,
        @LayoutRes layout: Int,
        itemClickListener: LayoutListAdapter.ItemClickListener<QuickPurchaseItem>
    ) : LayoutListAdapter<QuickPurchaseItem>(quickPurchaseItems, layout, itemClickListener) {
        /**
         * Looks up the ListItemView on every bind and sets only the title and subtitle. Clicks are
         * handled by the listener passed to LayoutListAdapter.
         */
        override fun bindItem(holder: SparseViewHolder, item: QuickPurchaseItem) {
            val quickPurchaseItem = holder.itemView.findViewById<ListItemView>(ViewIds.selection_item)
            with(quickPurchaseItem) {
                setTitle(item.title)
                setSubtitle(item.subtitle)
            }
        }
    }
}
