package com.cytadex.feature.tripplan.itineraries

import com.cytadex.data.tripplan.full.TripPlanItinerary

/**
 * Returns the itinerary of a TripPlanItinerary. Any other argument throws
 * ClassCastException.
 */
public object ItineraryResultSelector : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return (p1 as TripPlanItinerary).itinerary
    }
}
