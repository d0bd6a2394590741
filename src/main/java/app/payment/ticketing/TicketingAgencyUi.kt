/*
 * Builds the display entry for one capability. A non-null config supplies all three values, and
 * the fallback icon and texts are used only when config is null.
 */
package app.payment.ticketing

import com.cytadex.core.model.image.ResourceImage

internal fun createCapabilityUi(
    config: TicketingAgencyCapabilitiesUiConfig?,
    fallbackIcon: ResourceImage?,
    title: String?,
    subtitle: String?,
) = if (config != null) TicketingAgencyCapabilityUi(config.image, config.title, config.subtitle)
else TicketingAgencyCapabilityUi(fallbackIcon, title, subtitle)
