/*
 * Pairs one ticketing agency capability with the optional image and texts used to show it.
 */
package app.payment.ticketing

import com.cytadex.core.model.image.Image
import com.cytadex.payment.configuration.TicketingAgencyCapability

data class TicketingAgencyCapabilitiesUiConfig(
    val capability: TicketingAgencyCapability,
    val image: Image?,
    val title: String?,
    val subtitle: String?,
)
