package com.cytadex.data.dordenex

import androidx.work.ListenableWorker
import androidx.work.y_2
import com.cytadex.core.job.createPeriodicJobRequest
import com.cytadex.data.gtfs.utils.GtfsMaintenanceJob
import com.cytadex.data.dordenex.twitter.local.DefaultMetroTwitterFeedsLocalDataSource
import com.cytadex.data.dordenex.twitter.local.DordeNexCleanupEvent
import dordenex.DordeNexLocalDataSource

class DordeNexCleanerJob(
    private val dordeNexLocalDataSource: DordeNexLocalDataSource,
    private val twitterFeedsLocalDataSource: DefaultMetroTwitterFeedsLocalDataSource,
) : GtfsMaintenanceJob() {

    override val id: String
        get() = "com.cytadex.data.dordenex.cleaner"

    override val workRequest: y_2
        get() = createPeriodicJobRequest(this).build()

    /**
     * Both stores get the same metroRevisions map, service alerts tagged 1 and Twitter feeds
     * tagged 0.
     */
    override suspend fun doInBackground(metroRevisions: LinkedHashMap<*, *>): ListenableWorker.Result {
        dordeNexLocalDataSource.store.update(DordeNexCleanupEvent(1, metroRevisions))
        // Runs only after the service alerts update returns; if that one throws, the Twitter feeds
        // are not cleaned.
        twitterFeedsLocalDataSource.store.update(DordeNexCleanupEvent(0, metroRevisions))
        // Success is reported only when both updates finished without throwing.
        return ListenableWorker.Result.success()
    }
}
