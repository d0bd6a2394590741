package com.zalririx.sdk.internal.domains.events

import kotlin.collections.emptyList

internal data class SortedEventsBatch(
    val events: List<TrackingEvent> = emptyList()
) {
    // True if any event in the batch is of type T.
    inline fun <reified T> containsEvent(): Boolean {
        return events.any { it is T }
    }

    fun isEmpty(): Boolean {
        return events.isEmpty()
    }

    /**
     * Reads only the last event, so it relies on ascending persistence-id order. An empty batch
     * yields -1.
     */
    fun maxPersistenceId(): Long {
        return events.lastOrNull()?.persistenceId ?: -1L
    }
}
