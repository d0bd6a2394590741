package com.cytadex.data.gtfs.utils

import com.cytadex.metroentities.MetroEntityType
import com.cytadex.data.gtfs.migration.MetroMigrationDirtyIds
import com.cytadex.data.gtfs.migration.MetroMigrationInfoEntity
import com.telmezo.cytadex.protocol.sync.MVSyncedEntity
import transit.metro.Identifiable
import transit.metro.TransitLineElement

/**
 * The factory that creates the [CachedLoader] for a specific [MetroEntityType].
 */
interface GtfsConverterFactory {
    /**
     * Create the [CachedLoader]
     *
     * @param type The corresponding type of this converter
     * @param populateFromCache Get [D] from the cache.
     * @param load Load the [E] entities with the given ids.
     * @param transform Convert [E] to [D].
     * @param syncEntity Convert a synced entity to [E].
     * @param putEntities Store the [E] entities.
     * @param populateToCache Put [D] in the GTFS cache.
     * @param toDirtyIds Convert [MetroMigrationInfoEntity] to [MetroMigrationDirtyIds].
     * @param withMetroId Return [E] with the given metroId.
     */
    fun <E : Identifiable, D : TransitLineElement> createConverter(
        type: MetroEntityType,
        populateFromCache: suspend (metroId: String, metroRevision: String, metroLanguage: String, key: String) -> D?,
        load: suspend (metroId: String, metroRevision: String, metroLanguage: String, entityIds: Set<String>) -> Collection<E>,
        transform: suspend (E) -> D,
        syncEntity: (suspend (metroId: String, metroRevision: String, metroLanguage: String, entity: MVSyncedEntity) -> E)? = null,
        putEntities: (suspend (Collection<E>) -> Unit)? = null,
        populateToCache: suspend (D) -> Unit,
        toDirtyIds: (MetroMigrationInfoEntity.() -> MetroMigrationDirtyIds)? = null,
        withMetroId: (E.(metroId: String) -> E)? = null,
    ): CachedLoader<E, D>
}
