/*
 * Seeds the revision table and rows of searchable_line_groups_info, then runs JobWorker, built by
 * the application's factory, with the cleaner job's tags. Finally it reads back which metro and
 * revision rows remain.
 */
package com.cytadex.core.job

import androidx.work.Configuration
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.cytadex.app.AppComponent
import com.cytadex.app.InjectingApplication
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GtfsCleanerJobTest {

    @Test
    fun theJobWorkerRunsTheCleanerWhichKeepsEachMetrosCurrentAndPreviousRevision() {
        val app = RuntimeEnvironment.getApplication() as InjectingApplication<*, *, *>
        val database = (app.generatedComponent() as AppComponent).gtfsDatabaseProvider.get()
        // updateMetroRevision suspends; the order of the calls matters, since each one moves the
        // metro to the next revision.
        runBlocking {
            // Metro 1 is at r3 after r2; metro 2 has no revision stored.
            for (revision in listOf("r1", "r2", "r3")) database.gtfsRevisionDao().updateMetroRevision("1", revision)
        }
        // Rows are inserted with raw SQL through the open helper, all in language 'en'.
        val db = database.openHelper.writableDatabase
        for ((metro, revision) in listOf("1" to "r1", "1" to "r2", "1" to "r3", "2" to "r1")) {
            db.execSQL("INSERT INTO searchable_line_groups_info (metro_id, metro_revision, metro_language) VALUES (?, ?, 'en')", arrayOf(metro, revision))
        }

        val executor = Executors.newSingleThreadExecutor()
        // The "job_id_..." tag picks the cleaner job, and the periodic tag marks the run as
        // periodic.
        val params = WorkerParameters(
            UUID.randomUUID(), androidx.work.Data.EMPTY, listOf("cytadex_job_manager", "periodic_jobs_tag", "job_id_com.cytadex.data.gtfs.cleaner"),
            WorkerParameters.RuntimeExtras(), 0, 0, executor, Dispatchers.IO, WorkManagerTaskExecutor(executor),
            Configuration.Builder().build().workerFactory,
            { _, _, _ -> error("no progress") }, { _, _, _ -> error("no foreground") },
        )
        val worker = (app as Configuration.Provider).workManagerConfiguration.workerFactory
            .createWorkerWithDefaultFallback(app, JobWorker::class.java.name, params) as CoroutineWorker

        assertEquals(ListenableWorker.Result.success(), runBlocking { worker.doWork() })
        // Each row becomes "metro:revision", sorted by that text. The sequence ends when
        // moveToNext fails, and use closes the cursor.
        val kept = db.query("SELECT metro_id || ':' || metro_revision FROM searchable_line_groups_info ORDER BY 1").use { cursor ->
            generateSequence { if (cursor.moveToNext()) cursor.getString(0) else null }.toList()
        }
        // Metro 1 loses r1, which is neither current nor previous. Metro 2 keeps r1 even though it
        // has no stored revision.
        assertEquals(listOf("1:r2", "1:r3", "2:r1"), kept)
    }
}
