package com.zalririx.sdk.internal.services.tracking.domain

import com.zalririx.sdk.api.services.tracking.domain.TrackerId

/** The server's id of a tracker (one journey being tracked). */
internal data class TrackerIdRest(private val value: String) : TrackerId {
    override fun value(): String = value
}
