/*
 * Converts protocol messages to app types and adds small Int and String helpers.
 */
package app.convert

import android.location.Location
import android.net.Uri
import app.core.model.AppDeepLink2
import com.cytadex.core.common.util.isBlank
import com.cytadex.commons.geo.LatLonE6
import com.telmezo.cytadex.protocol.common.MVCurrencyAmount
import com.telmezo.cytadex.protocol.common.MVExternalAppData
import com.telmezo.cytadex.protocol.common.MVGpsLocation
import com.telmezo.cytadex.protocol.common.MVLatLon
import com.cytadex.util.CurrencyAmount
import java.math.BigDecimal

fun MVLatLon.toLatLonE6(): LatLonE6 {
    return LatLonE6(latitude, longitude)
}

fun MVCurrencyAmount.toCurrencyAmount(): CurrencyAmount {
    // Shifts the decimal point two places left, so a balance of 1234 becomes 12.34.
    val value = BigDecimal(balance).movePointLeft(2)
    return CurrencyAmount(currencyCode, value)
}

fun MVExternalAppData.toExternalAppData(): AppDeepLink2? {
    // Returns null when the application id is blank or the deep link is null or empty.
    val androidApplicationId = androidApplicationId.takeUnless { it.isBlank() } ?: return null
    val androidDeepLink = androidDeepLink.takeUnless { it.isNullOrEmpty() }
    val uri = androidDeepLink?.let(Uri::parse) ?: return null
    return AppDeepLink2(uri, androidApplicationId)
}

fun Int.withFullAlpha(): Int {
    // Only a zero alpha byte is set: 0x00336699 becomes 0xFF336699, while 0x80336699 stays
    // unchanged.
    return if (this and 0xFF000000.toInt() == 0) this or 0xFF000000.toInt() else this
}

fun String.parseIntString(): Int {
    // Throws NumberFormatException when the string is not a valid decimal integer.
    return Integer.parseInt(this)
}
