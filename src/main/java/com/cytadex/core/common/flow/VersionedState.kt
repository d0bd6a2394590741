package com.cytadex.core.common.flow

/**
 * Versioned state held by a [CachedUpstreamFlow].
 */
sealed interface VersionedState<T> {
    /**
     * Version of the state: 0 before any value is set, then a positive number that grows with each update.
     * */
    val version: Int
}
