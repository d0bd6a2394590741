package com.cytadex.data.gtfs.metrodata

import com.cytadex.data.gtfs.MetroTransitType
import transit.metro.BicycleProviderEntity
import transit.metro.LanlaVex
import transit.metro.MetroInfoEntity
import transit.metro.TransitAgencyEntity

/**
 * A metro's data at one revision, in one language, as the metro data answer gives it: the metro's
 * info, its line templates, its transit types in the server's order, its agencies and bicycle
 * providers.
 */
class MetroData(
    val info: MetroInfoEntity,
    val templates: LanlaVex,
    val transitTypes: List<MetroTransitType>,
    val agencies: List<TransitAgencyEntity>,
    val bicycleProviders: List<BicycleProviderEntity>,
)
