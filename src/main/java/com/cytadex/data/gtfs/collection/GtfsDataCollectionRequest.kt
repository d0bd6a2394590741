package com.cytadex.data.gtfs.collection

/**
 * The ids of the GTFS entities to collect, one map per entity kind, each indexed by metro id.
 * Transit patterns are asked for by pattern id.
 */
class GtfsDataCollectionRequest(
    val bicycleStopIds: Map<String, Set<String>> = emptyMap(),
    val transitTypeIds: Map<String, Set<String>> = emptyMap(),
    val transitAgencyIds: Map<String, Set<String>> = emptyMap(),
    val transitLineGroupIds: Map<String, Set<String>> = emptyMap(),
    val transitLineIds: Map<String, Set<String>> = emptyMap(),
    val transitPatternIds: Map<String, Set<String>> = emptyMap(),
    val fullTransitPatternIds: Map<String, Set<String>> = emptyMap(),
    val transitStopIds: Map<String, Set<String>> = emptyMap(),
    val fullTransitStopIds: Map<String, Set<String>> = emptyMap(),
    val shapeIds: Map<String, Set<String>> = emptyMap(),
    val shapeSegmentIds: Map<String, Set<String>> = emptyMap(),
    val searchableLineGroupIds: Map<String, Set<String>> = emptyMap(),
) {
    /** Every metro that any kind asks about. */
    val metroIds: Set<String>
        get() = listOf(
            bicycleStopIds, transitTypeIds, transitAgencyIds, transitLineGroupIds, transitLineIds, transitPatternIds,
            fullTransitPatternIds, transitStopIds, fullTransitStopIds, shapeIds, shapeSegmentIds, searchableLineGroupIds,
        ).flatMapTo(HashSet()) { it.keys }
}
