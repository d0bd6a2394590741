/*
 * One purchase option row: its display data, the intent to launch, and its click analytics label.
 */
package com.cytadex.ticketing.wallet

import app.payment.ticketing.TicketingAgencyCapabilityUi
import com.cytadex.ticketing.purchase.PurchaseIntent

data class WalletTicketingPurchaseListItem(
    val capabilityUi: TicketingAgencyCapabilityUi,
    val purchaseIntent: PurchaseIntent,
    val clickAnalyticsType: String,
)
