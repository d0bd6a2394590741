package com.cytadex.ticketing.trips

import com.cytadex.util.CurrencyAmount
import com.cytadex.util.InfoBoxData

/**
 * A ticketing trip as the server sums it up: where it began and ended, what it cost, where to ask
 * about it and a notice to show with it. Parts the server is still working out say so with their
 * isLoading flag.
 */
data class TicketingTripSummary(
    val tripId: String,
    val fromLocation: TicketingTripLocation,
    val toLocation: TicketingTripLocation,
    val paymentSummary: TicketingTripPaymentSummary,
    val supportInfo: TicketingTripSupportInfo?,
    val disclaimer: InfoBoxData?,
)

/** One end of the trip: the place in words and its time (epoch millis), null when not known. */
data class TicketingTripLocation(
    val name: String,
    val time: Long?,
    val isLoading: Boolean,
)

/** The trip's price, null while it has none. */
data class TicketingTripPaymentSummary(
    val paymentInfo: TicketingTripPaymentInfo?,
    val isLoading: Boolean,
)

/** The price before the additional costs, those costs (null when none are listed) and the total. */
data class TicketingTripPaymentInfo(
    val subTotal: CurrencyAmount,
    val additional: List<TicketingTripCost>?,
    val total: CurrencyAmount,
)

data class TicketingTripCost(
    val costDescription: String,
    val price: CurrencyAmount,
)

/** The link that opens help about the trip. */
data class TicketingTripSupportInfo(
    val supportDeepLink: String,
)
