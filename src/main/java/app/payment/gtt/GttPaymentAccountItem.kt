/*
 * Renders one payment-provider row in an account services list, with a fixed provider name and
 * support always reported as true. bindItem always sets the same icon and title and makes the row
 * visible. It then picks the subtitle, alert badge, trailing accessory and click behaviour from
 * the connection status, and each branch sets all of them so nothing carries over from an earlier
 * bind of the same view.
 */
package app.payment.gtt

import android.view.View
import app.fragment.click.FragmentClickListener
import app.payment.account.BaseAccountActivity
import app.resources.DrawableIds
import app.resources.StringIds
import com.cytadex.design.view.list.ListItemView
import com.cytadex.payment.account.model.PaymentAccountContextStatus

class GttPaymentAccountItem : BaseAccountActivity() {

    override fun getProviderName() = "GTT"

    override fun isSupported(): Boolean = true

    override fun bindItem(
        itemView: ListItemView,
        paymentContext: String,
        status: PaymentAccountContextStatus?
    ) {
        itemView.setIcon(DrawableIds.img_logo_gtt_24)
        itemView.setTitle(StringIds.payment_my_account_services_bus_italia_payment)
        itemView.visibility = View.VISIBLE

        // A null status is handled like DISCONNECTED and INCOMPLETE, so an unknown status still
        // offers the join action; only these three cases leave the row clickable.
        when (status) {
            null,
            PaymentAccountContextStatus.DISCONNECTED,
            PaymentAccountContextStatus.INCOMPLETE -> {
                itemView.setSubtitle(StringIds.payment_my_account_services_join)
                // Passing 0 clears a badge that a BLACKLIST bind may have set on this view.
                itemView.setIconTopEndDecorationDrawable(0)
                itemView.setAccessoryDrawable(DrawableIds.ic_arrow_end_24_on_surface_emphasis_medium)
                itemView.setClickable(true)

                // The listener gets this item, the payment context and the status exactly as
                // received, so a null status reaches it unchanged.
                val listener =
                    FragmentClickListener(this, paymentContext, status, 1)
                itemView.setOnClickListener(listener)
            }

            PaymentAccountContextStatus.CONNECTED -> {
                itemView.setSubtitle(StringIds.payment_my_account_services_connected)
                itemView.setIconTopEndDecorationDrawable(0)
                itemView.setAccessoryDrawable(0)
                itemView.setClickable(false)
                // The listener is dropped as well as clickability, so a row rebound from a
                // joinable status no longer reacts to taps.
                itemView.setOnClickListener(null)
            }

            PaymentAccountContextStatus.BLACKLIST -> {
                itemView.setSubtitle(
                    StringIds.payment_my_account_services_blacklist_not_tappable
                )
                itemView.setIconTopEndDecorationDrawable(DrawableIds.ic_alert_ring_16_critical)
                itemView.setAccessoryDrawable(0)
                itemView.setClickable(false)
                itemView.setOnClickListener(null)
            }
        }
    }
}
