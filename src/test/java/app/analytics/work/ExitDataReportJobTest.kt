/*
 * Seeds the shadow activity manager with two past exits of the app's process, a crash and a
 * user-requested exit. It then runs the exit-report job through the app's worker factory and
 * checks what reached the network dispatcher. Exactly one exit-info event is expected across all
 * records, so the user-requested exit must not be reported.
 */
package app.analytics.work

import android.app.ActivityManager
import android.app.ApplicationExitInfo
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivityManager.ApplicationExitInfoBuilder

@RunWith(RobolectricTestRunner::class)
class ExitDataReportJobTest {

    @Test
    fun theJobWorkerReportsTheNewCrashButNotTheUserRequestedExit() {
        val app = RuntimeEnvironment.getApplication()
        val activityManager = shadowOf(app.getSystemService(ActivityManager::class.java))
        // Both exits use the app's package name as their process name, so both are listed as exits
        // of this app; the two timestamps keep the entries apart.
        for ((reason, time) in listOf(ApplicationExitInfo.REASON_CRASH to 1000L, ApplicationExitInfo.REASON_USER_REQUESTED to 2000L)) {
            activityManager.addApplicationExitInfo(
                ApplicationExitInfoBuilder.newBuilder().setProcessName(app.packageName).setReason(reason).setTimestamp(time).build()
            )
        }
        val executor = Executors.newSingleThreadExecutor()
        // The tags name the exit-report job for the job worker; progress and foreground callbacks
        // throw, so any use of them fails the run.
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, listOf("cytadex_job_manager", "periodic_jobs_tag", "job_id_app_exit_data_report"),
            WorkerParameters.RuntimeExtras(), 0, 0, executor, Dispatchers.IO, WorkManagerTaskExecutor(executor),
            Configuration.Builder().build().workerFactory,
            { _, _, _ -> error("no progress") }, { _, _, _ -> error("no foreground") },
        )
        // The worker is created by the app's configured factory under the job worker's class name,
        // with the default fallback.
        val worker = (app as Configuration.Provider).workManagerConfiguration.workerFactory
            .createWorkerWithDefaultFallback(app, JobWorker::class.java.name, params) as CoroutineWorker

        // doWork runs on Dispatchers.Default, away from the main thread.
        assertEquals(ListenableWorker.Result.success(), runBlocking(Dispatchers.Default) { worker.doWork() })
        // The network manager's dispatcher holds the records sent, and takeRecords hands them
        // over.
        val records = AppContextWrapper.fromContext(app, CytadexApplication::class.java).networkManager.dispatcher.takeRecords()
        // Events from all records are flattened, so a repeated exit event, an extra event or none
        // at all fails the check.
        assertEquals(listOf(AnalyticsEventKey.EXIT_INFO), records.flatMap { record -> record.events.map { it.eventKey } })
    }
}
