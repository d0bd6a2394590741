/*
 * Resolves the ids in idsCollection into entities in stages, as a plain function that runs on the
 * calling thread. Local caches are read first through resolvePending: the current metro's cache,
 * then the migrated metro's cache if the descriptor has a migration. Ids still left are fetched
 * from the network, using a strategy chosen from their count and maxParallelism. Every fetched
 * item goes through addItem, which shares idsCollection, entities and learnedEntities with the
 * cache stage. After that, learned entities are written back, and a mandatory request that still
 * has ids in idsByType ends with BadResponseException.
 */
package com.cytadex.metroentities

import android.content.Context
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.cytadex.CytadexApplication
import com.cytadex.app.AppContextWrapper
import com.cytadex.commons.request.BadResponseException
import com.cytadex.commons.utils.collections.CollectionHashMap
import com.cytadex.request.RequestContext
import app.server.ServerIdHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.runBlocking
import learner.LearnedEntitiesWriter
import logging.Logger
import app.migration.MetroDescriptor
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The constructor's pages is used only in the learner log line and metric at the end. The network
 * stage computes its own pages from idsCollection.
 */
class MetroEntitiesResolver(private val context: Context,
                            private val metroInfo: MetroDescriptor,
                            private val idsCollection: EntityIdsCollection,
                            private val entities: CollectionHashMap.HashSetHashMap<MetroEntityType, ServerIdHolder>,
                            private val learnedEntities: CollectionHashMap.HashSetHashMap<MetroEntityType, ServerIdHolder>,
                            private val requestContext: RequestContext,
                            private val source: String,
                            private val areMandatoryEntities: Boolean,
                            private val maxParallelism: Int,
                            private val pageSize: Int,
                            private val pages: Collection<Pair<MetroEntityType, Int>>) : () -> Unit {

    /**
     * Blocks the calling thread on network requests, and on runBlocking in the concurrent
     * branches.
     */
    override fun invoke() {
        val appContext = AppContextWrapper.fromContext(context, CytadexApplication::class.java)
        // The same component serves as the first cache session and as the target of
        // LearnedEntitiesWriter. Learned entities are therefore always written for the current
        // metro, never the migrated one.
        val component = appContext.getComponentFor(metroInfo)
        val metroId = metroInfo.metroId

        MetroEntitiesRepository.resolvePending(context,
                initiator = "local_cache",
                session = component,
                metroInfo = metroInfo,
                idsCollection = idsCollection,
                resolvedEntities = entities,
                mutatedIds = learnedEntities)

        // The migration pass runs only if the first pass left ids. Its session is built from the
        // migration's own metroId and updateTime, but it fills the same entities and
        // learnedEntities maps.
        metroInfo.migration?.let { metroMigration ->
            if (!idsCollection.idsByType.isEmpty()) {
                val migrateComponent = AppContextWrapper.fromContext(context, CytadexApplication::class.java)
                        .getComponent(metroMigration.metroId, metroMigration.updateTime)
                MetroEntitiesRepository.resolvePending(context,
                        initiator = "migration_local_cache",
                        session = migrateComponent,
                        metroInfo = metroMigration,
                        idsCollection = idsCollection,
                        resolvedEntities = entities,
                        mutatedIds = learnedEntities)
            }
        }

        // Taken after both cache passes, so the network stage starts from what they left. The
        // final mandatory check reads this same reference.
        val idsByType = idsCollection.idsByType
        val flaggedTypes = idsCollection.flaggedTypes

        if (!idsByType.isEmpty()) {
            val metroRevision = metroInfo.updateTime
            val metroLanguageCode = metroInfo.metroLanguage
            // Counts ids across all types, for example 3 stop ids plus 2 line ids gives 5.
            val totalSize = idsByType.totalSize()

            // A maxParallelism of zero or less skips the paged and per-item strategies and goes
            // straight to one multi-item request.
            if (this.maxParallelism > 0) {
                // This local shadows the constructor's pages.
                val pages = MetroEntitiesRepository.splitIntoPages(idsCollection, pageSize)
                FirebasePerformance.getInstance()
                val trace = Trace.create("metro_entities_parallelism")
                // Labels the trace cdn when the id count fits within maxParallelism and server
                // otherwise. With maxParallelism 8, 5 ids are tagged cdn and 20 ids server.
                trace.putAttribute("type", if (totalSize <= this.maxParallelism) "cdn" else "server")
                trace.putAttribute("metro_id", metroId.value.toString())
                trace.putAttribute("max_parallelism", this.maxParallelism.toString())
                trace.putAttribute("page_size", pageSize.toString())
                trace.start()
                // The finally block stops the trace even when a request throws.
                try {
                    trace.putMetric("ids_count", totalSize.toLong())
                    trace.putMetric("pages_count", pages.size.toLong())
                    // Branches are tried in order. With maxParallelism 10: 4 ids on one page take
                    // the single cached-page call; 4 ids over 3 pages take the concurrent page
                    // calls; 25 ids fall through to the multi-item request.
                    when {
                        // The flagged argument comes from the page's own type, because one page
                        // holds ids of one type.
                        totalSize in 1..this.maxParallelism && pages.size == 1 -> {
                            val page = pages.first()
                            Logger.debug("MetroEntitiesRepository",
                                    "sendSinglePageRequest: metroId=$metroId, metroRevision=$metroRevision, pageSize=$pageSize, page=$page, areMandatoryEntities=$areMandatoryEntities")
                            val items = MetroEntitiesRepository.getCachedItems(requestContext, metroId, metroRevision, metroLanguageCode, page,
                                    pageSize, flaggedTypes.contains(page.first), areMandatoryEntities)
                            for (item in items) {
                                MetroEntitiesRepository.addItem(idsCollection, entities, learnedEntities, item.first, item.second)
                            }
                        }
                        totalSize in 1..this.maxParallelism && pages.isNotEmpty() -> {
                            Logger.debug("MetroEntitiesRepository",
                                    "submitMultiSinglePageRequests: metroId=$metroId, metroRevision=$metroRevision, pageSize=$pageSize, pageCount=${pages.size}, areMandatoryEntities=$areMandatoryEntities")
                            // Request all pages concurrently and wait for every page to complete
                            val pageResults = runBlocking(EmptyCoroutineContext) {
                                // Each page runs as its own async on Dispatchers.IO so the
                                // requests overlap. awaitAll makes the block throw if any page
                                // request fails.
                                pages.map { page ->
                                    async(Dispatchers.IO) {
                                        MetroEntitiesRepository.getCachedItems(requestContext, metroId, metroRevision, metroLanguageCode, page,
                                                pageSize, idsCollection.flaggedTypes.contains(page.first), areMandatoryEntities)
                                    }
                                }.awaitAll()
                            }
                            // Items are merged only after every page has returned. So addItem,
                            // which mutates the shared collections, runs only on this thread and
                            // never inside the IO coroutines.
                            val items = pageResults.asSequence().flatten()
                            for (item in items) {
                                MetroEntitiesRepository.addItem(idsCollection, entities, learnedEntities, item.first, item.second)
                            }
                        }
                        totalSize == 1 -> {
                            val type = idsCollection.idsByType.keys.first()
                            val id = idsCollection.getIds(type).first()
                            val typeIsFlagged = flaggedTypes.contains(type)
                            Logger.debug("MetroEntitiesRepository",
                                    "sendSingleItemRequest: metroId=$metroId, metroRevision=$metroRevision, type=$type, id=$id, areMandatoryEntities=$areMandatoryEntities")
                            val request = EntityItemRequest(
                                    requestContext, metroId, metroRevision, metroLanguageCode,
                                    type, id, typeIsFlagged, areMandatoryEntities)
                            val response = request.execute()
                            val items = response.entities
                            for (item in items) {
                                MetroEntitiesRepository.addItem(idsCollection, entities, learnedEntities, item.first, item.second)
                            }
                        }
                        totalSize in 2..this.maxParallelism -> {
                            Logger.debug("MetroEntitiesRepository",
                                    "submitMultiSingleItemsRequest: metroId=$metroId, metroRevision=$metroRevision, size=$totalSize, areMandatoryEntities=$areMandatoryEntities")
                            // Request every single item concurrently and wait for all of them to complete
                            val itemResults = runBlocking(EmptyCoroutineContext) {
                                idsCollection.idsByType.keys.flatMap { type ->
                                    val typeIsFlagged = idsCollection.flaggedTypes.contains(type)
                                    idsCollection.getIds(type).map { id ->
                                        async(Dispatchers.IO) {
                                            EntityItemRequest(
                                                    requestContext, metroId, metroRevision, metroLanguageCode,
                                                    type, id, typeIsFlagged, areMandatoryEntities).execute().entities
                                        }
                                    }
                                }.awaitAll()
                            }
                            val items = itemResults.asSequence().flatten()
                            for (item in items) {
                                MetroEntitiesRepository.addItem(idsCollection, entities, learnedEntities, item.first, item.second)
                            }
                        }
                        else -> {
                            Logger.debug("MetroEntitiesRepository",
                                    "sendMultiItemsRequest: metroId=$metroId, metroRevision=$metroRevision, size=$totalSize")
                            // Sends every remaining id in one request together with source. Its
                            // items expose itemType and item rather than pairs.
                            val array = DispatchingDiskCachePolicySyncEntitiesRequest(requestContext, source, idsCollection, areMandatoryEntities).sendAndReadMultiResponse()
                            for(item in array) {
                                MetroEntitiesRepository.addItem(idsCollection, entities, learnedEntities, item.itemType, item.item)
                            }
                        }
                    }
                } finally {
                    trace.stop()
                }
            } else {
                Logger.debug("MetroEntitiesRepository",
                        "resolveCytadexServerEntities: metroId=$metroId, metroRevision=$metroRevision, size=$totalSize")
                // Same multi-item request as the fallback branch, used when parallel fetching is
                // turned off.
                val array = DispatchingDiskCachePolicySyncEntitiesRequest(requestContext, source, idsCollection, areMandatoryEntities).sendAndReadMultiResponse()
                for(item in array) {
                    MetroEntitiesRepository.addItem(idsCollection, entities, learnedEntities, item.itemType, item.item)
                }
            }
        }

        // Whatever learnedEntities gathered during the cache and network stages is persisted here,
        // whether or not all ids were resolved.
        if (!learnedEntities.isEmpty()) {
            val learnedSize = learnedEntities.totalSize()
            Logger.debug("MetroEntitiesRepository",
                    "learn: metroId=$metroId, metroRevision=${metroInfo.updateTime}, size=$learnedSize, maxParallelism=${this.maxParallelism}, pageSize=$pageSize, pageCount=${pages.size}")
            FirebasePerformance.getInstance()
            val trace = Trace.create("metro_entities_learner")
            trace.putAttribute("metro_id", metroId.value.toString())
            trace.putAttribute("max_parallelism", this.maxParallelism.toString())
            trace.putAttribute("page_size", pageSize.toString())
            trace.start()
            try {
                trace.putMetric("ids_count", learnedSize.toLong())
                trace.putMetric("pages_count", pages.size.toLong())
                // Called directly, so the write finishes before the trace stops and before the
                // mandatory check below.
                LearnedEntitiesWriter(context, component, learnedEntities).run()
            } finally {
                trace.stop()
            }
        }

        // Checked last, so learned entities are already written when this throws. Non-mandatory
        // requests return normally with whatever was resolved.
        if (areMandatoryEntities && !idsByType.isEmpty()) {
            throw BadResponseException("Unable to resolve all metro entities: $idsCollection")
        }
    }
}
