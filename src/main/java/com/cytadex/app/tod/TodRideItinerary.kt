package com.cytadex.app.tod

import com.cytadex.itinerary.model.Itinerary

/**
 * Pairs a ride event with its itinerary; either one may be null.
 */
class TodRideItinerary(
    val ride: RideEvent?,
    val itinerary: Itinerary?,
)
