package com.cytadex.data.favorites.frequentlinegroups

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import logging.Logger

/**
 * The frequent line groups' background work, queued by [DefaultInternalFrequentLineGroupsRepository]
 * per metro ("metro_id"): the expiration work (tag ...set_expiration), run once the ids' time to
 * live has passed, and the server payload work (tag ...set_data).
 *
 * Interim for the payload: what a "frequent_entities" message holds besides its metro id is not in
 * the sources, so that work fails saying so.
 */
class FrequentLineGroupsWorker(
    context: Context,
    workerParams: WorkerParameters,
    private val repository: FrequentLineGroupsRepository,
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        val metroId = inputData.getString("metro_id") ?: return Result.failure()
        return when {
            "com.cytadex.favorites.frequent_lines.set_expiration" in tags -> {
                repository.onFrequentLineGroupsExpired(metroId)
                Result.success()
            }
            else -> {
                Logger.error(TAG, "Frequent line groups payload for metro %s not read: its form is not in the sources", metroId)
                Result.failure()
            }
        }
    }

    private companion object {
        const val TAG = "FrequentLineGroupsWorker"
    }
}
