package com.cytadex.data.gtfs

import com.cytadex.core.model.image.PersistentImage

/**
 * A transit type of a metro revision (buses, trains, ...), as the GTFS data describes it.
 */
data class TransitType(
    val id: String,
    val name: String,
    val vehicleType: VehicleType?,
    val image: PersistentImage,
) {
    enum class VehicleType {
        TRAM, SUBWAY, TRAIN, BUS, FERRY, CABLE, GONDOLA, FUNICULAR
    }

    /** How the lines of a transit type are shown: plainly, by trips or by platforms. */
    enum class ViewType {
        DEFAULT, TRIPS, PLATFORMS
    }
}
