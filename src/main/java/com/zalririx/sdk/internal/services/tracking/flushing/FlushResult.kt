/*
 * Pairs a flush event type with the tracker it concerns.
 */
package com.zalririx.sdk.internal.services.tracking.flushing

import com.zalririx.sdk.api.services.tracking.domain.TrackerId

internal data class FlushResult(
    val flushEventType: FlushEventType,
    val trackerId: TrackerId,
)
