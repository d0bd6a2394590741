namespace java com.telmezo.cytadex.protocol.unified_wallet_config
include "common.thrift"
include "ticketingV2.thrift"

// Field ids are chosen in the order the users read the fields; no user shows one.

// How the wallet shows one ticketing capability.
struct MVTicketingAgencyCapabilityUIConfig {
  1: optional ticketingV2.MVTicketingAgencyCapabilities capability
  2: optional common.MVImageReferenceWithParams image
  3: optional string title
  4: optional string subtitle
}

// The wallet's look; id 1 (walletWidgetsHeadersConfiguration) is left out: no user names its type.
struct MVWalletUiConfig {
  2: optional list<MVTicketingAgencyCapabilityUIConfig> ticketingCapabilitiesUiConfig
}
