/*
 * Registers the two route step kinds, location and transport, under tags 0 and 1, so TripPlanRoute
 * can read and write its mixed intermediateRoute list.
 */
package com.cytadex.data.tripplan.model

import app.tripplan.itinerary.TripPlanRouteStep
import serialization.ObjectSerializer

object TripPlanRouteSequenceCoders {
    val CODERS = ObjectSerializer.Builder<TripPlanRouteStep>().apply {
        register(0, TripPlanRouteSequenceLocationStep::class.java, TripPlanRouteSequenceLocationStep.CODER, TripPlanRouteSequenceLocationStep.CODER)
        register(1, TripPlanRouteSequenceTransportStep::class.java, TripPlanRouteSequenceTransportStep.CODER, TripPlanRouteSequenceTransportStep.CODER)
    }.build()
}
