package configuration

import app.payment.ticketing.TicketingAgencyCapabilitiesUi

/**
 * The WALLET_UI_CONFIGURATION part, which the wallet's ticketing purchase reads as
 * [TicketingAgencyCapabilitiesUi]: the wallet lists read its title and caption.
 */
typealias WalletUiConfiguration = TicketingAgencyCapabilitiesUi
