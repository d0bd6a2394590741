package com.cytadex.auth.migration

import androidx.work.Configuration
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.request.ApiRequest
import com.cytadex.data.core.environment.Environment
import com.cytadex.data.core.environment.EnvironmentConfig
import com.cytadex.data.core.environment.UserType
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The acknowledgement worker, as WorkManager builds it through the app's factory, against the test's own server. */
@RunWith(RobolectricTestRunner::class)
class DeviceTokenAcknowledgementWorkerTest {

    private var server: HttpServer? = null

    @After
    fun stop() {
        ApiRequest.environmentConfig = null
        server?.stop(0)
    }

    private fun runAgainstServerAnswering(status: Int): ListenableWorker.Result {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/") { exchange -> exchange.sendResponseHeaders(status, -1); exchange.close() }
            start()
        }
        ApiRequest.environmentConfig = EnvironmentConfig(Environment.PROD, UserType.REGULAR,
            mapOf("secureApp" to "http://127.0.0.1:${server!!.address.port}/"), false)
        val app = RuntimeEnvironment.getApplication()
        val executor = Executors.newSingleThreadExecutor()
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, executor, Dispatchers.IO,
            WorkManagerTaskExecutor(executor), Configuration.Builder().build().workerFactory,
            { _, _, _ -> error("no progress") }, { _, _, _ -> error("no foreground") },
        )
        val worker = (app as Configuration.Provider).workManagerConfiguration.workerFactory
            .createWorkerWithDefaultFallback(app, DeviceTokenAcknowledgementWorker::class.java.name, params) as Worker
        return worker.doWork()
    }

    @Test
    fun anAcknowledgedTokenEndsInSuccess() {
        assertEquals(ListenableWorker.Result.success(), runAgainstServerAnswering(200))
    }

    @Test
    fun aServerErrorEndsInFailureNotRetry() {
        assertEquals(ListenableWorker.Result.failure(), runAgainstServerAnswering(500))
    }
}
