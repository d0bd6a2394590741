package app.request;

import androidx.annotation.Nullable;

import com.cytadex.commons.geo.LatLonE6;
import com.cytadex.util.CurrencyAmount;
import com.telmezo.cytadex.protocol.common.MVCurrencyAmount;
import com.telmezo.cytadex.protocol.common.MVLatLon;

import java.math.BigDecimal;

/**
 * Converts between the app's values and the server protocol's structs. A null value converts to
 * null.
 */
public final class AppDeepLinkConverter {

    private AppDeepLinkConverter() {
    }

    @Nullable
    public static MVLatLon toMvLatLon(@Nullable LatLonE6 location) {
        return location == null ? null : new MVLatLon(location.latitudeE6, location.longitudeE6);
    }

    @Nullable
    public static LatLonE6 toLatLonE6(@Nullable MVLatLon location) {
        return location == null ? null : new LatLonE6(location.latitude, location.longitude);
    }

    /**
     * The protocol keeps an amount in hundredths of the currency's unit: 12.50 is sent as 1250.
     */
    @Nullable
    public static MVCurrencyAmount toMvCurrencyAmount(@Nullable CurrencyAmount amount) {
        return amount == null ? null : new MVCurrencyAmount(amount.currencyCode, amount.amount.movePointRight(2).longValue());
    }

    @Nullable
    public static CurrencyAmount toCurrencyAmount(@Nullable MVCurrencyAmount amount) {
        return amount == null ? null : new CurrencyAmount(amount.currencyCode, BigDecimal.valueOf(amount.balance).movePointLeft(2));
    }
}
