/*
 * Turns a ticketing trip polling reply into a TicketingTripSummary and a polling interval, and
 * stores both in the two mutable fields. onResponse receives the matching request and the decoded
 * MVTicketingTripPollingResponse. It rebuilds the summary from the reply and converts the interval
 * to milliseconds only when the reply sets a next polling entry. Callers read summary and
 * pollingIntervalMillis after onResponse has run; before that they hold null and -1.
 */
package norletix

import app.convert.toCurrencyAmount
import app.request.AppDeepLinkConverter
import app.request.ThriftRequest
import com.cytadex.ticketing.trips.TicketingTripCost
import com.cytadex.ticketing.trips.TicketingTripLocation
import com.cytadex.ticketing.trips.TicketingTripPaymentInfo
import com.cytadex.ticketing.trips.TicketingTripPaymentSummary
import com.cytadex.ticketing.trips.TicketingTripSummary
import com.cytadex.ticketing.trips.TicketingTripSupportInfo
import com.telmezo.cytadex.protocol.ticketingTrips.MVTicketingTripPollingResponse
import java.util.concurrent.TimeUnit

/**
 * Ticketing trips polling response
 */
internal class TicketingTripPollingResponse :
    ThriftRequest<TicketingTripPollingRequest, TicketingTripPollingResponse, MVTicketingTripPollingResponse>(MVTicketingTripPollingResponse::class.java) {
    /**
     * Null until onResponse runs; each call replaces it with a freshly built summary.
     */
    var summary: TicketingTripSummary? = null
    /**
     * Stays -1 when the reply carries no next polling entry, so -1 signals that no interval was
     * given.
     */
    var pollingIntervalMillis: Long = -1

    override fun onResponse(request: TicketingTripPollingRequest, response: MVTicketingTripPollingResponse) {
        val mvTicketingTripSummary =
            response.getSummary()
        // Only the location times, payment info, additional costs, support info and disclaimer are
        // checked with isSet, and each unset one becomes null; the from and to locations and the
        // payment summary are read directly.
        summary = TicketingTripSummary(
            tripId = mvTicketingTripSummary.getTripId(),
            fromLocation = TicketingTripLocation(
                mvTicketingTripSummary.getFromLocation().getLocationDescription(),
                if(mvTicketingTripSummary.getFromLocation().isSetTime()) mvTicketingTripSummary.getFromLocation().getTime() else null,
                mvTicketingTripSummary.getFromLocation().isLoading),
            toLocation = TicketingTripLocation(
                mvTicketingTripSummary.getToLocation().getLocationDescription(),
                if( mvTicketingTripSummary.getToLocation().isSetTime()) mvTicketingTripSummary.getToLocation().getTime() else null,
                mvTicketingTripSummary.getToLocation().isLoading),
            paymentSummary = TicketingTripPaymentSummary(
                paymentInfo =
                if (mvTicketingTripSummary.getPaymentSummary().isSetPaymentInfo()) {
                    val mvTicketingTripPaymentInfo =
                        mvTicketingTripSummary.getPaymentSummary().getPaymentInfo()
                    TicketingTripPaymentInfo(
                        subTotal = mvTicketingTripPaymentInfo.getSubTotal().toCurrencyAmount(),
                        additional =
                        if (mvTicketingTripPaymentInfo.isSetAdditional()) {
                            // Keeps the order of the wire list, giving one TicketingTripCost per
                            // entry; an unset list gives null rather than an empty list.
                            mvTicketingTripPaymentInfo.additional.map {
                                TicketingTripCost(
                                    costDescription = it.getCostDescription(),
                                    price = it.getPrice().toCurrencyAmount()
                                )
                            }
                        } else {
                            null
                        },
                        total = mvTicketingTripPaymentInfo.getTotal().toCurrencyAmount()
                    )
                } else {
                    null
                },
                isLoading = mvTicketingTripSummary.getPaymentSummary().isLoading),
            supportInfo =
            if (mvTicketingTripSummary.isSetSupportInfo()) {
                val mvTicketingTripSupportInfo =
                    mvTicketingTripSummary.getSupportInfo()
                TicketingTripSupportInfo(
                    supportDeepLink = mvTicketingTripSupportInfo.getSupportDeepLink()
                )
            } else {
                null
            },
            disclaimer =
            if (mvTicketingTripSummary.isSetDisclaimer()) {
                val disclaimer = mvTicketingTripSummary.getDisclaimer()
                // The disclaimer is not stored as received but converted into info box data by
                // AppDeepLinkConverter.
                AppDeepLinkConverter.toInfoBoxData(disclaimer)
            } else {
                null
            }
        )
        if (response.isSetNextPolling()) {
            // Seconds are widened to Long before conversion, so an interval of 30 seconds becomes
            // 30000 milliseconds.
            pollingIntervalMillis =
                TimeUnit.SECONDS.toMillis(response.getNextPolling().getPollingIntervalInSeconds().toLong())
        }
    }
}
