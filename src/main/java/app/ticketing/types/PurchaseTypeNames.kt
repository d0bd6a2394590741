/*
 * Turns a purchase intent into a fixed snake_case label by acting as a visitor. Visitor dispatch
 * routes each intent to its matching visit method. Each of the nine methods ignores its argument
 * and returns a constant, so the label depends only on the intent's type.
 */
package app.ticketing.types

import com.cytadex.ticketing.protocol.PurchaseTicketIntent
import com.cytadex.ticketing.protocol.QuickPurchaseIntent
import com.cytadex.ticketing.purchase.PurchaseGenericIntent
import com.cytadex.ticketing.purchase.PurchaseIntent
import com.cytadex.ticketing.purchase.cart.PurchaseCartIntent
import com.cytadex.ticketing.purchase.itinerary.PurchaseItineraryIntent
import com.cytadex.ticketing.purchase.storedvalue.PayAsYouGoPurchaseIntent
import com.cytadex.ticketing.purchase.storedvalue.PurchaseStoredValueAutoLoadIntent
import com.cytadex.ticketing.purchase.storedvalue.PurchaseStoredValueIntent
import com.cytadex.ticketing.purchase.web.PurchaseIntercityIntent

internal class PurchaseTypeNames : PurchaseIntent.PurchaseIntentVisitor<String> {

    override fun visitPayAsYouGo(intent: PayAsYouGoPurchaseIntent) = "pay_as_you_go"

    override fun visitStoredValueAutoLoad(intent: PurchaseStoredValueAutoLoadIntent) =
        "stored_value_auto_load"

    override fun visitTicket(intent: PurchaseTicketIntent) = "ticket"

    override fun visitStoredValue(intent: PurchaseStoredValueIntent) =
        "stored_value"

    override fun visitIntercity(intent: PurchaseIntercityIntent) =
        "intercity"

    override fun visitItinerary(intent: PurchaseItineraryIntent) =
        "itinerary"

    override fun visitGeneric(intent: PurchaseGenericIntent) = "generic"

    override fun visitCart(intent: PurchaseCartIntent): String = "cart"

    /**
     * The label differs from the type's name here: a quick purchase reports as fast_purchase,
     * which is what anything matching on this label must expect.
     */
    override fun visitQuickPurchase(intent: QuickPurchaseIntent): String = "fast_purchase"
}
