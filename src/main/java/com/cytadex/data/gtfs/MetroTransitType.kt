package com.cytadex.data.gtfs

import android.content.Context
import com.cytadex.app.R
import com.cytadex.core.model.image.PersistentImage

/**
 * A transit type as a metro's data lists it (a row of the transit_types table): its place in the
 * metro's list, the server's text that overrides its name, its icon, vehicle and view type.
 */
class MetroTransitType(
    val metroId: String,
    val metroRevision: String,
    val metroLanguage: String,
    val id: String,
    val sortOrder: Int,
    val stringResourceId: Int?,
    val transitTypeIcon: PersistentImage,
    val vehicleType: TransitType.VehicleType,
    val viewType: TransitType.ViewType,
) {
    /**
     * The transit type the screens read, named by its vehicle type's default name. The server's
     * override text ([stringResourceId]) names a client text that no source maps, so it is not
     * used.
     */
    fun toTransitType(context: Context): TransitType =
        TransitType(id, context.getString(defaultNameResId(vehicleType)), vehicleType, transitTypeIcon)

    companion object {
        @JvmStatic
        fun defaultNameResId(vehicleType: TransitType.VehicleType): Int = when (vehicleType) {
            TransitType.VehicleType.TRAM -> R.string.transit_type_default_tram
            TransitType.VehicleType.SUBWAY -> R.string.transit_type_default_subway
            TransitType.VehicleType.TRAIN -> R.string.transit_type_default_rail
            TransitType.VehicleType.BUS -> R.string.transit_type_default_bus
            TransitType.VehicleType.FERRY -> R.string.transit_type_default_ferry
            TransitType.VehicleType.CABLE -> R.string.transit_type_default_cable
            TransitType.VehicleType.GONDOLA -> R.string.transit_type_default_gondola
            TransitType.VehicleType.FUNICULAR -> R.string.transit_type_default_funicular
        }
    }
}
