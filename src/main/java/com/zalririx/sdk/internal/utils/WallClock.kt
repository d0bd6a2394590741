package com.zalririx.sdk.internal.utils

import com.zalririx.sdk.api.domains.Instant

/** The wall clock the SDK reads. */
internal interface WallClock {
    fun now(): Instant
}
