/*
 * Enumerates two walking options, SLOW_WALKING and MAX_WALKING_MINUTES. Coder serializes them
 * through EnumCoder, with both values listed in declaration order.
 */
package com.cytadex.data.tripplan.preferences

import serialization.EnumCoder

enum class TripPlanWalkingType {
    SLOW_WALKING,
    MAX_WALKING_MINUTES,
    ;

    companion object {
        @JvmField
        val Coder = TripPlanWalkingTypeCoder(
            TripPlanWalkingType::class.java,
            arrayOf(SLOW_WALKING, MAX_WALKING_MINUTES)
        )
    }

    class TripPlanWalkingTypeCoder(type: Class<TripPlanWalkingType>, values: Array<TripPlanWalkingType>) :
        EnumCoder<TripPlanWalkingType>(type, values)
}
