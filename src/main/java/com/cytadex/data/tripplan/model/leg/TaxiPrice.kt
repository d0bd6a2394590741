package com.cytadex.data.tripplan.model.leg

import serialization.EnumCoder
import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget

/**
 * The price a taxi leg shows: the server's formatted amount, or, for a metered ride, the metered
 * label instead (ItineraryTaxiLegView).
 */
data class TaxiPrice(val type: TaxiPriceType, val formattedPrice: String) {

    /** METERED is the kind the views test for; a FIXED price shows its formatted amount. */
    enum class TaxiPriceType {
        FIXED,
        METERED;

        class Serializer(c: Class<TaxiPriceType>, es: Array<TaxiPriceType>) : EnumCoder<TaxiPriceType>(c, es)
    }

    class TaxiPriceCoder(name: String, version: Int) : ObjectCodec<TaxiPrice>(name, version) {
        override fun isVersionSupported(version: Int): Boolean = version == 0

        override fun read(source: ReadableSource, version: Int): TaxiPrice =
            TaxiPrice(source.readObject(TYPE_CODER), source.readNonNullString())

        override fun writeBody(obj: TaxiPrice, target: WritableTarget) {
            target.writeObject(obj.type, TYPE_CODER)
            target.writeNonNullString(obj.formattedPrice)
        }
    }

    companion object {
        private val TYPE_CODER = TaxiPriceType.Serializer(TaxiPriceType::class.java, TaxiPriceType.values())

        @JvmField
        val CODER = TaxiPriceCoder(TaxiPrice::class.java.name, 0)
    }
}
