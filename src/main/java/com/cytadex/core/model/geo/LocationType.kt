/*
 * Classifies a location into one of eight kinds, and exposes an EnumCoder, Coder, built from the
 * class and an array that lists every constant in declaration order.
 */
package com.cytadex.core.model.geo

import serialization.EnumCoder

/**
 * An enum containing classification of a [Location] type.
 */
enum class LocationType {
    CITY,
    STREET,
    POI,
    STOP,
    COORDINATE,
    CURRENT,
    BICYCLE_STOP,
    EVENT;

    companion object {
        @JvmField
        val Coder = LocationTypeCoder(
            LocationType::class.java,
            arrayOf(CITY, STREET, POI, STOP, COORDINATE, CURRENT, BICYCLE_STOP, EVENT)
        )
    }

    class LocationTypeCoder(
        clz: Class<LocationType>,
        values: Array<LocationType?>
    ) : EnumCoder<LocationType>(clz, values)
}
