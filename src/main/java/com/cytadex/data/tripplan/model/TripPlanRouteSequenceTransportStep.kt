/*
 * Models a route step that carries only a transport type, with a version 0 codec that reads and
 * writes that type through TripPlanTransportType.Coder.
 */
package com.cytadex.data.tripplan.model

import com.cytadex.data.tripplan.preferences.TripPlanTransportType
import app.tripplan.itinerary.TripPlanRouteStep
import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget

data class TripPlanRouteSequenceTransportStep(val transportType: TripPlanTransportType) : TripPlanRouteStep {
    class TripPlanRouteSequenceTransportStepCoder(name: String, version: Int) : ObjectCodec<TripPlanRouteSequenceTransportStep>(name, version) {

        /**
         * Only version 0 is accepted, the same version the companion CODER is built with.
         */
        override fun isVersionSupported(version: Int): Boolean = version == 0

        /**
         * The body holds just the transport type, so read consumes exactly what writeBody emits.
         */
        override fun read(source: ReadableSource, version: Int): TripPlanRouteSequenceTransportStep {
            return TripPlanRouteSequenceTransportStep(TripPlanTransportType.Coder.read(source))
        }

        override fun writeBody(obj: TripPlanRouteSequenceTransportStep, target: WritableTarget) {
            TripPlanTransportType.Coder.write(obj.transportType, target)
        }
    }

    companion object {
        val CODER: TripPlanRouteSequenceTransportStepCoder = TripPlanRouteSequenceTransportStepCoder(TripPlanRouteSequenceTransportStep::class.java.name, 0)
    }
}
