/*
 * Sends a snapshot of the user's favorites for one metro through Kinesis as background work.
 * Scheduler enqueues a delayed one-time request that is unique per metro and carries the metro id
 * as input data. doWork reads that id and resolves the current revision. sendFavoritesSnapshot
 * then takes the first value of each favorites stream, packs them into one
 * FavoritesSnapshotMessage and waits for the send. Any thrown error is logged, then retried until
 * the attempt limit is reached.
 */
package com.cytadex.data.favorites.snapshot

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.cytadex.core.aws.kinesis.KinesisManager
import com.cytadex.data.favorites.frequentlinegroups.FrequentLineGroupsRepository
import com.cytadex.data.favorites.linegroup.FavoriteLineGroupsRepository
import com.cytadex.data.favorites.location.FavoriteLocationsDao
import com.cytadex.data.favorites.location.FavoriteLocations
import com.cytadex.data.favorites.routes.FavoriteRoutesDataSource
import com.cytadex.data.favorites.stop.FavoriteStopsRepository
import com.cytadex.data.gtfs.metrorevision.MetroRevisionInfoRepository
import com.cytadex.data.user.UserRepository
import logging.Logger
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull

/**
 * WorkManager's default reflective creation only knows the (Context, WorkerParameters)
 * constructor, so the extra dependencies here need a worker factory that supplies them.
 */
public class FavoritesSnapshotWorker
public constructor(
    context: Context,
    workerParams: WorkerParameters,
    private val kinesisManager: KinesisManager,
    private val userRepository: UserRepository,
    private val metroRevisionInfoRepository: MetroRevisionInfoRepository,
    private val locationsRepository: FavoriteLocationsDao,
    private val lineGroupsRepository: FavoriteLineGroupsRepository,
    private val stopsRepository: FavoriteStopsRepository,
    private val routesRepository: FavoriteRoutesDataSource,
    private val frequentLineGroupsRepository: FrequentLineGroupsRepository,
) : CoroutineWorker(context, workerParams) {

    // runCatching is inline, so the explicit returns inside it leave doWork directly, and
    // onFailure and getOrElse only handle thrown errors.
    override suspend fun doWork(): Result = runCatching {
        Logger.log(TAG, "onData: $inputData")

        // A missing id fails at once without retry, since the same input would fail again.
        val metroId = inputData.getString("metro_id") ?: return Result.failure()
        // first() suspends until the first emission and throws if the flow completes empty, which
        // ends in the retry path.
        val metroRevisionInfo = metroRevisionInfoRepository.getMetroRevisionInfo(metroId).first()
        val revisionId = metroRevisionInfo.metroRevision

        sendFavoritesSnapshot(metroId, revisionId)

        Logger.log(TAG, "Favorites snapshot sent for metro id $metroId")

        return Result.success()
    }.onFailure { t ->
        Logger.error(TAG, t, "Failed to send favorites snapshot!")
    }.getOrElse {
        // runAttemptCount starts at 0, so counts 0, 1 and 2 retry and count 3 fails: at most four
        // runs in all.
        if (runAttemptCount < MAX_RUN_ATTEMPT_COUNT) Result.retry() else Result.failure()
    }

    // ///////////////////////////////// Private Methods ///////////////////////////////////////////

    private suspend fun sendFavoritesSnapshot(metroId: String, revisionId: String) {
        // Throwing here instead of returning routes a missing user through the retry logic.
        val user = userRepository.user.firstOrNull()?.userId
            ?: throw IllegalStateException("Unable to load user key!")

        val favoriteLineGroups = lineGroupsRepository.getFavoriteLinesGroupStream(metroId, revisionId).first()
        // The !! turns a null first emission into an exception, handled like any other failure.
        val frequentLineGroups = frequentLineGroupsRepository.getFrequentLineGroupsStream(metroId, revisionId).first()!!
        val favoriteStops = stopsRepository.getFavoriteStopsStream(metroId, revisionId).first()
        // A null value becomes an empty FavoriteLocations for the metro, so the snapshot is still
        // sent.
        val favoriteLocations = locationsRepository.observeLocations(metroId).first() ?: FavoriteLocations(metroId)

        val favoriteRoutes = routesRepository.observeFavoriteRoutes(metroId, revisionId).first()

        val pushMessage = FavoritesSnapshotMessage(
            userKey = user,
            favoriteLineGroups = favoriteLineGroups,
            frequentLineGroups = frequentLineGroups,
            favoriteStops = favoriteStops,
            favoriteLocations = favoriteLocations,
            favoriteRoutes = favoriteRoutes,
        )

        // await suspends until the send completes, so a send error reaches doWork and can trigger
        // a retry.
        kinesisManager.send(listOf(pushMessage), true).await()
    }

    // ///////////////////////////////// Companion //////////////////////////////////////////////

    public companion object {
        private const val MAX_RUN_ATTEMPT_COUNT = 3
        private const val TAG = "FavoritesSnapshotWorker"
    }

    // ///////////////////////////////// Scheduler //////////////////////////////////////////////

    public object Scheduler {
        @JvmStatic
        public fun enqueue(context: Context, metroId: String) {
            // Including the metro id gives each metro its own unique-work queue. The tags allow
            // looking up either all snapshot work or just this metro's work.
            val workName = "${FavoritesSnapshotWorker::class.java.simpleName}_$metroId"

            val data = Data.Builder().putString("metro_id", metroId).build()

            // The request does not start until a network connection is available, even after the
            // delay has passed.
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            val request = OneTimeWorkRequest.Builder(FavoritesSnapshotWorker::class.java)
                .addTag(FavoritesSnapshotWorker::class.java.simpleName)
                .addTag(workName)
                .setInputData(data)
                .setConstraints(constraints)
                .setInitialDelay(SCHEDULER_DELAY_IN_SECONDS.toLong(), TimeUnit.SECONDS)
                .build()

            // REPLACE cancels any pending or running request for the same metro and schedules this one,
            // so repeated calls within the delay collapse into one snapshot built from the latest data.
            WorkManager.getInstance(context).enqueueUniqueWork(workName, ExistingWorkPolicy.REPLACE, request)
        }

        /**
         * Because REPLACE restarts this 20-second wait on every enqueue, a burst of changes sends
         * only once, 20 seconds after the last call.
         */
        private val SCHEDULER_DELAY_IN_SECONDS: Long
            get() {
                return 20L
            }
    }
}
