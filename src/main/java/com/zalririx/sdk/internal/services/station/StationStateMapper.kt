package com.zalririx.sdk.internal.services.station

import app.functional.NonEmptyList

/**
 * Null maps to LoadingState, no stations to NoNearbyState, otherwise ReadyState.
 */
fun StationSnapshot?.toState(): StationState = when {
    this == null -> StationState.LoadingState
    else -> {
        // Splits the stations into head and tail; no stations means no non-empty list.
        val iterator = stations.iterator()
        val nonEmptyStations = if (iterator.hasNext()) {
            val head = iterator.next()
            // For example, [A, B, C] gives head A and tail [B, C].
            NonEmptyList(Iterable { iterator }.toList(), head)
        } else {
            null
        }
        nonEmptyStations
            ?.let { StationState.ReadyState(it) }
            ?: StationState.NoNearbyState
    }
}
