/*
 * Maps a get-prices intent from the app model onto the protocol's MVPTBGetPricesIntent, filling
 * either its bus branch or its station branch depending on which of the two variants it receives.
 * Required values go through the protocol constructors. Optional values are copied only when they
 * are non-null, so absent fields stay at their protocol defaults.
 */
package com.cytadex.app.mot.model

import com.cytadex.transit.toMVRouteType
import com.telmezo.cytadex.protocol.ptb.activations.MVPTBFareInfo
import com.telmezo.cytadex.protocol.ptb.activations.MVPTBGetPricesBusIntent
import com.telmezo.cytadex.protocol.ptb.activations.MVPTBGetPricesIntent
import com.telmezo.cytadex.protocol.ptb.activations.MVPTBGetPricesStationIntent
import app.convert.toMVLatLon
import app.mot.activation.ActivationMapper
import app.request.AppDeepLinkConverter

/**
 * Converts a [GetPricesIntent] to its protocol representation [MVPTBGetPricesIntent].
 */
fun GetPricesIntent.toMvGetPricesIntent(): MVPTBGetPricesIntent =
    when (this) {
        is GetPricesIntent.GetPricesBusIntent -> MVPTBGetPricesIntent().apply {
            setBusIntent(
                MVPTBGetPricesBusIntent(
                    MVPTBFareInfo(fareInfo.fareId.value, fareInfo.fareType),
                    ActivationMapper.toRegionPriceProto(regionPrice),
                    activationContext,
                    location.toMVLatLon(),
                ).apply {
                    // The origin region is optional: with no origin region in the regional fare,
                    // originRegionId is left unset and setOriginRegionIdIsSet is not called.
                    activationFare.regionalFare.originRegion?.also {
                        originRegionId = it.regionId.value
                        setOriginRegionIdIsSet()
                    }
                }
            )
        }

        is GetPricesIntent.GetPricesStationIntent -> MVPTBGetPricesIntent().apply {
            setStationIntent(MVPTBGetPricesStationIntent(transitType.toMVRouteType(), stopId).apply {
                // price and fullPrice are both taken from the same activation price, so either
                // both are set or, when it is null, neither is.
                activationPrice?.also { price = AppDeepLinkConverter.toMvCurrencyAmount(it.amount); fullPrice = AppDeepLinkConverter.toMvCurrencyAmount(it.fullPrice) }
                // Qualified to read the intent's values rather than the protocol object's fields of the same name
                this@toMvGetPricesIntent.destinationStopId?.also { destinationStopId = it; setDestinationStopIdIsSet() }
                // The intent's fare id and type are copied into a new MVPTBFareInfo only when the
                // intent carries fare info.
                this@toMvGetPricesIntent.fareInfo?.also { fareInfo = MVPTBFareInfo(it.fareId.value, it.fareType) }
                activationContext?.also { context = it }
            })
        }
    }
