/*
 * Fetches metro entities by splitting the requested ids into (type, int) pages, using page size
 * and parallelism from the app configuration. It registers references to those pages in a shared
 * cache and runs a MetroEntitiesResolver that fills the result maps. fetchMetroEntities then
 * builds an index from them. While pages are referenced, getCachedItems lets concurrent fetches
 * share one request per page. runWithReferences and releaseReferences keep the reference counts
 * balanced. resolvePending separately repeats resolver passes until a pass makes no progress.
 */
package com.cytadex.metroentities

import android.content.Context
import android.database.sqlite.SQLiteDatabaseCorruptException
import com.cytadex.commons.appdata.AppDataManager
import com.cytadex.commons.appdata.loadPart
import com.google.firebase.perf.FirebasePerformance
import com.cytadex.commons.request.ServerException
import com.cytadex.commons.utils.collections.CollectionHashMap.HashSetHashMap
import com.cytadex.extension.getAppDataManager
import com.cytadex.network.model.ServerId
import com.cytadex.request.RequestContext
import config.AppConfiguration
import app.converters.ConfigKeys
import crash.CrashReporter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import logging.Logger
import app.migration.MetroDescriptor
import app.server.ServerIdHolder
import app.util3.Preconditions2
import session.MetroSession
import java.io.IOException
import java.util.HashMap
import java.util.HashSet
import kotlin.concurrent.withLock

/**
 * Centralizes [MetroEntityResolver]s of different [MetroEntityType]s.
 * Provides a single method which resolve all entities of various resolvers at once.
 */
object MetroEntitiesRepository {

    /**
     * SupervisorJob keeps one failed child from cancelling its siblings; at most 10 IO threads run
     * at once.
     */
    @JvmField
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO.limitedParallelism(10))

    /**
     * Pages currently used by running fetches, reference counted, so that parallel fetches of the same page
     * share a single request. Accessed from background threads, so all operations are performed under synchronization.
     */
    @JvmField
    val cache = HashMap<Pair<MetroEntityType, Int>, CacheEntry>()

    /**
     * Records pageItem in the resolver's mutated ids under its items key, and adds it to both the
     * learned and the result maps.
     */
    @JvmStatic
    fun addItem(
        mutatedIds: EntityIdsCollection,
        entities: HashSetHashMap<MetroEntityType, ServerIdHolder>,
        learnedEntities: HashSetHashMap<MetroEntityType, ServerIdHolder>,
        entityType: MetroEntityType,
        pageItem: ServerIdHolder,
    ) {
        val resolver = entityType.resolver
        resolver.addItems(mutatedIds, resolver.itemsKey(), listOf(pageItem))
        learnedEntities.addValue(entityType, pageItem)
        entities.addValue(entityType, pageItem)
    }

    @JvmStatic
    fun splitIntoPages(
        collection: EntityIdsCollection,
        pageSize: Int
    ): Collection<Pair<MetroEntityType, Int>> {
        // A missing configuration gives page size -1, so no pages are produced.
        if (pageSize <= 0) return emptySet()
        val entityTypes = collection.idsByType.keys
        return entityTypes.asSequence()
            .flatMap(PagedIdsMapper(collection, pageSize)).toList()
    }

    /**
     * Fetch the data for all ids in [idsCollection].
     */
    @Throws(IOException::class, ServerException::class)
    @JvmStatic
    fun fetchMetroEntities(
        requestContext: RequestContext,
        source: String,
        metroInfo: MetroDescriptor,
        idsCollection: EntityIdsCollection,
        safePrefetch: Boolean
    ): MetroEntityIndex {
        // The configuration load below blocks with runBlocking, so this must run off the main
        // thread.
        Preconditions2.assertNotOnMainThread()

        // Returns before loading configuration or starting a trace.
        if (idsCollection.idsByType.isEmpty())
            return MetroEntityIndex.EMPTY

        val context = requestContext.androidContext
        val metroId = metroInfo.metroId
        val metroRevision = metroInfo.updateTime

        val manager = context.getAppDataManager()
        // Uses the configuration already held by the manager, else loads it; on load failure both
        // settings fall back to -1.
        val configuration = manager.getPart("CONFIGURATION") as AppConfiguration? ?: loadConfiguration(manager)
        val parallelism = configuration?.get(ConfigKeys.METRO_ENTITIES_MAX_PARALLELISM) ?: -1
        val pageSize = configuration?.get(ConfigKeys.METRO_ENTITIES_PAGE_SIZE) ?: -1

        val pages = splitIntoPages(idsCollection, pageSize)
        val entitiesNum = idsCollection.idsByType.totalSize()

        Logger.log(
            "MetroEntitiesRepository",
            "fetch: metroId=" + metroId +
                ", metroRevision=" + metroRevision +
                ", size=" + entitiesNum +
                ", maxParallelism=" + parallelism +
                ", pageSize=" + pageSize +
                ", pageCount=" + pages.size
        )

        // Stopped in finally, so the trace ends even when the resolver throws.
        val trace = FirebasePerformance.getInstance().newTrace("metro_entities")
        trace.putAttribute("metro_id", metroId.value.toString())
        trace.putAttribute("max_parallelism", parallelism.toString())
        trace.putAttribute("page_size", pageSize.toString())
        trace.start()

        try {
            trace.putMetric("ids_count", entitiesNum.toLong())
            trace.putMetric("pages_count", pages.size.toLong())

            val entities: HashSetHashMap<MetroEntityType, ServerIdHolder> = HashSetHashMap()
            val learnedEntities: HashSetHashMap<MetroEntityType, ServerIdHolder> = HashSetHashMap()

            // The resolver fills entities and learnedEntities; only entities goes into the
            // returned index.
            val resolver = MetroEntitiesResolver(
                context,
                metroInfo,
                idsCollection,
                entities,
                learnedEntities,
                requestContext,
                source,
                safePrefetch,
                parallelism,
                pageSize,
                pages,
            )
            runWithReferences(
                pages,
                resolver,
            )

            return MetroEntityIndex(entities)

        } finally {
            trace.stop()
        }
    }

    private fun loadConfiguration(manager: AppDataManager): AppConfiguration? {
        // runCatching turns any load failure into null rather than an exception.
        val result = runBlocking { runCatching { manager.loadPart<AppConfiguration>("CONFIGURATION") } }
        return result.getOrNull() as AppConfiguration?
    }

    /**
     * Runs resolving passes over the pending ids of [idsCollection] until a pass ends without resolving anything.
     */
    fun resolvePending(
        app: Context,
        initiator: String,
        session: MetroSession,
        metroInfo: MetroDescriptor,
        idsCollection: EntityIdsCollection,
        resolvedEntities: HashSetHashMap<MetroEntityType, ServerIdHolder>,
        mutatedIds: HashSetHashMap<MetroEntityType, ServerIdHolder>
    ) {
        try {
            var hasResolved: Boolean
            // The keys are copied every pass because resolvers may change idsByType while the pass
            // iterates.
            val workingSet = HashSet<MetroEntityType>(idsCollection.idsByType.size)
            do {
                Logger.log("MetroEntitiesRepository", "initiator=%s, performing resolving pass:%s", initiator, idsCollection)
                workingSet.clear()
                workingSet.addAll(idsCollection.idsByType.keys)
                hasResolved = false
                for (type in workingSet) {
                    val resolver = type.resolver
                    // Non-short-circuit or, so every type's resolver runs in each pass even after
                    // another reported progress.
                    hasResolved = hasResolved or resolver.resolve(
                        app,
                        session,
                        resolvedEntities,
                        idsCollection,
                        metroInfo,
                        mutatedIds
                    )
                }
            } while (hasResolved)
            Logger.log("MetroEntitiesRepository", "initiator=%s, remaining:%s", initiator, idsCollection)
        } catch (e: SQLiteDatabaseCorruptException) {
            // Corruption is recorded and swallowed, so the unresolved ids stay in idsCollection;
            // other exceptions propagate.
            CrashReporter.getInstance().recordException(e)
        }
    }

    /**
     * The cache is looked up under its monitor, but the entry's lazy lock is created outside it;
     * SYNCHRONIZED mode makes concurrent callers get the same lock.
     */
    @JvmStatic
    fun getCachedItems(
        userRequestContext: RequestContext,
        metroId: ServerId,
        metroRevision: Long,
        initiator: String?,
        pair: Pair<MetroEntityType, Int>,
        pageSize: Int,
        safePrefetch: Boolean,
        postSsl: Boolean,
    ): List<Pair<MetroEntityType, ServerIdHolder>> {
        // A page that is not referenced by a running fetch is requested directly; otherwise the first
        // caller requests it under the entry's lock and the others reuse the stored result.
        val (lock, cached) = synchronized(cache) { cache[pair] }?.lockAndValue?.value ?: return EntityPageRequest(userRequestContext, metroId, metroRevision, initiator, pair.first, pair.second, pageSize, safePrefetch, postSsl).execute().entities
        // The lock is held while the request runs, so a second caller for the same page waits and
        // then returns the stored list. If the first request throws, nothing is stored and the
        // next caller requests again.
        return lock.withLock {
            // Non-local return from getCachedItems; withLock still unlocks in its finally.
            cached.get()?.let {
                return it
            } ?: (EntityPageRequest(userRequestContext, metroId, metroRevision, initiator, pair.first, pair.second, pageSize, safePrefetch, postSsl).execute()
                .entities.also {
                    // The stored list lives until the last reference is released and the entry is
                    // removed; a later fetch then requests the page again.
                    cached.set(it)
                })
        }
    }

    /**
     * Example: two fetches referencing the same page give count 2; the first release leaves 1 and
     * keeps the entry, and the second reaches 0 and removes it. Pages without an entry are
     * skipped.
     */
    fun releaseReferences(pages: Iterable<Pair<MetroEntityType, Int>>) {
        synchronized(cache) {
            pages.forEach {
                val entry = cache[it] ?: return@forEach
                if (entry.refCount.decrementAndGet() <= 0)
                    cache.remove(it)
            }
        }
    }

    fun runWithReferences(
        pages: Iterable<Pair<MetroEntityType, Int>>,
        block: MetroEntitiesResolver
    ) {
        // All pages are registered in one synchronized block before the resolver starts, so
        // getCachedItems finds their entries. A page listed twice is counted twice and released
        // twice.
        synchronized(cache) {
            pages.forEach {
                val entry = cache.getOrPut(it) { CacheEntry() }
                entry.refCount.incrementAndGet()
            }
        }
        try {
            block()
        } finally {
            // Runs even if the resolver throws, so counts never stay raised.
            releaseReferences(pages)
        }
    }

}
