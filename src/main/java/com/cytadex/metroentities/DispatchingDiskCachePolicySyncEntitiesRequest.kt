package com.cytadex.metroentities

import app.server.ServerIdHolder
import com.cytadex.commons.request.BadResponseException
import com.cytadex.request.RequestContext

/**
 * Interim: the one request that syncs many metro entities at once. The sources don't hold the
 * form of its answer (a list of entities of several types), so reading it fails saying so; the
 * paged and single-item requests are the ones that work.
 */
class DispatchingDiskCachePolicySyncEntitiesRequest(
    val requestContext: RequestContext,
    val source: String,
    val idsCollection: EntityIdsCollection,
    val areMandatoryEntities: Boolean,
) {

    /** One synced entity and its type. */
    class Item(val itemType: MetroEntityType, val item: ServerIdHolder)

    fun sendAndReadMultiResponse(): List<Item> {
        throw BadResponseException("The multi-entity sync answer is not in the sources (source=$source,$idsCollection)")
    }
}
