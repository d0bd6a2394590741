package com.zalririx.sdk.api.domains.journey.v3

import com.zalririx.sdk.api.domains.Instant

/** When a journey was checked in. */
interface JourneyCheckin {
    val timestamp: Instant
}
