/*
 * Contract for turning a set of items into a flow of real-time values.
 */
package com.cytadex.data.tripplan.realtime

import kotlinx.coroutines.flow.Flow

interface RealTimeSource {
    fun observeRealTime(
        items: Iterable<Any?>
    ): Flow<Any?>
}
