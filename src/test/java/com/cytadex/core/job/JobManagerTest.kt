/*
 * Tests that periodic maintenance, started by a package-replaced broadcast or called directly,
 * enqueues the cleaner job's unique periodic work and cancels periodic work whose job id no job
 * provides. Before each test the WorkManager statics are cleared, and work states are read through
 * unique work names.
 */
package com.cytadex.core.job

import android.content.Intent
import android.os.Looper
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.cytadex.app.AppComponent
import com.cytadex.app.InjectingApplication
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class JobManagerTest {

    /**
     * A getter, so each access gets the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication() as InjectingApplication<*, *, *>

    /**
     * The unique name is "cytadex_job_manager_" followed by the job's id tag, the same pattern the
     * stale work below uses.
     */
    private val cleanerWork = "cytadex_job_manager_job_id_com.cytadex.data.gtfs.cleaner"

    @Before
    fun forgetEarlierTestsWorkManager() {
        // WorkManager keeps its instance in a static; each test's application gets its own.
        for (name in listOf("sDefaultInstance", "sDelegatedInstance")) {
            WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
    }

    /**
     * The 5-second timeout makes a stuck future fail the test instead of hanging it.
     */
    private fun states(workManager: WorkManager, uniqueName: String): List<WorkInfo.State> =
        workManager.getWorkInfosForUniqueWork(uniqueName).get(5, TimeUnit.SECONDS).map { it.state }

    @Test
    fun aBroadcastRunsTheMaintenanceWhichSchedulesTheCleanerJob() {
        // The broadcast goes straight to onReceive; the scheduling it starts runs asynchronously.
        JobBroadcastReceiver().onReceive(app, Intent(Intent.ACTION_MY_PACKAGE_REPLACED))

        val workManager = WorkManager.getInstance(app)
        val end = System.currentTimeMillis() + 10_000
        // Polls for up to 10 seconds, idling the main looper every 20 ms until the cleaner's work
        // appears.
        while (states(workManager, cleanerWork).isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(states(workManager, cleanerWork).isNotEmpty())
    }

    @Test
    fun maintenanceCancelsThePeriodicWorkOfAJobNoLongerProvided() {
        val workManager = WorkManager.getInstance(app)
        // Carries the manager's tags but an id no job has; the one-day initial delay keeps it from
        // running during the test.
        val stale = PeriodicWorkRequest.Builder(JobWorker::class.java, 1, TimeUnit.DAYS)
            .setInitialDelay(1, TimeUnit.DAYS)
            .addTag("cytadex_job_manager").addTag("periodic_jobs_tag").addTag("job_id_old")
            .build()
        // result.get waits until the enqueue has been applied.
        workManager.enqueueUniquePeriodicWork("cytadex_job_manager_job_id_old", ExistingPeriodicWorkPolicy.KEEP, stale)
            .result.get(5, TimeUnit.SECONDS)

        (app.generatedComponent() as AppComponent).jobManagerProvider.get().maintainPeriodicJobs()

        // The single entry is cancelled.
        assertEquals(listOf(WorkInfo.State.CANCELLED), states(workManager, "cytadex_job_manager_job_id_old"))
        // The same maintenance run also enqueued the cleaner.
        assertTrue(states(workManager, cleanerWork).isNotEmpty())
    }
}
