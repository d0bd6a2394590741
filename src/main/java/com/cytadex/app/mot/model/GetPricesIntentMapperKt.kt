package com.cytadex.app.mot.model

import com.cytadex.transit.toMVRouteType
import com.telmezo.cytadex.protocol.ptb.activations.MVPTBFareInfo
import com.telmezo.cytadex.protocol.ptb.activations.MVPTBGetPricesBusIntent
import com.telmezo.cytadex.protocol.ptb.activations.MVPTBGetPricesIntent
import com.telmezo.cytadex.protocol.ptb.activations.MVPTBGetPricesStationIntent
import protocol.toMVLatLon
import protocol.toProtocolPrice
import ticketing.toRegionPriceProto

/**
 * Converts a [GetPricesIntent] to its protocol representation [MVPTBGetPricesIntent].
 */
fun GetPricesIntent.toMvGetPricesIntent(): MVPTBGetPricesIntent =
    when (this) {
        is GetPricesIntent.GetPricesBusIntent -> MVPTBGetPricesIntent().apply {
            setBusIntent(
                MVPTBGetPricesBusIntent(
                    MVPTBFareInfo(fareInfo.fareId.id, fareInfo.fareType),
                    regionPrice.toRegionPriceProto(),
                    activationContext,
                    location.toMVLatLon(),
                ).apply {
                    // Without an origin region the id stays unset rather than being sent as zero.
                    activationFare.fare.originRegion?.also {
                        originRegionId = it.regionId.id
                        // Assigning the field directly does not mark it present; this flag does,
                        // so the region id is included.
                        setOriginRegionIdIsSet()
                    }
                }
            )
        }

        is GetPricesIntent.GetPricesStationIntent -> MVPTBGetPricesIntent().apply {
            setStationIntent(MVPTBGetPricesStationIntent(transitType.toMVRouteType(), stopId).apply {
                // Price and full price are set together, or both left unset.
                activationPrice?.also { price = it.price.toProtocolPrice(); fullPrice = it.fullPrice.toProtocolPrice() }
                // Qualified to read the intent's values rather than the protocol object's fields of the same name
                this@toMvGetPricesIntent.destinationStopId?.also { destinationStopId = it; setDestinationStopIdIsSet() }
                // Optional here, while the bus intent always carries fare info.
                this@toMvGetPricesIntent.fareInfo?.also { fareInfo = MVPTBFareInfo(it.fareId.id, it.fareType) }
                activationContext?.also { context = it }
            })
        }
    }
