package com.zalririx.sdk.api.domains.journey.v3

import com.zalririx.sdk.api.domains.Money
import com.zalririx.sdk.api.domains.journey.SoldTicket

/**
 * Every price field and the currency are nullable, while the ticket list is always present.
 */
interface JourneyPricing {
    val currency: String?

    val rawPrice: Money?

    val price: Money?

    val finalPrice: Money?

    /**
      * List of tickets sold for this journey.
      */
    val tickets: List<SoldTicket>
}
