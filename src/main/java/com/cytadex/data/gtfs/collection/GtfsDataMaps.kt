/*
 * Holds the result of one collection request: one read-only map per entity kind, each keyed by
 * MetroEntityId so that equal entity ids from different metros stay distinct. Several
 * transit.metro types are imported under aliases ending in 2.
 */
package com.cytadex.data.gtfs.collection

import com.cytadex.core.model.metro.MetroEntityId
import com.cytadex.data.gtfs.TransitType
import transit.metro.BicycleStop as BicycleStop2
import transit.metro.FullTransitPattern
import transit.metro.FullTransitStop
import transit.metro.SearchableLineGroup
import transit.metro.Shape as Shape2
import transit.metro.ShapeSegment2
import transit.metro.TransitAgency2
import transit.metro.TransitLine2
import transit.metro.TransitLineGroup2
import transit.metro.TransitPattern2
import transit.metro.TransitStop as TransitStop2

/**
 * A plain class, not a data class, so it has no generated equals, copy or component functions, and
 * it keeps the map references it is given.
 */
class GtfsDataMaps(
    val bicycleStops: Map<MetroEntityId, BicycleStop2>,
    val transitTypes: Map<MetroEntityId, TransitType>,
    val transitAgencies: Map<MetroEntityId, TransitAgency2>,
    val transitLineGroups: Map<MetroEntityId, TransitLineGroup2>,
    val transitLines: Map<MetroEntityId, TransitLine2>,
    val transitPatterns: Map<MetroEntityId, TransitPattern2>,
    val fullTransitPatterns: Map<MetroEntityId, FullTransitPattern>,
    val transitStops: Map<MetroEntityId, TransitStop2>,
    val fullTransitStops: Map<MetroEntityId, FullTransitStop>,
    val shapes: Map<MetroEntityId, Shape2>,
    val shapeSegments: Map<MetroEntityId, ShapeSegment2>,
    val searchableLineGroups: Map<MetroEntityId, SearchableLineGroup>,
)
