/*
 * Shows the accessible-vehicle payment account row, choosing its subtitle, alert decoration,
 * accessory arrow and click behaviour from the account's context status. The context string is the
 * ticketing value from the CONFIGURATION app data part, the only key the activity declares as
 * required. The account item is reported as always enabled.
 */
package payment.account

import accounts.BaseAccountActivity
import android.view.View
import app.clicks.CallbackDispatcher3
import app.resources.DrawableIds
import app.resources.StringIds
import app.payment.ticketing.TicketingConfig
import config.AppConfiguration
import com.cytadex.app.actions.tripOnMap.ActionClickListener
import com.cytadex.design.view.list.ListItemView
import com.cytadex.payment.account.model.PaymentAccountContextStatus
import com.cytadex.payment.contacts.ContactActionClickListener
import contracts.OpenContentContract

class PaymentAccountContextActivity : BaseAccountActivity() {

    /**
     * Registered when the activity is constructed, because activity result launchers must be
     * registered before the activity is started.
     */
    val launcher = registerForActivityResult(OpenContentContract(), CallbackDispatcher3(this, 22))


    /**
     * Reads from the same "CONFIGURATION" part that requiredKeys lists, so the two names must stay
     * in step.
     */
    override val paymentContext: String
        get() = getAppDataPart<AppConfiguration>("CONFIGURATION").get(TicketingConfig.TICKETING_KEY)


    override val isPaymentAccountEnabled: Boolean
        get() =  true

    override fun bindPaymentAccountItem(
        itemView: ListItemView,
        paymentContext: String,
        status: PaymentAccountContextStatus?,
    ) {
        itemView.setIcon(DrawableIds.img_accessible_taxi_24)

        itemView.setTitle(StringIds.payment_accesible_vehicle_title)

        itemView.visibility = View.VISIBLE

        // A null status is handled exactly like INCOMPLETE, so an unknown account still gets the
        // eligibility check row.
        when (status ?: PaymentAccountContextStatus.INCOMPLETE) {
            // Each branch sets subtitle, decoration, accessory, clickability and listener, so a
            // view rebound with another status keeps nothing from its earlier binding.
            PaymentAccountContextStatus.CONNECTED -> {
                itemView.setSubtitle(StringIds.payment_accesible_vehicle_subtitle_eligability_success)
                itemView.setIconTopEndDecorationDrawable(0)
                itemView.setAccessoryDrawable(0)
                itemView.isClickable = false
                itemView.setOnClickListener(null)
            }

            PaymentAccountContextStatus.DISCONNECTED -> {
                itemView.setSubtitle(StringIds.payment_accesible_vehicle_subtitle_eligability_fail)
                itemView.setIconTopEndDecorationDrawable(DrawableIds.ic_alert_ring_16_critical)
                itemView.setAccessoryDrawable(DrawableIds.ic_arrow_end_24_on_surface_emphasis_medium)
                itemView.isClickable = true
                // Only DISCONNECTED uses ActionClickListener, while INCOMPLETE uses
                // ContactActionClickListener, and both get this activity, the context and the
                // status.
                itemView.setOnClickListener(ActionClickListener(this, paymentContext, status, 3))
            }

            PaymentAccountContextStatus.INCOMPLETE -> {
                itemView.setSubtitle(StringIds.payment_accesible_vehicle_subtitle_check_eligability)
                itemView.setIconTopEndDecorationDrawable(0)
                itemView.setAccessoryDrawable(DrawableIds.ic_arrow_end_24_on_surface_emphasis_medium)
                itemView.isClickable = true
                itemView.setOnClickListener(ContactActionClickListener(this, paymentContext, status, 2))
            }

            PaymentAccountContextStatus.BLACKLIST -> {
                itemView.setSubtitle(StringIds.payment_my_account_services_blacklist_not_tappable)
                itemView.setIconTopEndDecorationDrawable(0)
                itemView.setAccessoryDrawable(0)
                itemView.isClickable = false
                itemView.setOnClickListener(null)

            }
        }
    }

    override val requiredKeys: Set<String>
        get() = setOf("CONFIGURATION")
}
