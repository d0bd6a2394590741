package com.cytadex.metroentities

import app.server.ServerIdHolder
import com.cytadex.request.RequestContext

/**
 * The one request that syncs many metro entities at once: [SyncEntitiesRequest] posts their ids by
 * type to the metro entities path, and the server answers each entity it holds as an
 * MVSyncEntityResponse of its own, one after another, each read by a [SingleEntityResponseParser];
 * an id it does not know gets none.
 */
class DispatchingDiskCachePolicySyncEntitiesRequest(
    val requestContext: RequestContext,
    val source: String,
    val idsCollection: EntityIdsCollection,
    val areMandatoryEntities: Boolean,
) {

    /** One synced entity and its type. */
    class Item(val itemType: MetroEntityType, val item: ServerIdHolder)

    fun sendAndReadMultiResponse(): List<Item> =
        SyncEntitiesRequest(requestContext, source, idsCollection, true).sendAndReadMultiResponse()
            .map { Item(it.entityType, it.entity as ServerIdHolder) }
}
