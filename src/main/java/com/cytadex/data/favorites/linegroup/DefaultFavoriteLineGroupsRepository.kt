/*
 * Keeps each metro's favorite line groups in a local store and resolves them into full line groups
 * for display. Adding or removing writes to the local data source, then enqueues a favorites
 * snapshot job for that metro. The stream combines the stored entries with the metro's language
 * key and looks them up for the given revision. Each resulting shared flow is cached so that
 * repeat callers reuse it.
 */
package com.cytadex.data.favorites.linegroup

import androidx.collection.MutableScatterMap
import androidx.collection.mutableScatterMapOf
import com.cytadex.app.InjectingApplication
import com.cytadex.core.common.flow.shareAsCachedState
import com.cytadex.core.model.time.UtcTime
import com.cytadex.data.favorites.FavoriteSource
import com.cytadex.data.favorites.linegroup.local.DefaultFavoriteLineGroupsLocalDataSource
import com.cytadex.data.favorites.linegroup.local.FavoriteLineGroupEntity
import com.cytadex.data.favorites.linegroup.local.FavoriteLineGroupsEntity
import com.cytadex.data.favorites.snapshot.FavoritesSnapshotWorker
import com.cytadex.data.gtfs.transitline.LineGroupsRepository
import com.cytadex.data.gtfs.userpreferences.GtfsUserPreferencesRepository
import coroutines.runCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import transit.metro.TransitLineGroup2 as TransitLineGroup

class DefaultFavoriteLineGroupsRepository(
    private val appContext: InjectingApplication<*, *, *>,
    private val scope: CoroutineScope,
    private val localDataSource: DefaultFavoriteLineGroupsLocalDataSource,
    private val gtfsUserPreferencesRepository: GtfsUserPreferencesRepository,
    private val lineGroupRepository: LineGroupsRepository
) : FavoriteLineGroupsRepository {

    /**
     * Resolves stored entries for one revision and language. A missing store entry yields an empty
     * favorites list, not an error.
     */
    private suspend fun asFavoriteLineGroups(lineGroups: FavoriteLineGroupsEntity?, metroId: String, metroRevision: String, language: String): FavoriteLineGroups {
        if (lineGroups == null) {
            return FavoriteLineGroups(metroId = metroId, lineGroups = emptyList())
        }

        // Collecting the ids into a set fetches every favorite in one repository call, and a
        // duplicate id is asked for only once.
        val lineGroupIds = lineGroups.lineGroups.asSequence().map(FavoriteLineGroupEntity::lineGroupId).toSet()
        val lineGroupsMap = lineGroupRepository.getTransitLineGroups(metroId, metroRevision, language, lineGroupIds)
            .associateBy(TransitLineGroup::id)

        // Favorites whose line group is no longer known are skipped
        val favoritesList = arrayListOf<FavoriteLineGroup>()
        // Destructuring follows the argument order used when the entity is built in
        // addFavoriteLineGroup (id, creation time, source), and the output keeps the stored order.
        for ((lineGroupId, creationTime, source) in lineGroups.lineGroups) {
            val lineGroup = lineGroupsMap[lineGroupId] ?: continue
            favoritesList.add(FavoriteLineGroup(creationTime, lineGroup, source))
        }

        return FavoriteLineGroups(metroId, favoritesList)
    }

    override suspend fun addFavoriteLineGroup(metroId: String, lineGroupId: String, source: FavoriteSource) {
        runCoroutine(scope) {
            localDataSource.addFavoriteLineGroup(
                metroId,
                FavoriteLineGroupEntity(
                    lineGroupId,
                    creationTime = UtcTime.now(),
                    source
                )
            )

            // Runs after the local add call returns and schedules a snapshot for this metro only.
            FavoritesSnapshotWorker.Scheduler.enqueue(appContext, metroId)
        }
    }

    // One shared stream per metro id and revision
    private val metroStreams: MutableScatterMap<String, Flow<FavoriteLineGroups>> = mutableScatterMapOf()
    /**
     * The lock makes lookup and insert one step, so two callers asking for the same key at once
     * share one flow instead of starting two upstream collections. For example, metro "a" at
     * revision "7" uses the key "a_7".
     */
    override fun getFavoriteLinesGroupStream(metroId: String, metroRevision: String): Flow<FavoriteLineGroups> = synchronized(metroStreams) {
        val key = "${metroId}_$metroRevision"
        metroStreams[key]?.let { return@synchronized it }

        // A change to either the stored favorites or the language key triggers a new lookup, and
        // the sharing is set to WhileSubscribed with a 5000 ms stop timeout.
        val stream = localDataSource.dataStore.getStore(metroId).data
            .combine(gtfsUserPreferencesRepository.getMetroLanguageKeyStream(metroId)) { lineGroups, language ->
                asFavoriteLineGroups(lineGroups, metroId, metroRevision, language)
            }
            .shareAsCachedState("DefaultFavoriteLineGroupsRepository", scope, SharingStarted.WhileSubscribed(stopTimeoutMillis = 5000))
        metroStreams[key] = stream

        stream
    }

    override suspend fun removeFavoriteLineGroup(metroId: String, lineGroupId: String) {
        runCoroutine(scope) {
            localDataSource.removeFavoriteLineGroup(metroId, lineGroupId)
            // Mirrors adding: the snapshot job is enqueued after the local removal returns.
            FavoritesSnapshotWorker.Scheduler.enqueue(appContext, metroId)
        }
    }
}
