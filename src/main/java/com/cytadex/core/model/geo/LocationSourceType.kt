/*
 * Names the ways a location can come to be chosen, and exposes an EnumCoder, Coder, built from the
 * class and an explicit array of constants for serializing them.
 */
package com.cytadex.core.model.geo

import serialization.EnumCoder

enum class LocationSourceType {
    LOCATION_SEARCH,
    TAP_ON_MAP,
    EXTERNAL,
    GEOCODER,
    USER_LOCATION;

    companion object {
        @JvmField
        val Coder = LocationSourceTypeCoder(
            LocationSourceType::class.java,
            arrayOf(LOCATION_SEARCH, EXTERNAL, TAP_ON_MAP, EXTERNAL, GEOCODER, USER_LOCATION)
        )
    }

    class LocationSourceTypeCoder(
        clz: Class<LocationSourceType>,
        values: Array<LocationSourceType?>
    ) : EnumCoder<LocationSourceType>(clz, values)
}
