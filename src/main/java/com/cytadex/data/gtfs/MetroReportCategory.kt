/*
 * Lists the kinds of user report: LINE_ constants for lines and STOP_ constants for stops, with
 * one shared coder.
 */
package com.cytadex.data.gtfs

import serialization.EnumCoder

/**
 * The kinds of user report a metro accepts, for its lines and for its stops.
 */
enum class MetroReportCategory {
    LINE_LATE_DELAY,
    LINE_DID_NOT_STOP,
    LINE_OUT_OF_SERVICE,
    LINE_CROWDEDNESS,
    LINE_INCIDENT,
    LINE_PLATFORM_CHANGE,
    LINE_DRIVERS_RANK,
    LINE_ROUTE_CHANGE,
    LINE_CLEANLINESS,
    LINE_TEMPERATURE,
    LINE_SHAPE_IS_BAD,
    LINE_MISSING,
    STOP_CROWDEDNESS,
    STOP_FACILITY_CONDITION,
    STOP_INCIDENT,
    STOP_CLEANLINESS,
    STOP_HAPPENING,
    STOP_OTHER,
    STOP_STATION_MOVED,
    STOP_STATION_CLOSED,
    STOP_INCORRECT_LOCATION,
    STOP_MISSING_LINE,
    STOP_DUPLICATE_LINE,
    ;

    companion object {
        @JvmField
        val CODER = EnumCoder(MetroReportCategory::class.java, entries.toTypedArray())
    }
}
