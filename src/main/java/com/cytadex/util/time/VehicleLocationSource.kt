/*
 * Lists the four location sources and exposes them through CODER, an EnumCoder built from all four
 * constants in declaration order; this enum is not parcelable.
 */
package com.cytadex.util.time

import serialization.EnumCoder

/** Source of a vehicle's location. */
enum class VehicleLocationSource {
    PROVIDER_GPS,
    ESTIMATION_HIGH,
    ESTIMATION_MED,
    ESTIMATION_LOW;

    companion object {
        @JvmField
        val CODER: EnumCoder<VehicleLocationSource> = EnumCoder(VehicleLocationSource::class.java, arrayOf(PROVIDER_GPS, ESTIMATION_HIGH, ESTIMATION_MED, ESTIMATION_LOW))
    }
}
