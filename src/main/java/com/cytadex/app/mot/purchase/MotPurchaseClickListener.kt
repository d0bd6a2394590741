/*
 * Dispatches a view click to one of four handlers chosen by caseIndex, casting owner, arg1 and
 * arg2 to the types each case needs. Case 0 forwards a booking total for an Entrance state. Case 1
 * logs a phone call event and then opens the dialer. Case 2 logs a search-all event and may turn
 * the pager to its unfiltered page. Any other index logs the item click and starts purchase
 * registration for the route.
 */
package com.cytadex.app.mot.purchase

import android.view.View
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsUtils
import com.cytadex.app.home.lines.search.SearchLinePagerActivity
import paymentregistration.PaymentFragment
import app.util3.ActivityLauncher
import com.cytadex.home.lines.search.SearchLineFragment
import com.cytadex.payment.account.model.PaymentAccountContextStatus
import com.cytadex.payment.registration.PaymentRegistrationActivity
import com.cytadex.payment.registration.PaymentRegistrationType
import com.cytadex.ticketing.ticket.Ticket
import com.cytadex.ticketing.ticket.TicketDetailsActivity
import com.cytadex.transit.TransitType

/** Click listener whose action is selected by [caseIndex]. */
class MotPurchaseClickListener(
    @JvmField val owner: Any,
    @JvmField val arg1: Any,
    @JvmField val arg2: Any,
    @JvmField val caseIndex: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (caseIndex) {
            0 -> {
                val fragment = owner as MotPricesSummaryFragment
                @Suppress("UNCHECKED_CAST")
                val adults = arg1 as ArrayList<GeneralIdEntity>
                val uiState = arg2 as MotPricesSummaryViewModel.UiState.Entrance
                // The count is the regular people plus one, so a regularPeopleCount of 2 passes 3.
                fragment.notifyPrimaryClick(adults, uiState.regularPeopleCount + 1, uiState.bookingTotalPriceValue)
            }
            1 -> {
                val context = owner as TicketDetailsActivity
                val ticket = arg1 as Ticket
                val phoneNumber = arg2 as String
                val builder = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                builder.putString(AnalyticsAttributeKey.TYPE, "phone_call_clicked")
                val ticketId = ticket.ticketId
                builder.putValue(AnalyticsAttributeKey.PROVIDER, ticketId.providerId)
                builder.putString(AnalyticsAttributeKey.ID, ticketId.id)
                context.submitEvent(builder.build())
                // The event, tagged with the ticket's provider id and id, is submitted before the
                // dial intent starts.
                context.startActivity(ActivityLauncher.createDialIntent(phoneNumber))
            }
            2 -> {
                val fragment = owner as SearchLineFragment
                val transitType = arg1 as TransitType
                val activity = arg2 as SearchLinePagerActivity
                val builder = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                builder.putString(AnalyticsAttributeKey.TYPE, "search_all_clicked")
                builder.putString(AnalyticsAttributeKey.TRANSIT_TYPE, AnalyticsUtils.getTransitTypeName(transitType))
                builder.putString(AnalyticsAttributeKey.QUERY_STRING, fragment.query)
                fragment.reportEvent(builder.build())
                // The page changes only when the pager is shown and has an adapter; otherwise the
                // click produces just the analytics event.
                if (activity.isPagerShown) {
                    val searchPagerAdapter = activity.getPagerAdapter()
                    if (searchPagerAdapter != null) {
                        // The null entry stands for the page without a transit type filter
                        val position = searchPagerAdapter.transitTypes.indexOf(null)
                        // indexOf gives -1 when no unfiltered page exists, and the guard then
                        // skips the page change.
                        if (position >= 0) activity.pager.e(position, true)
                    }
                }
            }
            else -> {
                val fragment = owner as PaymentFragment
                val routeId = arg1 as String
                val accountStatus = arg2 as PaymentAccountContextStatus
                fragment.reportItemClick(routeId, accountStatus)
                // Registration opens in PURCHASE mode for the same route id that was just
                // reported.
                val intent = PaymentRegistrationActivity.createStartIntent(fragment.requireContext(), PaymentRegistrationType.PURCHASE, routeId)
                fragment.startActivity(intent)
            }
        }
    }
}
