package com.cytadex.data.gtfs.metrodata

import com.cytadex.data.gtfs.TransitType
import transit.metro.LanlaVex

/**
 * What the repositories read of a metro's data: its line templates and its transit types, in the
 * server's order.
 */
class MetroData(
    val templates: LanlaVex,
    val transitTypes: List<TransitType>,
)
