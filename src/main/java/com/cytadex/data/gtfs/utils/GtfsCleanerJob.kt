/*
 * Periodic job that takes each metro's current and previous revisions from its base class and
 * passes them to the revision DAO for cleanup, then reports success.
 */
package com.cytadex.data.gtfs.utils

import androidx.room.withTransaction
import androidx.work.ListenableWorker
import com.cytadex.core.job.createPeriodicJobRequest
import com.cytadex.data.gtfs.database.GtfsDatabase

/**
 * Job that deletes all old metro data from the gtfs database
 */
internal class GtfsCleanerJob(private val database: GtfsDatabase) : GtfsMetroRevisionsMaintenanceJob() {
    override suspend fun doInBackground(metroToRevisions: LinkedHashMap<String, Set<String>>): ListenableWorker.Result {
        // Running the DAO call in a Room transaction commits all its changes together or rolls
        // them all back.
        database.withTransaction {
            database.gtfsRevisionDao().cleanMetroRevisions(metroToRevisions)
        }
        return ListenableWorker.Result.success()
    }

    override val id get() = "com.cytadex.data.gtfs.cleaner"

    override fun getWorkRequest() = createPeriodicJobRequest().build()
}
