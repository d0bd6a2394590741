package com.cytadex.data.tripplan.itinerary.utils

import com.cytadex.core.model.metro.MetroEntityId
import com.cytadex.data.gtfs.collection.GtfsDataMaps
import com.cytadex.data.taxiconfig.model.TaxiProviderConfiguration

/**
 * What an itinerary's stored legs name, resolved: the GTFS entities (stops, lines, bicycle stops)
 * and the taxi providers, by id. A provider the metro's taxi configuration doesn't hold is null.
 */
class ItineraryData(
    val maps: GtfsDataMaps,
    val taxiProviders: Map<MetroEntityId, TaxiProviderConfiguration?>,
)
