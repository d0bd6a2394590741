/*
 * Runs TickerWorker directly and through WorkManager to check that a worker carrying a timer's tag
 * emits one tick on the matching scheduling service of the process-wide SDK component.
 */
package com.zalririx.sdk.internal.services.scheduling

import android.os.Looper
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.work.workDataOf
import com.zalririx.sdk.api.domains.Instant
import com.zalririx.sdk.internal.dagger.ComponentFactory
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TickerWorkerTest {

    @After
    fun dropTheComponentAndWorkManager() {
        // Both are process-wide; the next test's application gets its own.
        ComponentFactory.reset()
        WorkManagerImpl.setDelegate(null)
    }

    /**
     * Builds WorkerParameters by hand with a fresh id, empty input and the given tag, on one
     * single-thread executor; the progress and foreground updaters throw, so a worker that tried
     * to use either would fail the test.
     */
    private fun worker(tag: String): TickerWorker {
        val executor = Executors.newSingleThreadExecutor()
        val params = WorkerParameters(
            UUID.randomUUID(), workDataOf(), listOf(tag), WorkerParameters.RuntimeExtras(), 0, 0,
            executor, Dispatchers.IO, WorkManagerTaskExecutor(executor), Configuration.Builder().build().workerFactory,
            { _, _, _ -> error("no progress") }, { _, _, _ -> error("no foreground") },
        )
        return TickerWorker(RuntimeEnvironment.getApplication(), params)
    }

    @Test
    fun theTimersWorkTicksTheComponentsTimer() {
        // Created first so the assertion below can read the same component's scheduling service.
        val component = ComponentFactory.create(RuntimeEnvironment.getApplication())

        // The tag alone picks the timer; success is expected, and exactly one Unit must land in
        // that timer's replay cache.
        assertEquals(ListenableWorker.Result.success(), worker("TIMER_WORK_TAG").doWork())

        assertEquals(listOf(Unit), component.schedulingService.ticks.replayCache)
    }

    @Test
    fun aScheduledTimerFiresThroughWorkManager() {
        val timer = ComponentFactory.create(RuntimeEnvironment.getApplication()).trackingIdleSchedulingService

        // Scheduling for now leaves no delay, so the tick depends only on WorkManager getting
        // round to the work.
        timer.schedule(Instant.now())

        // WorkManager runs the ticker on its own threads and reports back on the main looper.
        val deadline = System.currentTimeMillis() + 20_000
        while (timer.ticks.replayCache.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertEquals(listOf(Unit), timer.ticks.replayCache)
    }
}
