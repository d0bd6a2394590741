/*
 * Dispatches a single view click to one of four handlers chosen by caseIndex, casting the untyped
 * owner, arg1 and arg2 to the types that case expects. Case 0 forwards a list and a total price to
 * MotPricesSummaryFragment. Cases 1 and 2 record the payment item click and then open an account
 * screen. Any other index reports an analytics button click and notifies callbacks on
 * MotTicketFragment. The three arguments must match the case they are built for, because a
 * mismatch shows up as a ClassCastException only when the view is clicked.
 */
package com.cytadex.app.mot.purchase

import android.content.Intent
import android.view.View
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import app.analytics2.AnalyticsEvent
import motticket.MotTicketDetailsActivity
import motticket.MotTicketFragment
import app.payment.genfare.GenfarePaymentItem
import motpayment.PaymentMethodFragment
import app.resources4.BaseFragment
import app.listeners.CallbackAdapter
import com.cytadex.network.model.ServerId
import com.cytadex.payment.account.external.management.ExternalPaymentAccountActivity
import com.cytadex.payment.account.external.mot.MotPaymentAccountActivity
import com.cytadex.payment.account.model.PaymentAccountContextStatus
import app.resources.StringIds
import java.io.Serializable

/** Click listener whose action is selected by [caseIndex]. */
class MotPurchaseActionListener(
    @JvmField val owner: BaseFragment,
    @JvmField val arg1: Serializable,
    @JvmField val arg2: Any,
    @JvmField val caseIndex: Int
) : View.OnClickListener {
    /**
     * All casts run here, at click time, so a wrongly built listener fails on click rather than on
     * construction.
     */
    override fun onClick(view: View?) {
        when (caseIndex) {
            0 -> {
                val fragment = owner as MotPricesSummaryFragment
                @Suppress("UNCHECKED_CAST")
                val adults = arg1 as ArrayList<GeneralIdEntity>
                val uiState = arg2 as MotPricesSummaryViewModel.UiState.Exit
                // This case pairs with UiState.Exit and passes a fixed count of 1, whereas the
                // Entrance case in MotPurchaseClickListener passes regularPeopleCount + 1.
                fragment.notifyPrimaryClick(adults, 1, uiState.bookingTotalPriceValue)
            }
            1 -> {
                val genfarePaymentItem = owner as GenfarePaymentItem
                val routeId = arg1 as String
                val accountStatus = arg2 as PaymentAccountContextStatus
                // The click is reported before the intent is built, so it is recorded even if
                // starting the login screen fails.
                genfarePaymentItem.reportItemClick(routeId, accountStatus)
                val loginIntent = ExternalPaymentAccountActivity.IntentBuilder.createStartIntent(
                    genfarePaymentItem.requireContext(),
                    genfarePaymentItem.getString(StringIds.payment_login_genfare_title_miami),
                    routeId
                )
                genfarePaymentItem.startActivity(loginIntent)
            }
            2 -> {
                val fragment = owner as PaymentMethodFragment
                val routeId = arg1 as String
                val accountStatus = arg2 as PaymentAccountContextStatus
                fragment.reportItemClick(routeId, accountStatus)
                val intent = Intent(fragment.requireContext(), MotPaymentAccountActivity::class.java)
                fragment.startActivity(intent)
            }
            else -> {
                val fragment = owner as MotTicketFragment
                val ticketId = arg1 as String
                val activationId = arg2 as ServerId
                val builder = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                builder.putString(AnalyticsAttributeKey.TYPE, "mot_train_ride_show_entry_qr_for_inspection")
                builder.putServerId(AnalyticsAttributeKey.ID, activationId)
                fragment.reportEvent(builder.build())
                // Runs after the event is reported and hands the ticket id and activation id to
                // callbacks for MotTicketDetailsActivity.
                fragment.notifyCallbacks(MotTicketDetailsActivity::class.java, CallbackAdapter(21, ticketId, activationId))
            }
        }
    }
}
