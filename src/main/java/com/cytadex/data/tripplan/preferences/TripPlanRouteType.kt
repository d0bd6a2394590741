/*
 * Lists the route types a trip plan can prefer. Coder serializes them through EnumCoder, with all
 * three values given in declaration order.
 */
package com.cytadex.data.tripplan.preferences

import serialization.EnumCoder

enum class TripPlanRouteType {
    LEAST_WALKING,
    FASTEST,
    LEAST_TRANSFERS,
    ;

    companion object {
        @JvmField
        val Coder = TripPlanRouteTypeCoder(
            TripPlanRouteType::class.java,
            arrayOf(LEAST_WALKING, FASTEST, LEAST_TRANSFERS)
        )
    }

    class TripPlanRouteTypeCoder(type: Class<TripPlanRouteType>, values: Array<TripPlanRouteType>) :
        EnumCoder<TripPlanRouteType>(type, values)
}
