package com.cytadex.data.gtfs.utils

import androidx.collection.MutableScatterMap
import com.telmezo.cytadex.protocol.sync.MVSyncEntityType
import com.telmezo.cytadex.protocol.sync.MVSyncedEntity

/**
 * A bridge between the GTFS module and the services that load and sync its entities
 */
interface GtfsBridge {
    /**
     * Save the entities of a metro revision held in [map], grouped by type
     */
    suspend fun insert(metroId: String, metroRevision: String, map: MutableScatterMap<Any, out Collection<Any>>)

    /**
     * Update the GTFS [cache] using the data in [entity]
     */
    fun syncEntity(type: MVSyncEntityType, entity: MVSyncedEntity, cache: MutableScatterMap<Any, MutableCollection<Any>>)

    /**
     * @return true if the [error] is recoverable
     */
    suspend fun retryOnMetroRevisionMismatch(error: Throwable): Boolean
}
