/*
 * run builds a JobWorker with the given tags and run attempt count through the application's
 * factory, and returns the result of doWork. The single test checks how the result depends on the
 * attempt count and on the periodic or one-time tag.
 */
package com.cytadex.core.job

import androidx.work.Configuration
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A job that cannot run (here: an id no job has) is retried three times; then a periodic job gives up quietly, a one-time job fails. */
@RunWith(RobolectricTestRunner::class)
class JobWorkerTest {

    private fun run(tags: List<String>, attempt: Int): ListenableWorker.Result {
        val app = RuntimeEnvironment.getApplication()
        val executor = Executors.newSingleThreadExecutor()
        // The fifth argument, attempt, is the run attempt count the worker sees.
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, tags, WorkerParameters.RuntimeExtras(), attempt, 0, executor, Dispatchers.IO,
            WorkManagerTaskExecutor(executor), Configuration.Builder().build().workerFactory,
            { _, _, _ -> error("no progress") }, { _, _, _ -> error("no foreground") },
        )
        val worker = (app as Configuration.Provider).workManagerConfiguration.workerFactory
            .createWorkerWithDefaultFallback(app, JobWorker::class.java.name, params) as CoroutineWorker
        return runBlocking { worker.doWork() }
    }

    @Test
    fun aFailingJobIsRetriedThenAPeriodicOneSucceedsAndAOneTimeOneFails() {
        // At run attempt 2 a failure still gives retry; with no periodic or one-time tag, none is
        // needed yet.
        assertEquals(ListenableWorker.Result.retry(), run(listOf("job_id_unknown"), 2))
        // At attempt 3 the retries are used up, and a periodic job reports success.
        assertEquals(ListenableWorker.Result.success(), run(listOf("job_id_unknown", "periodic_jobs_tag"), 3))
        // At attempt 3 a one-time job reports failure.
        assertEquals(ListenableWorker.Result.failure(), run(listOf("job_id_unknown", "one_time_jobs_tag"), 3))
    }
}
