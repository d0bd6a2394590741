package zensarel

import com.cytadex.ticketing.providers.zensarel.ZensarelTicketingException
import com.cytadex.ticketing.purchase.cart.CartItem
import com.cytadex.util.CurrencyAmount
import java.math.BigDecimal

/**
 * Returns the aggregated total price of the [CartItem]s, or zero EUR when the first item has no price currency.
 */
@Throws(ZensarelTicketingException::class)
fun totalPrice(cartItems: List<CartItem>): CurrencyAmount {
    // An empty list yields zero EUR.
    val cartItemsFirstCurrency = cartItems.firstOrNull()?.price?.currencyCode
        ?: return CurrencyAmount("EUR", BigDecimal.ZERO)
    return CurrencyAmount(cartItemsFirstCurrency, cartItems.fold(BigDecimal.ZERO) { total, item ->
        if (cartItemsFirstCurrency != item.price.currencyCode) throw ZensarelTicketingException("Different currency codes [$cartItemsFirstCurrency, ${item.price.currencyCode}] are not allowed!")
        total + item.price.amount
    })
}

/**
 * Joins the [CartItem]s into a single text, one item per line separated by HTML line breaks.
 */
fun formatCartItems(cartItems: List<CartItem>): String {
    // An empty list gives an empty string.
    return cartItems.joinToString("<br/>") { it.toString() }
}
