/*
 * Wraps the lambdas a caller supplies into a CachedLoader, adding a server fallback only when both
 * a reader and a writer for synced entities are given. The fallback walks the missing ids one at a
 * time, each a blocking request moved to the IO dispatcher, turns every synced entity into an E,
 * and writes the whole batch in one putEntities call before handing it back to the loader, which
 * then converts and caches each one.
 */
package com.cytadex.data.gtfs.utils

import android.content.Context
import com.cytadex.data.gtfs.migration.MetroMigrationDirtyIds
import com.cytadex.data.gtfs.migration.MetroMigrationInfoEntity
import com.cytadex.metroentities.EntityItemRequest
import com.cytadex.metroentities.MetroEntityType
import com.cytadex.network.model.ServerId
import com.cytadex.request.RequestContext
import com.telmezo.cytadex.protocol.sync.MVSyncEntitiesListResponse
import com.telmezo.cytadex.protocol.sync.MVSyncedEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import transit.metro.Identifiable
import transit.metro.TransitLineElement

/**
 * Builds [CachedLoader]s over the cache and the GTFS database. Where a loader gives [syncEntity] and
 * [putEntities], an entity missing from both is fetched from the server, one entity request
 * ([EntityItemRequest]) per id, read with [syncEntity] and stored with [putEntities]. [toDirtyIds]
 * and [withMetroId] serve a metro revision migration, which nothing here runs.
 */
class DefaultGtfsConverterFactory(private val context: Context) : GtfsConverterFactory {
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
    ): CachedLoader<E, D> {
        // If either lambda is missing, the loader has no server step, so ids missing from the
        // cache and the database simply drop out of its result.
        val syncEntities: (suspend (String, String, String, Set<String>) -> Collection<E>)? =
            if (syncEntity == null || putEntities == null) null else { metroId, metroRevision, metroLanguage, ids ->
                val requestContext = RequestContext(context, null, null)
                val entities = ids.flatMap { id ->
                    val answer = withContext(Dispatchers.IO) {
                        // The metro id and entity id go to the request as Ints and the revision as
                        // a Long; a value that isn't numeric throws NumberFormatException out of
                        // load.
                        EntityItemRequest(requestContext, ServerId(metroId.toInt()), metroRevision.toLong(), metroLanguage, type,
                            ServerId(id.toInt()), false, false).execute().response as MVSyncEntitiesListResponse?
                    }
                    // A null answer adds nothing for that id; each entry of a non-null answer
                    // becomes one E.
                    answer?.responses.orEmpty().map { syncEntity(metroId, metroRevision, metroLanguage, it.entity) }
                }
                // Written once for all the ids, and skipped when the server gave nothing.
                if (entities.isNotEmpty()) putEntities(entities)
                entities
            }
        return CachedLoader(type, populateFromCache, load, transform, populateToCache, syncEntities)
    }
}
