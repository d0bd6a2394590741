package com.cytadex.data.favorites.snapshot

import androidx.work.Configuration
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.work.workDataOf
import com.cytadex.app.AppComponent
import com.cytadex.app.InjectingApplication
import com.cytadex.data.user.storeUser
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FavoritesSnapshotWorkerTest {

    @Test
    fun theAppsWorkerFactoryBuildsTheSnapshotWorkerWhichSendsTheMetrosFavorites() {
        val app = RuntimeEnvironment.getApplication() as InjectingApplication<*, *, *>
        val component = app.generatedComponent() as AppComponent
        runBlocking {
            component.gtfsDatabaseProvider.get().gtfsRevisionDao().updateMetroRevision("1", "r1")
            // The user is stored as registration stores it (the repository has no setter for a new user).
            storeUser("1", userId = "user-1", token = "token")
        }
        val executor = Executors.newSingleThreadExecutor()
        val params = WorkerParameters(
            UUID.randomUUID(), workDataOf("metro_id" to "1"), listOf("FavoritesSnapshotWorker"), WorkerParameters.RuntimeExtras(), 0, 0,
            executor, Dispatchers.IO, WorkManagerTaskExecutor(executor), Configuration.Builder().build().workerFactory,
            { _, _, _ -> error("no progress") }, { _, _, _ -> error("no foreground") },
        )

        // The factory WorkManager is given by the application, as WorkManager calls it.
        val worker = (app as Configuration.Provider).workManagerConfiguration.workerFactory
            .createWorkerWithDefaultFallback(app, FavoritesSnapshotWorker::class.java.name, params) as CoroutineWorker

        // The user and the metro's revision are found, and the snapshot is handed to the sender.
        assertEquals(ListenableWorker.Result.success(), runBlocking { withTimeout(10_000) { worker.doWork() } })
    }
}
