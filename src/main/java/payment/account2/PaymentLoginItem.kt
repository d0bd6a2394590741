/*
 * Fills one list row for a payment login option, choosing subtitle, decorations and click behavior
 * from the account status. It requests the configuration data part and reads the payment context
 * URL from it. Connected rows open a fragment-based listener, blacklisted rows cannot be tapped,
 * and all other statuses offer a join action.
 */
package payment.account2

import android.view.View

import app.resources.DrawableIds
import app.resources.StringIds

import app.fragment.click.FragmentClickListener
import config.AppConfiguration
import com.cytadex.design.view.list.ListItemView
import com.cytadex.payment.account.model.PaymentAccountContextStatus
import com.cytadex.payment.contacts.MultiActionClickListener
import app.converters.ConfigKeys

import paymentaccount.BaseAccountActivity

class PaymentLoginItem : BaseAccountActivity() {

    /**
     * getPaymentContextUrl reads this part, so it must be listed here.
     */
    override fun getRequiredAppDataParts(): Set<String> = setOf("CONFIGURATION")

    /**
     * The unchecked cast fails if the stored part is not an AppConfiguration.
     */
    override fun getPaymentContextUrl(): String? =
        (appDataParts.getPart("CONFIGURATION") as AppConfiguration).get(ConfigKeys.PAYMENT_CONTEXT_URL)

    override fun isLoginEnabled() = true

    override fun bindItemView(itemView: ListItemView, paymentContext: String, status: PaymentAccountContextStatus?) {
        itemView.setIcon(DrawableIds.img_logo_ptran_24)
        itemView.setTitle(getString(StringIds.payment_login_palmtrans))

        // The row is made visible every time, whatever the status.
        itemView.visibility = View.VISIBLE

        when (status) {
            PaymentAccountContextStatus.CONNECTED -> {
                itemView.setSubtitle(StringIds.payment_my_account_services_connected)
                // Passing 0 removes any decoration left from an earlier bind, which matters when a
                // row is rebound.
                itemView.setIconTopEndDecorationDrawable(0)
                itemView.setAccessoryDrawable(DrawableIds.ic_arrow_end_24_on_surface_emphasis_medium)

                itemView.isClickable = true
                // The literal 2 is passed to the listener as given.
                itemView.setOnClickListener(FragmentClickListener(this, paymentContext, status, 2))
            }

            PaymentAccountContextStatus.BLACKLIST -> {
                itemView.setSubtitle(StringIds.payment_my_account_services_blacklist_not_tappable)
                itemView.setIconTopEndDecorationDrawable(DrawableIds.ic_alert_ring_16_critical)
                itemView.setAccessoryDrawable(0)

                // Clearing the listener keeps a reused row from acting on a click set up by an
                // earlier status.
                itemView.isClickable = false
                itemView.setOnClickListener(null)
            }

            // A null status is treated like disconnected, and this branch makes the when cover
            // every case.
            PaymentAccountContextStatus.DISCONNECTED, null, PaymentAccountContextStatus.INCOMPLETE -> {
                itemView.setSubtitle(StringIds.payment_my_account_services_join)
                itemView.setIconTopEndDecorationDrawable(0)
                itemView.setAccessoryDrawable(DrawableIds.ic_arrow_end_24_on_surface_emphasis_medium)

                itemView.isClickable = true
                itemView.setOnClickListener(MultiActionClickListener(this, paymentContext, status, 2))
            }
        }
    }
}
