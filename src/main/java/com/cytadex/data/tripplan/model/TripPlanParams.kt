package com.cytadex.data.tripplan.model

import android.util.ArraySet
import com.cytadex.data.tripplan.preferences.TripPlanRouteType
import com.cytadex.data.tripplan.preferences.TripPlanTransportType
import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget

/**
 * All the parameters needed for a calculating a Trip Plan between two locations.
 *
 * @param metroId The Transit Data Metro ID
 * @param route The Trip Plan route (origin, destination)
 * @param initiator The name of the client initiating the trip plan.
 * @param time The Trip Plan time
 * @param routeType The Trip Plan route type
 * @param transportTypes A set of transport types.
 * @param isSlowWalking True if the calculation should be made with slower walking speed
 * @param maxWalkingMinutes The maximum minutes the user wants to walk
 * @param isAccessible True if the calculated route should be fully accessible.
 * @param preferredRoutes A list of preferred routes.
 * @param skipTaxiSearch If true, taxi search will not be performed.
 */
data class TripPlanParams(
    val metroId: String,
    val route: TripPlanRoute,
    val initiator: String,
    val time: TripPlanTime,
    val routeType: TripPlanRouteType,
    val transportTypes: Set<TripPlanTransportType>,
    val isSlowWalking: Boolean,
    val maxWalkingMinutes: Int?,
    val isAccessible: Boolean,
    val preferredRoutes: List<PreferredTripPlanRoute>,
    val skipTaxiSearch: Boolean
) {
    /**
     * Field order in writeObject must match readObject exactly. The stream holds no field names,
     * so reordering or inserting a field shifts every later read.
     */
    class TripPlanParamsCoder(name: String, version: Int) : ObjectCodec<TripPlanParams>(name, version) {

        /**
         * Only version 0 is accepted, so raising the version given to CODER also requires changing
         * this check.
         */
        override fun isVersionSupported(version: Int): Boolean = version == 0

        override fun read(source: ReadableSource, version: Int): TripPlanParams {
            return TripPlanParams(
                source.readString(),
                TripPlanRoute.CODER.read(source),
                source.readString(),
                TripPlanTime.CODER.read(source),
                TripPlanRouteType.Coder.read(source),
                // A count of -1 marks a missing set
                source.readInt().let { count ->
                    if (count == -1) {
                        null
                    } else {
                        // The set is sized to count before filling. Duplicate types in the stream
                        // collapse, so the set may end up smaller than count.
                        ArraySet<TripPlanTransportType>(count).apply {
                            for (index in 0 until count) {
                                add(TripPlanTransportType.Coder.read(source))
                            }
                        }
                    }
                }!!,
                source.readBoolean(),
                // A flag tells whether a value follows
                if (source.readBoolean()) source.readInt() else null,
                source.readBoolean(),
                source.readList(PreferredTripPlanRoute.CODER),
                source.readBoolean()
            )
        }

        override fun writeBody(obj: TripPlanParams, target: WritableTarget) {
            target.writeString(obj.metroId)
            // Nested objects are written after their coder's version
            target.writeInt(TripPlanRoute.CODER.version)
            TripPlanRoute.CODER.writeBody(obj.route, target)
            target.writeString(obj.initiator)
            target.writeInt(TripPlanTime.CODER.version)
            TripPlanTime.CODER.writeBody(obj.time, target)
            TripPlanRouteType.Coder.write(obj.routeType, target)
            target.writeCollection(obj.transportTypes, TripPlanTransportType.Coder)
            target.writeBoolean(obj.isSlowWalking)
            val maxWalkingMinutes = obj.maxWalkingMinutes
            if (maxWalkingMinutes == null) {
                // A null limit writes only the false flag and no int. readObject reads the int
                // only after a true flag, which keeps the two sides aligned.
                target.writeBoolean(false)
            } else {
                target.writeBoolean(true)
                target.writeInt(maxWalkingMinutes)
            }
            target.writeBoolean(obj.isAccessible)
            target.writeCollection(obj.preferredRoutes, PreferredTripPlanRoute.CODER)
            target.writeBoolean(obj.skipTaxiSearch)
        }
    }

    companion object {
        /**
         * The class name and version 0 identify this coder. The version must stay one that
         * isValidVersion accepts.
         */
        val CODER = TripPlanParamsCoder(TripPlanParams::class.java.name, 0)
    }
}
