/*
 * Builds the settings row for notifying the driver about accessibility needs, inside an account
 * activity. getConfigurationState reads the state of the app data part stored under the same key
 * that getAppDataPartKeys returns. bindItemView shows the row for a payment context and picks its
 * look from the account status: connected and blacklisted accounts get a row that cannot be
 * tapped, while any other status gets a join row whose tap calls onJoinClicked.
 */
package com.cytadex.app.accessibility

import accountservices.BaseAccountActivity
import android.view.View
import com.cytadex.app.DrawableResources2
import com.cytadex.app.StringResourceIds
import com.cytadex.design.view.list.ListItemView
import com.cytadex.payment.account.model.PaymentAccountContextStatus

class NotifyDriverAccessibilitySettings : BaseAccountActivity() {

    override fun getConfigurationState(): String? =
        AppDataPartsProvider.getAppDataPart<AccessibilityConfiguration>("ACCESSIBILITY_CONFIGURATION").state

    override fun shouldShowInSettings(): Boolean = true

    override fun bindItemView(itemView: ListItemView, paymentContext: String, status: PaymentAccountContextStatus?) {
        itemView.setIcon(DrawableResources2.ic_bus_accessible_notify_24_on_sutface_emphasis_high)
        itemView.setTitle(StringResourceIds.settings_accessibility_notify_driver_title)
        // The row is made visible before the status is checked, so it shows for every status.
        itemView.visibility = View.VISIBLE
        when (status) {
            PaymentAccountContextStatus.CONNECTED -> {
                itemView.setSubtitle(StringResourceIds.payment_my_account_services_connected)
                // Each branch sets the subtitle, decoration, accessory and click state itself, so
                // nothing is left over from an earlier bind with another status.
                itemView.setIconTopEndDecorationDrawable(0)
                itemView.setAccessoryDrawable(0)
                itemView.isClickable = false
                // Clearing the listener removes a join handler set by an earlier bind.
                itemView.setOnClickListener(null)
                return
            }
            PaymentAccountContextStatus.BLACKLIST -> {
                itemView.setSubtitle(StringResourceIds.payment_my_account_services_blacklist_not_tappable)
                itemView.setIconTopEndDecorationDrawable(DrawableResources2.ic_alert_ring_16_critical)
                itemView.setAccessoryDrawable(0)
                itemView.isClickable = false
                itemView.setOnClickListener(null)
                return
            }
            // Missing, disconnected or incomplete accounts fall through to the "join" state
            null, PaymentAccountContextStatus.DISCONNECTED, PaymentAccountContextStatus.INCOMPLETE -> Unit
        }
        // Only null, DISCONNECTED and INCOMPLETE reach this point, because the other two branches
        // return early.
        itemView.setSubtitle(StringResourceIds.payment_my_account_services_join)
        itemView.setIconTopEndDecorationDrawable(0)
        itemView.setAccessoryDrawable(DrawableResources2.ic_arrow_end_24_on_surface_emphasis_medium)
        // Only the join row sets a content description.
        itemView.contentDescription = getString(StringResourceIds.voiceover_settings_accessibility_notify_driver_title)
        itemView.isClickable = true
        // The lambda keeps the paymentContext and status from this bind, so a tap passes those
        // values on to onJoinClicked.
        itemView.setOnClickListener { onJoinClicked(paymentContext, status) }
    }

    override fun getAppDataPartKeys(): Set<String> = setOf(
        "ACCESSIBILITY_CONFIGURATION",
    )
}
