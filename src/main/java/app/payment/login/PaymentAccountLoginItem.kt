/*
 * Builds a payment login entry for the account screen. It reads its payment context from the app
 * configuration and draws a list row according to the account's connection status. bindItem sets
 * the icon and title first, then lets the status choose the subtitle, decorations, clickability
 * and click listener.
 */
package app.payment.login

import account.BaseAccountActivity
import android.view.View
import app.resources.DrawableIds
import app.resources.StringIds
import com.braze.ui.inappmessage.f_2
import com.cytadex.app.tod.wallet.widget.TodRideWalletClickListener
import com.cytadex.design.view.list.ListItemView
import com.cytadex.payment.account.model.PaymentAccountContextStatus
import app.converters.ConfigKeys
import config.AppConfiguration

class PaymentAccountLoginItem : BaseAccountActivity() {

    /**
     * This is the only data part requested. Its key must match the one paymentContext passes to
     * getAppDataPart.
     */
    override val dataPartKeys: Set<String> get() = setOf("CONFIGURATION")

    override val isEnabled: Boolean get() = true

    /**
     * Returns the value stored under LOGIN_PAYMENT_CONTEXT. The type is nullable, so the
     * configuration may hold no value.
     */
    override val paymentContext: String? get() = getAppDataPart<AppConfiguration>("CONFIGURATION").get(ConfigKeys.LOGIN_PAYMENT_CONTEXT)

    override fun bindItem(itemView: ListItemView, paymentContext: String, status: PaymentAccountContextStatus?) {
        // Set logo.
        itemView.setIcon(DrawableIds.img_logo_broward_24)

        // Set title.
        val title = getString(StringIds.payment_login_genfare_title_broward)
        itemView.setTitle(title)

        // The row is made visible before the status branches, so it shows in every case below.
        itemView.setVisibility(View.VISIBLE)
        when (status) {

            // Connected.
            PaymentAccountContextStatus.CONNECTED -> {

                itemView.setSubtitle(StringIds.payment_my_account_services_connected)
                // Passing 0 clears the decoration, so a view bound earlier as BLACKLIST loses its
                // alert ring.
                itemView.setIconTopEndDecorationDrawable(0)
                itemView.setAccessoryDrawable(DrawableIds.ic_arrow_end_24_on_surface_emphasis_medium)
                itemView.setClickable(true)
                itemView.setOnClickListener(f_2(this, paymentContext, status, 4))
            }

            // Blacklist.
            PaymentAccountContextStatus.BLACKLIST -> {

                itemView.setSubtitle(StringIds.payment_my_account_services_blacklist_not_tappable)
                itemView.setIconTopEndDecorationDrawable(DrawableIds.ic_alert_ring_16_critical)
                itemView.setAccessoryDrawable(0)
                // Clicks are switched off and the listener removed, so a blacklisted row does
                // nothing when tapped even if it was clickable before.
                itemView.setClickable(false)
                itemView.setOnClickListener(null)
            }

            // A null status joins DISCONNECTED and INCOMPLETE, so a row with no known status gets
            // the join subtitle and a TodRideWalletClickListener.
            PaymentAccountContextStatus.DISCONNECTED, PaymentAccountContextStatus.INCOMPLETE, null -> {

                itemView.setSubtitle(StringIds.payment_my_account_services_join)
                itemView.setIconTopEndDecorationDrawable(0)
                itemView.setAccessoryDrawable(DrawableIds.ic_arrow_end_24_on_surface_emphasis_medium)
                itemView.setClickable(true)
                itemView.setOnClickListener(TodRideWalletClickListener(this, paymentContext, status, 1))
            }

        }
    }
}
