package com.cytadex.data.gtfs.utils

import com.cytadex.data.gtfs.migration.MetroMigrationDirtyIds
import com.cytadex.data.gtfs.migration.MetroMigrationInfoEntity
import com.cytadex.metroentities.MetroEntityType
import com.telmezo.cytadex.protocol.sync.MVSyncedEntity
import transit.metro.Identifiable
import transit.metro.TransitLineElement

/**
 * Builds [CachedLoader]s over the cache and the GTFS database. Entities missing from both would come
 * from the server's entity sync, whose request the sources do not hold, so [syncEntity],
 * [putEntities], [toDirtyIds] and [withMetroId] are not used here.
 */
class DefaultGtfsConverterFactory : GtfsConverterFactory {
    override fun <E : Identifiable, D : TransitLineElement> createConverter(
        type: MetroEntityType,
        populateFromCache: suspend (metroId: String, metroRevision: String, metroLanguage: String, key: String) -> D?,
        load: suspend (metroId: String, metroRevision: String, metroLanguage: String, entityIds: Set<String>) -> Collection<E>,
        transform: suspend (E) -> D,
        syncEntity: (suspend (metroId: String, metroRevision: String, metroLanguage: String, entity: MVSyncedEntity) -> E)?,
        putEntities: (suspend (Collection<E>) -> Unit)?,
        populateToCache: suspend (D) -> Unit,
        toDirtyIds: (MetroMigrationInfoEntity.() -> MetroMigrationDirtyIds)?,
        withMetroId: (E.(metroId: String) -> E)?,
    ): CachedLoader<E, D> = CachedLoader(type, populateFromCache, load, transform, populateToCache)
}
