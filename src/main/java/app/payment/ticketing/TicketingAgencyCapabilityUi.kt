/*
 * Holds the icon, title and subtitle shown for one capability.
 */
package app.payment.ticketing

import com.cytadex.core.model.image.Image

data class TicketingAgencyCapabilityUi(
    val icon: Image?,
    val title: String?,
    val subtitle: String?,
)
