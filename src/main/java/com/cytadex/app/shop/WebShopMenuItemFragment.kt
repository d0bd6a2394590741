/*
 * Shows or hides a web-shop menu item and sets its click behaviour by combining two view-model
 * flows. The configuration collector records whether the item is enabled in a local flag. The
 * account-state collector reads that flag each time it runs, so whichever collector emits last
 * decides the item's visibility. Both collectors are tied to the view lifecycle.
 */
package com.cytadex.app.shop

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.resources4.SimpleFragment
import app.clicks.ClickHandler
import com.cytadex.app.R
import com.cytadex.app.ads.reward.ActionClickListener
import com.cytadex.design.view.list.ListItemView
import com.cytadex.extension.collectWithLifecycle
import com.cytadex.payment.webshop.WebShopViewModel
import keys.TicketingKeys

class WebShopMenuItemFragment : SimpleFragment(R.layout.webshop_menu_item_fragment) {
    val viewModel: WebShopViewModel by viewModels()

    /**
     * Assigned in onViewCreated before either collector starts, so the lambdas can use it.
     */
    lateinit var menuItem: ListItemView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        menuItem = view.findViewById(R.id.menu_item)
        // Starts false, so account states that arrive before any configuration keep the item
        // hidden.
        var configEnabled = false

        collectWithLifecycle(viewModel.configurationFlow, viewLifecycleOwner) { config ->
            // Menu item (visibility)
            val enabled = config.getOrNull()?.getBoolean(TicketingKeys.TICKETING_WEBSHOP_MENU_ITEM_ENABLED) ?: false
            configEnabled = enabled
            menuItem.visibility = if (enabled) View.VISIBLE else View.GONE
        }

        // A Connected state gets a ClickHandler, and a Disconnected state gets an
        // ActionClickListener built with its paymentContext.
        collectWithLifecycle(viewModel.paymentAccountState, viewLifecycleOwner) { state ->
            when (state) {
                is WebShopViewModel.PaymentAccountState.Connected ->
                    menuItem.setOnClickListener(ClickHandler(this, 9))
                is WebShopViewModel.PaymentAccountState.Disconnected ->
                    menuItem.setOnClickListener(ActionClickListener(4, this, state.paymentContext))
                // A null state keeps whatever click listener was set before.
                null -> {}
            }

            // Both collectors set visibility; the account state only shows the item when the config enables it.
            // A null account state hides the item even when the config enables it.
            menuItem.visibility = if (state == null || !configEnabled) View.GONE else View.VISIBLE
        }
    }
}
