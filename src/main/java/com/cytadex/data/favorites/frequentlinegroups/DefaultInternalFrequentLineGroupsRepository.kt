/*
 * Keeps each metro's frequent line groups in a local store and turns the stored ids into resolved
 * line groups for readers. Reads go through one cached, shared flow per metro and revision pair.
 * That flow recomputes whenever the stored ids or the metro's language key change. Each local
 * write queues a FavoritesSnapshotWorker for that metro after the store is updated. Server
 * payloads and ttl-delayed expiration runs are handed to FrequentLineGroupsWorker as unique
 * per-metro WorkManager jobs.
 */
package com.cytadex.data.favorites.frequentlinegroups

import androidx.collection.MutableScatterMap
import androidx.collection.mutableScatterMapOf
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf

import coroutines.runCoroutine
import com.cytadex.app.InjectingApplication
import com.cytadex.core.common.flow.shareAsCachedState
import com.cytadex.data.favorites.frequentlinegroups.local.DefaultFrequentLineGroupsLocalDataSource
import com.cytadex.data.favorites.frequentlinegroups.local.FrequentLineGroupsEntity
import com.cytadex.data.favorites.snapshot.FavoritesSnapshotWorker
import com.cytadex.data.gtfs.transitline.LineGroupsRepository
import com.cytadex.data.gtfs.userpreferences.GtfsUserPreferencesRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import transit.metro.TransitLineGroup2 as TransitLineGroup
import java.util.concurrent.TimeUnit
import kotlin.time.Duration

class DefaultInternalFrequentLineGroupsRepository(
    private val appContext: InjectingApplication<*, *, *>,
    private val scope: CoroutineScope,
    private val localDataSource: DefaultFrequentLineGroupsLocalDataSource,
    private val gtfsUserPreferencesRepository: GtfsUserPreferencesRepository,
    private val lineGroupRepository: LineGroupsRepository,
) : FrequentLineGroupsRepository {

    // Shared streams, one per metro id and revision
    private val streamCache: MutableScatterMap<String, Flow<FrequentLineGroups?>> = mutableScatterMapOf()

    /**
     * The cache key joins the two ids with an underscore, so metro "m1" at revision "r7" maps to
     * "m1_r7".
     */
    override fun getFrequentLineGroupsStream(metroId: String, metroRevision: String): Flow<FrequentLineGroups?> {
        val key = buildString {
            append(metroId)
            append("_")
            append(metroRevision)
        }

        // The lookup and the insert run under one lock, so concurrent callers with the same key
        // get the same shared flow and never build a second one.
        return synchronized(streamCache) {
            // The WhileSubscribed(5000L) policy stops the upstream 5 seconds after the last
            // collector leaves, while the flow itself stays cached in the map.
            streamCache[key] ?: localDataSource
                .dataStore
                .getStore(metroId)
                .data
                .combine(
                    gtfsUserPreferencesRepository.getMetroLanguageKeyStream(metroId)
                ) { entity, language ->
                    asFrequentLineGroups(entity, metroId, metroRevision, language)
                }
                .shareAsCachedState(
                    "DefaultInternalFrequentLineGroupsRepository",
                    scope,
                    SharingStarted.WhileSubscribed(5000L)
                )
                .also { streamCache[key] = it }
        }
    }

    /**
     * A payload without "metro_id" is dropped without scheduling anything; otherwise every entry
     * of the map becomes the worker's input data.
     */
    override fun enqueueServerData(data: Map<String, String>) {
        val metroId = data["metro_id"] ?: return

        val work = OneTimeWorkRequestBuilder<FrequentLineGroupsWorker>()
            .addTag("com.cytadex.favorites.frequent_lines.set_data")
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .setInputData(Data.Builder().putAll(data).build())
            .build()

        // The unique name is per metro and uses REPLACE, so a newer payload for the same metro
        // cancels a pending one, while other metros are not affected.
        WorkManager.getInstance(appContext).enqueueUniqueWork(
            "com.cytadex.favorites.frequent_lines.set_data_$metroId",
            ExistingWorkPolicy.REPLACE,
            work
        )
    }

    override suspend fun removeFrequentLineGroup(
        metroId: String,
        lineGroupId: String
    ) = runCoroutine(scope) {
        // The store is updated before the snapshot is queued, so the snapshot sees the removal.
        localDataSource.removeFrequentLineGroup(metroId, lineGroupId)
        FavoritesSnapshotWorker.Scheduler.enqueue(appContext, metroId)
    }

    override suspend fun onFrequentLineGroupsExpired(metroId: String) = runCoroutine(scope) {
        // Expiry stores an empty id list for the metro rather than touching the line groups
        // themselves.
        localDataSource.setFrequentLineGroupIds(metroId, emptyList())
        FavoritesSnapshotWorker.Scheduler.enqueue(appContext, metroId)
    }

    override suspend fun setFrequentLineGroupIds(
        metroId: String,
        lineGroupIds: List<String>,
        ttl: Duration
    ) = runCoroutine(scope) {
        localDataSource.setFrequentLineGroupIds(metroId, lineGroupIds)
        FavoritesSnapshotWorker.Scheduler.enqueue(appContext, metroId)

        // Expiration work, delayed by the ttl
        val work = OneTimeWorkRequestBuilder<FrequentLineGroupsWorker>()
            .addTag("com.cytadex.favorites.frequent_lines.set_expiration")
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .setInputData(workDataOf("metro_id" to metroId))
            .setInitialDelay(ttl.inWholeMilliseconds, TimeUnit.MILLISECONDS)
            .build()

        // REPLACE restarts the countdown on each call. With a 60-minute ttl set at minute 0 and
        // again at minute 30, only the run due at minute 90 remains. The network constraint can
        // delay it further.
        WorkManager.getInstance(appContext).enqueueUniqueWork(
            "com.cytadex.favorites.frequent_lines.set_expiration_$metroId",
            ExistingWorkPolicy.REPLACE,
            work
        )
    }

    private suspend fun asFrequentLineGroups(
        lineGroupIds: FrequentLineGroupsEntity?,
        metroId: String,
        metroRevision: String,
        language: String
    ): FrequentLineGroups? {
        // A missing entity still yields an empty result rather than null, so collectors never see
        // null from this path.
        if (lineGroupIds == null) {
            return FrequentLineGroups(
                metroId = metroId,
                lineGroups = emptyList()
            )
        }

        // The set only removes duplicates from the lookup request. The stored list below still
        // decides the output order.
        val localLineGroupIds = lineGroupIds.lineGroupIds.toSet()

        val lineGroups =
            lineGroupRepository.getTransitLineGroups(metroId, metroRevision, language, localLineGroupIds)

        // If the stored ids are [b, a, c] and only a and b load, the result is [b, a]. A stored id
        // listed twice produces two entries.
        val lineGroupsMap = lineGroups.associateBy { it.id }

        // Keeps the stored order and skips ids without a loaded line group
        return FrequentLineGroups(
            metroId = metroId,
            lineGroups = lineGroupIds.lineGroupIds.mapNotNull { lineGroupId ->
                lineGroupsMap[lineGroupId]?.let(::FrequentLineGroup)
            }
        )
    }
}
