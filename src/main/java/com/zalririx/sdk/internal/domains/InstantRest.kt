package com.zalririx.sdk.internal.domains

import com.zalririx.sdk.api.domains.Instant

/** An instant held as milliseconds since the epoch. */
internal data class InstantRest(private val epochMilli: Long) : Instant {
    override fun toEpochMilli(): Long = epochMilli
}
