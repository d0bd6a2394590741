/*
 * This account item binds a single list row for a verified business account according to its
 * context status. The account name is fixed and the status is shown. The icon, title and
 * visibility are set the same way for every status.
 */
package app.payment.ui

import account.BaseAccountActivity
import android.view.View
import app.resources.DrawableIds
import app.resources.StringIds
import com.cytadex.app.actions.tripOnMap.ActionClickListener
import com.cytadex.design.view.list.ListItemView
import com.cytadex.payment.account.model.PaymentAccountContextStatus
import com.cytadex.payment.contacts.ContactActionClickListener

class VerifiedAccountItem : BaseAccountActivity() {

    override fun getAccountName(): String = "Arriva@Connect Verified Account"

    override fun isStatusVisible(): Boolean = true

    override fun bindItem(itemView: ListItemView, paymentContext: String, status: PaymentAccountContextStatus?) {
        itemView.setIcon(DrawableIds.ic_work_24_on_surface_emphasis_high)
        itemView.setTitle(StringIds.payment_my_account_business_title)
        itemView.visibility = View.VISIBLE

        // Every branch, including the one for null, sets the subtitle, the decoration, the
        // accessory, clickability and the listener. This way nothing from an earlier bind of the
        // same view is left behind.
        when (status) {
            PaymentAccountContextStatus.CONNECTED -> {
                itemView.setSubtitle(StringIds.payment_my_account_services_connected)
                itemView.setIconTopEndDecorationDrawable(0)
                itemView.setAccessoryDrawable(DrawableIds.ic_arrow_end_24_on_surface_emphasis_medium)
                itemView.isClickable = true
                itemView.setOnClickListener(ActionClickListener(this, paymentContext, status, 4))
            }

            PaymentAccountContextStatus.BLACKLIST -> {
                itemView.setSubtitle(StringIds.payment_my_account_services_blacklist_not_tappable)
                itemView.setIconTopEndDecorationDrawable(DrawableIds.ic_alert_ring_16_critical)
                itemView.setAccessoryDrawable(0)
                itemView.isClickable = false
                // A blacklisted account is shown with an alert decoration and cannot be tapped.
                itemView.setOnClickListener(null)
            }

            // A missing status is treated like a disconnected or incomplete one and offers to
            // join.
            PaymentAccountContextStatus.DISCONNECTED, PaymentAccountContextStatus.INCOMPLETE, null -> {
                itemView.setSubtitle(StringIds.payment_my_account_services_join)
                itemView.setIconTopEndDecorationDrawable(0)
                itemView.setAccessoryDrawable(DrawableIds.ic_arrow_end_24_on_surface_emphasis_medium)
                itemView.isClickable = true
                itemView.setOnClickListener(ContactActionClickListener(this, paymentContext, status, 3))
            }
        }
    }
}
