package com.cytadex.data.gtfs.utils

import androidx.collection.h0_2
import com.telmezo.cytadex.protocol.sync.MVSyncEntityType
import com.telmezo.cytadex.protocol.sync.MVSyncedEntity

/**
 * A bridge between the GTFS module and the services that load and sync its entities
 */
internal interface GtfsBridge {
    /**
     * Load the entities of a metro revision and save the result in [cache]
     */
    suspend fun loadCachedEntities(metroId: String, metroRevision: String, cache: h0_2<*, *>): Any

    /**
     * Update the GTFS [cache] using the data in [entity]
     */
    fun syncEntity(type: MVSyncEntityType, entity: MVSyncedEntity, cache: h0_2<Any, Collection<Any>>)

    /**
     * @return true if the [error] is recoverable
     */
    suspend fun isRecoverableError(error: Throwable): Boolean
}
