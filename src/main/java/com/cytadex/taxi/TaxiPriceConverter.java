package com.cytadex.taxi;

import androidx.annotation.NonNull;

import com.cytadex.data.tripplan.model.leg.TaxiPrice;
import com.telmezo.cytadex.protocol.taxi.MVTaxiPrice;
import com.telmezo.cytadex.protocol.taxi.MVTaxiPriceType;

/**
 * A taxi price in its protocol form, the reverse of the trip plan's decoding (toTaxiPrice).
 */
public final class TaxiPriceConverter {

    private TaxiPriceConverter() {
    }

    @NonNull
    public static MVTaxiPrice encode(@NonNull TaxiPrice price) {
        MVTaxiPriceType type = price.getType() == TaxiPrice.TaxiPriceType.FIXED ? MVTaxiPriceType.FIXED : MVTaxiPriceType.METERED;
        return new MVTaxiPrice(type, price.getFormattedPrice());
    }
}
