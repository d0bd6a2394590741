/*
 * Binds one payment-account row in a list, choosing its subtitle, accessory and click behaviour
 * from the account context status. The configuration key comes from the app data part stored under
 * "CONFIGURATION", which getRequiredDataKeys declares as required. bindItem sets the icon, title
 * and visibility for every status, then branches. CONNECTED and BLACKLIST finish inside the when,
 * and every other status, null included, falls through to a shared join setup.
 */
package app.payment.account

import android.view.View
import config.AppConfiguration
import app.configuration.keys.ConfigurationKeys
import app.payment.account.base.BaseAccountActivity
import app.resources.DrawableIds
import app.resources.StringIds
import com.cytadex.app.actions.tripOnMap.ActionClickListener
import com.cytadex.design.view.list.ListItemView
import com.cytadex.payment.account.model.PaymentAccountContextStatus
import com.cytadex.payment.contacts.MultiActionClickListener

class PaymentAccountItem : BaseAccountActivity() {

    override fun getConfigurationKey(): String {
        // The cast needs a non-null AppConfiguration under that key, and the looked-up value must
        // also be a String, otherwise the cast throws.
        val configuration = getAppDataPart("CONFIGURATION") as AppConfiguration
        return configuration.get(ConfigurationKeys.PAYMENT_ACCOUNT_KEY) as String
    }

    override fun isAvailable(): Boolean = true

    override fun bindItem(
        itemView: ListItemView,
        paymentContext: String,
        status: PaymentAccountContextStatus?
    ) {
        itemView.setIcon(DrawableIds.ic_user_card_account_24_on_surface_emphasis_low)
        val title = getString(StringIds.payment_login_cdta)
        itemView.setTitle(title)
        itemView.visibility = View.VISIBLE
        // CONNECTED and BLACKLIST return early so the join setup below never overwrites their
        // subtitle, accessory or listener.
        when (status) {
            PaymentAccountContextStatus.CONNECTED -> {
                itemView.setSubtitle(StringIds.payment_my_account_services_connected)
                itemView.setIconTopEndDecorationDrawable(0)
                itemView.setAccessoryDrawable(DrawableIds.ic_arrow_end_24_on_surface_emphasis_medium)
                itemView.isClickable = true
                // The last argument passed to the listener is 1 here, while the join branch passes
                // 5.
                itemView.setOnClickListener(MultiActionClickListener(this, paymentContext, status, 1))
                return
            }
            PaymentAccountContextStatus.BLACKLIST -> {
                itemView.setSubtitle(StringIds.payment_my_account_services_blacklist_not_tappable)
                itemView.setAccessoryView(null)
                // The blacklisted row is made unclickable and its listener is cleared, so taps do
                // nothing.
                itemView.isClickable = false
                itemView.setOnClickListener(null)
                return
            }
            // null, DISCONNECTED and INCOMPLETE do nothing here and carry on to the join setup
            // after the when.
            null,
            PaymentAccountContextStatus.DISCONNECTED,
            PaymentAccountContextStatus.INCOMPLETE -> Unit
        }
        itemView.setSubtitle(StringIds.payment_my_account_services_join)
        itemView.setAccessoryDrawable(DrawableIds.ic_arrow_end_24_on_surface_emphasis_medium)
        itemView.isClickable = true
        // The status passed on here may be null, DISCONNECTED or INCOMPLETE.
        itemView.setOnClickListener(ActionClickListener(this, paymentContext, status, 5))
    }

    override fun getRequiredDataKeys(): Set<String> {
        return setOf("CONFIGURATION")
    }
}
