/*
 * Periodic maintenance job that, when run with the metro revisions map, wraps it in a cleanup
 * event, applies that event to two local stores one after the other and reports success.
 */
package com.cytadex.data.dordenex

import androidx.work.ListenableWorker
import androidx.work.PeriodicWorkRequest
import com.cytadex.core.job.createPeriodicJobRequest
import com.cytadex.data.gtfs.utils.GtfsMetroRevisionsMaintenanceJob
import com.cytadex.data.dordenex.twitter.local.DefaultMetroTwitterFeedsLocalDataSource
import com.cytadex.data.dordenex.twitter.local.DordeNexCleanupEvent
import com.cytadex.data.dordenex.twitter.local.update
import dimension.DimensionDataHolder

internal class DordeNexCleanerJob(
    private val dordeNexLocalDataSource: DimensionDataHolder,
    private val twitterFeedsLocalDataSource: DefaultMetroTwitterFeedsLocalDataSource,
) : GtfsMetroRevisionsMaintenanceJob() {

    override val id: String
        get() = "com.cytadex.data.dordenex.cleaner"

    /**
     * Builds the schedule from the shared periodic request helper without adding any settings.
     */
    override fun getWorkRequest(): PeriodicWorkRequest = createPeriodicJobRequest().build()

    override suspend fun doInBackground(metroRevisions: LinkedHashMap<String, Set<String>>): ListenableWorker.Result {
        dordeNexLocalDataSource.dimensionDataStorage.update(DordeNexCleanupEvent(1, metroRevisions))
        // Runs only after the first update returns; an exception from either update propagates and
        // skips the success result.
        twitterFeedsLocalDataSource.dataStoreProvider.update(DordeNexCleanupEvent(0, metroRevisions))
        return ListenableWorker.Result.success()
    }
}
