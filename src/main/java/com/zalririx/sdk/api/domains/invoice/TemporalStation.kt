package com.zalririx.sdk.api.domains.invoice

import com.zalririx.sdk.api.domains.Instant

/**
 * Temporal station - any station could be defined with name and time
 */
interface TemporalStation {

    /**
     * Instant of the station when it occurred
     */
    fun at(): Instant

    /**
     * Name of the station
     */
    fun stationName(): String?
}
