package com.cytadex.data.tripplan.preferences

import serialization.EnumCoder

/**
 * The transport types a trip plan can include or suppress: the transit route types, then the
 * personal and shared modes.
 */
enum class TripPlanTransportType {
    TRAM,
    SUBWAY,
    TRAIN,
    BUS,
    FERRY,
    CABLE,
    GONDOLA,
    FUNICULAR,
    PERSONAL_CAR,
    BICYCLE,
    SCOOTER,
    MOPED,
    CAR,
    ;

    companion object {
        /**
         * Every constant is passed to the codec; keep this array in step with the enum.
         */
        @JvmField
        val Coder = TripPlanTransportTypeCoder(TripPlanTransportType::class.java, entries.toTypedArray())
    }

    class TripPlanTransportTypeCoder(type: Class<TripPlanTransportType>, values: Array<TripPlanTransportType>) :
        EnumCoder<TripPlanTransportType>(type, values)
}
