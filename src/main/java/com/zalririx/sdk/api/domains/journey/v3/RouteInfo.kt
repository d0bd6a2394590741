/*
 * Describes a transit route by its names, GTFS type codes and operating agency.
 */
package com.zalririx.sdk.api.domains.journey.v3

interface RouteInfo {
    val name: String

    val gtfsType: String

    val extendedGtfsType: String?

    val shortName: String?

    // Unique identifier for this agency
    val agencyId: String

    val agencyName: String?
}
