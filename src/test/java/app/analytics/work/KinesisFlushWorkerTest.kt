/*
 * Runs the flush job through the app's own worker factory. It checks that the records handed to
 * the network dispatcher hold exactly one event, the alive event the flush records before
 * uploading.
 */
package app.analytics.work

import androidx.work.Configuration
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.cytadex.CytadexApplication
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.app.AppContextWrapper
import com.cytadex.core.job.JobWorker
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
class KinesisFlushWorkerTest {

    @Test
    fun theJobWorkerRunsTheFlushWhichRecordsTheAliveEventAndUploads() {
        val app = RuntimeEnvironment.getApplication()
        val executor = Executors.newSingleThreadExecutor()
        // The third tag names the flush job next to the job-manager and periodic tags; progress
        // and foreground callbacks throw, so the run fails if the job calls them.
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, listOf("cytadex_job_manager", "periodic_jobs_tag", "job_id_kinesis_flush"),
            WorkerParameters.RuntimeExtras(), 0, 0, executor, Dispatchers.IO, WorkManagerTaskExecutor(executor),
            Configuration.Builder().build().workerFactory,
            { _, _, _ -> error("no progress") }, { _, _, _ -> error("no foreground") },
        )
        // The worker is created by the app's configured factory under the job worker's class name,
        // with the default fallback.
        val worker = (app as Configuration.Provider).workManagerConfiguration.workerFactory
            .createWorkerWithDefaultFallback(app, JobWorker::class.java.name, params) as CoroutineWorker

        // WorkManager runs a coroutine worker off the main thread, where the upload may be awaited.
        assertEquals(ListenableWorker.Result.success(), runBlocking(Dispatchers.Default) { worker.doWork() })
        // Reads back the records the flush handed to the network manager's dispatcher.
        val records = AppContextWrapper.fromContext(app, CytadexApplication::class.java).networkManager.dispatcher.takeRecords()
        // Events of all records are flattened, so any extra event, or none, fails the check.
        assertEquals(listOf(AnalyticsEventKey.IS_ALIVE), records.flatMap { record -> record.events.map { it.eventKey } })
    }
}
