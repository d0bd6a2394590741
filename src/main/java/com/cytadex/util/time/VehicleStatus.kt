package com.cytadex.util.time

import serialization.EnumCoder

/** Status of a vehicle relative to its trip shape. */
enum class VehicleStatus {
    ON_SHAPE,
    OUT_OF_SHAPE,
    TRIP_NOT_STARTED;

    companion object {
        /**
         * A constant not listed here is left out of CODER.
         */
        @JvmField
        val CODER: EnumCoder<VehicleStatus> = EnumCoder(VehicleStatus::class.java, arrayOf(ON_SHAPE, OUT_OF_SHAPE, TRIP_NOT_STARTED))
    }
}
