/*
 * Reads every stored metro revision row and maps each metro id to its current revision, plus the
 * previous one when present. It passes that map to the subclass's doInBackground, whose result
 * becomes the job result.
 */
package com.cytadex.data.gtfs.utils

import android.content.Context
import androidx.work.ListenableWorker
import com.cytadex.core.job.Job
import dagger.hilt.EntryPoints
import transit.metro.GtfsDatabaseProvider

/**
 * Collects the current and the previous metro revision of each metro and processes them
 */
internal abstract class GtfsMetroRevisionsMaintenanceJob : Job {
    override suspend fun execute(context: Context): ListenableWorker.Result {
        val gtfsRevisionDao = EntryPoints.get(context.applicationContext, GtfsDatabaseProvider::class.java)
            .database.gtfsRevisionDao()

        // The LinkedHashMap keeps the order of the rows, and if two rows share a metroId, the
        // later row's set replaces the earlier one.
        return gtfsRevisionDao.getAllRevisions().associateTo(LinkedHashMap()) { revision ->
            val prevRevision = revision.prevMetroRevision

            return@associateTo if (prevRevision != null) {
                revision.metroId to setOf(revision.metroRevision, prevRevision)
            }
            else {
                revision.metroId to setOf(revision.metroRevision)
            }
        }.let { doInBackground(it) }
    }

    /**
     * Process the metro revisions found for each metro
     */
    abstract suspend fun doInBackground(metroToRevisions: LinkedHashMap<String, Set<String>>): ListenableWorker.Result
}
