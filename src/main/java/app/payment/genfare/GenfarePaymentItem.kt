/*
 * Shows one payment-account list entry and reads one ticketing value from app configuration.
 * bindItemView sets a fixed icon and title. It then picks the subtitle, badge, accessory arrow,
 * clickability and click handler from the account status, with three cases: CONNECTED, BLACKLIST,
 * and anything else including null. getRequiredDataKeys declares the CONFIGURATION data part that
 * getConfigurationValue reads.
 */
package app.payment.genfare

import account.BaseAccountActivity
import android.view.View
import app.payment.ticketing.TicketingConstants
import app.resources.DrawableIds
import app.resources.StringIds
import com.braze.ui.inappmessage.f_2
import com.cytadex.app.mot.purchase.MotPurchaseActionListener
import com.cytadex.design.view.list.ListItemView
import com.cytadex.payment.account.model.PaymentAccountContextStatus
import config.AppConfiguration

class GenfarePaymentItem : BaseAccountActivity() {

    override fun getConfigurationValue(): String? {
        // Reads the same CONFIGURATION part that getRequiredDataKeys declares, so the two keys
        // must stay identical.
        val config: AppConfiguration = getAppDataPart("CONFIGURATION")
        return config.get(TicketingConstants.CONFIG_KEY)
    }

    override fun isEnabled(): Boolean {
        return true
    }

    override fun bindItemView(
        itemView: ListItemView,
        paymentContext: String,
        paymentAccountContextStatus: PaymentAccountContextStatus?
    ) {
        itemView.setIcon(DrawableIds.img_logo_miami_24)

        val loginTitle = getString(StringIds.payment_login_genfare_title_miami)
        itemView.setTitle(loginTitle)

        // Every branch below sets subtitle, badge, accessory, clickability and listener, so no
        // value from an earlier status is carried over when the same view is bound again.
        itemView.setVisibility(View.VISIBLE)

        val clickListener: View.OnClickListener
        if (paymentAccountContextStatus == PaymentAccountContextStatus.CONNECTED) {
            itemView.setSubtitle(StringIds.payment_my_account_services_connected)
            // A resource id of 0 means no drawable, so a connected account shows no badge.
            itemView.setIconTopEndDecorationDrawable(0)
            itemView.setAccessoryDrawable(DrawableIds.ic_arrow_end_24_on_surface_emphasis_medium)
            itemView.setClickable(true)
            clickListener = MotPurchaseActionListener(this, paymentContext, paymentAccountContextStatus, 1)
            itemView.setOnClickListener(clickListener)
        } else if (paymentAccountContextStatus == PaymentAccountContextStatus.BLACKLIST) {
            itemView.setSubtitle(StringIds.payment_my_account_services_blacklist_not_tappable)
            itemView.setIconTopEndDecorationDrawable(DrawableIds.ic_alert_ring_16_critical)
            itemView.setAccessoryDrawable(0)
            // A blacklisted account gets a critical badge, no arrow and no click handler, so
            // tapping the entry does nothing.
            itemView.setClickable(false)
            itemView.setOnClickListener(null)
        } else {
            // All other statuses are treated as not connected.
            itemView.setSubtitle(StringIds.payment_my_account_services_join)
            itemView.setIconTopEndDecorationDrawable(0)
            itemView.setAccessoryDrawable(DrawableIds.ic_arrow_end_24_on_surface_emphasis_medium)
            itemView.setClickable(true)
            clickListener = f_2(this, paymentContext, paymentAccountContextStatus, 6)
            itemView.setOnClickListener(clickListener)
        }
    }

    override fun getRequiredDataKeys(): Set<String> {
        // This must match the key read in getConfigurationValue.
        return setOf("CONFIGURATION")
    }
}
