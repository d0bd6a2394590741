package com.cytadex.data.tripplan.model

import app.tripplan.itinerary.TripPlanRouteStep
import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget

/**
 * A Trip Plan route.
 *
 * @param origin The origin location of this route.
 * @param destination The destination location of this route.
 * @param intermediateRoute The intermediate steps of this route.
 */
data class TripPlanRoute(
    val origin: TripPlanLocation,
    val destination: TripPlanLocation,
    val intermediateRoute: List<TripPlanRouteStep>
) {
    class TripPlanRouteCoder(name: String, version: Int) : ObjectCodec<TripPlanRoute>(name, version) {

        override fun isVersionSupported(version: Int): Boolean = version == 0

        /**
         * Fields are read in write order: origin, destination, then the steps. Both locations use
         * the same coder, so swapping the two calls would silently swap the endpoints.
         */
        override fun read(source: ReadableSource, version: Int): TripPlanRoute {
            return TripPlanRoute(
                TripPlanLocation.CODER.read(source),
                TripPlanLocation.CODER.read(source),
                source.readList(TripPlanRouteSequenceCoders.CODERS)
            )
        }

        override fun writeBody(obj: TripPlanRoute, target: WritableTarget) {
            // Each location is written after its coder's version
            target.writeInt(TripPlanLocation.CODER.version)
            TripPlanLocation.CODER.writeBody(obj.origin, target)
            target.writeInt(TripPlanLocation.CODER.version)
            TripPlanLocation.CODER.writeBody(obj.destination, target)
            // Steps go through CODERS rather than a single coder, so location and transport steps
            // can share one list and each is tagged with its id.
            target.writeCollection(obj.intermediateRoute, TripPlanRouteSequenceCoders.CODERS)
        }
    }

    companion object {
        val CODER: TripPlanRouteCoder = TripPlanRouteCoder(TripPlanRoute::class.java.name, 0)
    }
}
