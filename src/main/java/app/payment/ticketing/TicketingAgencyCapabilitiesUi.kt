/*
 * Groups optional title, subtitle and caption text with an optional list of capability entries.
 */
package app.payment.ticketing

class TicketingAgencyCapabilitiesUi(
    val title: String?,
    val subtitle: String?,
    val caption: String?,
    capabilities: ArrayList<TicketingAgencyCapabilitiesUiConfig>?
) {
    val capabilities: List<TicketingAgencyCapabilitiesUiConfig>? = capabilities
}
