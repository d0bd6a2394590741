/*
 * Builds the worker through the application's own WorkManager factory with hand-made parameters,
 * and calls doWork on the test thread. The two tests differ only in the HTTP status the server
 * answers with, and they check how the worker maps it to a result.
 */
package com.cytadex.auth.migration

import androidx.work.Configuration
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.cytadex.core.network.LoopbackServer
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The acknowledgement worker, as WorkManager builds it through the app's factory, against the test's own server. */
@RunWith(RobolectricTestRunner::class)
class DeviceTokenAcknowledgementWorkerTest {

    @get:Rule
    val server = LoopbackServer().pointing("secureApp", "/")

    /**
     * The parameters use a random id, empty input, no tags and run attempt 0. The progress and
     * foreground updaters throw, so a worker calling either fails the test.
     */
    private fun runAgainstServerAnswering(status: Int): ListenableWorker.Result {
        server.status(status)
        val app = RuntimeEnvironment.getApplication()
        val executor = Executors.newSingleThreadExecutor()
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, executor, Dispatchers.IO,
            WorkManagerTaskExecutor(executor), Configuration.Builder().build().workerFactory,
            { _, _, _ -> error("no progress") }, { _, _, _ -> error("no foreground") },
        )
        // createWorkerWithDefaultFallback uses reflection if the app's factory returns no worker.
        val worker = (app as Configuration.Provider).workManagerConfiguration.workerFactory
            .createWorkerWithDefaultFallback(app, DeviceTokenAcknowledgementWorker::class.java.name, params) as Worker
        // Worker.doWork is blocking, so the result is ready when it returns.
        return worker.doWork()
    }

    @Test
    fun anAcknowledgedTokenEndsInSuccess() {
        assertEquals(ListenableWorker.Result.success(), runAgainstServerAnswering(200))
    }

    @Test
    fun aServerErrorEndsInFailureNotRetry() {
        // Status 500 must give failure, not retry, so WorkManager will not run the acknowledgement
        // again.
        assertEquals(ListenableWorker.Result.failure(), runAgainstServerAnswering(500))
    }
}
