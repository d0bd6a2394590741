/*
 * Asks an optional provider for a ticket's custom details and returns them as a string.
 */
package com.belsavik.justride.sdk.ui.features.universalticket.main.ticketface

import com.belsavik.justride.sdk.models.wallet.TicketSummary
import com.belsavik.justride.sdk.ui.configuration.screens.ticket.CustomTicketDetailsProvider

internal class TicketFacePresenter {

    fun getCustomTicketDetails(
        customTicketDetailsProvider: CustomTicketDetailsProvider?,
        ticketSummary: TicketSummary,
    ): String {
        val customDetails = customTicketDetailsProvider?.getCustomDetailsForTicket(ticketSummary)

        // A missing provider, a null result and whitespace-only text all yield the literal "{}".
        return if (customDetails.isNullOrBlank()) {
            "{}"
        } else {
            customDetails
        }
    }
}
