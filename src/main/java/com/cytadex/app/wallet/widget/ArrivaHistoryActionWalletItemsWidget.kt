/*
 * Shows or hides a history wallet-category widget according to the visibility values the view
 * model emits, and logs a content-shown analytics event whenever it is shown. The button's click
 * listener is attached once when the view is created, before collection begins.
 */
package com.cytadex.app.wallet.widget

import app.analytics2.AnalyticsEvent
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.viewModels
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.app.R
import com.cytadex.app.actions.ActionClickListener
import com.cytadex.extension.collectWithLifecycle
import com.cytadex.extension.recordEventInFragment
import com.cytadex.payment.wallet.WalletCategory
import com.cytadex.payment.wallet.widget.WalletItemsActionViewModel
import com.cytadex.payment.wallet.widget.WalletVisibility
import app.resources4.SimpleFragment

class ArrivaHistoryActionWalletItemsWidget :
    SimpleFragment(R.layout.arriva_history_action_wallet_items_widget) {

    /**
     * viewModels() scopes this to the fragment, so it outlives configuration changes while the
     * fragment exists.
     */
    private val viewModel: WalletItemsActionViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<Button>(R.id.history_action_button)
            .setOnClickListener(ActionClickListener(4, this, view))

        // Passing viewLifecycleOwner rather than the fragment ties collection to the view's
        // lifetime instead of the fragment's.
        viewModel.widgetUiModel.collectWithLifecycle(viewLifecycleOwner) {
            when (it) {
                WalletVisibility.Show -> {
                    // The event is built and recorded on every Show emission, so repeated Show
                    // values log repeated events.
                    val builder = AnalyticsEvent.Builder(AnalyticsEventKey.CONTENT_SHOWN)
                    builder.addString(AnalyticsAttributeKey.TYPE, "wallet_open_category_widget")
                    builder.addData(AnalyticsAttributeKey.ID, WalletCategory.HISTORY)
                    val event = builder.build()
                    recordEventInFragment(event)
                    view.visibility = View.VISIBLE
                }

                // GONE also frees the widget's layout space, and hiding logs no analytics event.
                WalletVisibility.Hide -> view.visibility = View.GONE
            }
        }
    }
}
