/*
 * Pairs a transit vehicle type with a text label.
 */
package com.cytadex.app.mot.model

import com.cytadex.transit.TransitType

data class MotRouteTypeData(
    val vehicleType: TransitType.VehicleType,
    val label: String
)
