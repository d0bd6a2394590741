package com.cytadex.data.tripplan.model

import app.tripplan.itinerary.TripPlanRouteStep
import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget

data class PreferredTripPlanRoute(
    val id: String,
    val origin: TripPlanLocation,
    val destination: TripPlanLocation,
    val intermediateRoute: List<TripPlanRouteStep>) {
    companion object {
        @JvmField
        val CODER = PreferredTripPlanRouteCoder(PreferredTripPlanRoute::class.java.name, 0)
    }
    class PreferredTripPlanRouteCoder(name: String, version: Int) : ObjectCodec<PreferredTripPlanRoute>(name, version) {
        /**
         * Layout is id, origin, destination, then the step list; read must read in exactly
         * this order.
         */
        override fun writeBody(obj: PreferredTripPlanRoute, target: WritableTarget) {
            target.writeString(obj.id)
            // Each location is written as its coder's version followed by its content
            target.writeInt(TripPlanLocation.CODER.version)
            TripPlanLocation.CODER.writeBody(obj.origin, target)
            // Origin and destination each get their own version prefix, one per location.
            target.writeInt(TripPlanLocation.CODER.version)
            TripPlanLocation.CODER.writeBody(obj.destination, target)
            target.writeCollection(obj.intermediateRoute, TripPlanRouteSequenceCoders.CODERS)
        }

        override fun read(source: ReadableSource, version: Int): PreferredTripPlanRoute {
            val id = source.readNonNullString()
            val origin = TripPlanLocation.CODER.read(source)
            val destination = TripPlanLocation.CODER.read(source)
            // Uses the same TripPlanRouteSequenceCoders.CODERS set as writeBody; the two must
            // stay identical for the steps to be read back.
            val intermediateRoute = source.readNonNullCollectionNonNull(TripPlanRouteSequenceCoders.CODERS)
            return PreferredTripPlanRoute(id, origin, destination, intermediateRoute)
        }

        override fun isVersionSupported(version: Int): Boolean {
            return version == 0
        }

    }
}
