/*
 * Runs the periodic job through the app's own worker factory and reads the updater's log lines to
 * see what it copied. One test stores a user, loads a fixed user context part, resets two per-JVM
 * singletons and stores a subscribed sku, then expects a single log line built from those values.
 * The other, with no stored user, expects a successful run that logs nothing.
 */
package app.analytics

import android.content.Context
import android.os.Looper
import androidx.work.Configuration
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.converter.PaymentAccountManager
import app.resources4.ComponentHolder
import app.subscriptions.SubscriptionManager
import app.util3.ContextSingletonHolder
import com.cytadex.CytadexApplication
import com.cytadex.commons.appdata.AppDataManager
import com.cytadex.commons.appdata.AppDataPartLoader
import com.cytadex.core.job.JobWorker
import com.cytadex.data.user.storeUser
import com.cytadex.network.model.ServerId
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import user.UserInfo

/** The daily job, run by the job worker under its work name, copies the loaded user context into the analytics user properties. */
@RunWith(RobolectricTestRunner::class)
class FirebaseUserPropertiesUpdaterTest {

    /**
     * The application under test is cast to the app's own application class, whose data manager
     * and worker configuration both tests use.
     */
    private val app get() = RuntimeEnvironment.getApplication() as CytadexApplication<*, *, *>

    /**
     * Builds worker parameters by hand: the tags name the job, progress and foreground callbacks
     * throw so any use of them fails the run, and doWork is called directly on
     * Dispatchers.Default, off the main thread.
     */
    private fun runJob(): ListenableWorker.Result {
        val executor = Executors.newSingleThreadExecutor()
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, listOf("cytadex_job_manager", "periodic_jobs_tag", "job_id_firebase_user_properties_updater"),
            WorkerParameters.RuntimeExtras(), 0, 0, executor, Dispatchers.IO, WorkManagerTaskExecutor(executor),
            Configuration.Builder().build().workerFactory,
            { _, _, _ -> error("no progress") }, { _, _, _ -> error("no foreground") },
        )
        val worker = (app as Configuration.Provider).workManagerConfiguration.workerFactory
            .createWorkerWithDefaultFallback(app, JobWorker::class.java.name, params) as CoroutineWorker
        return runBlocking(Dispatchers.Default) { worker.doWork() }
    }

    /**
     * The updater's messages under its log tag, in the order they were logged.
     */
    private fun logged() = ShadowLog.getLogsForTag("CytadexFirebaseUserPropertiesUpdater").map { it.msg }

    @Test
    fun theStoredUsersLoadedContextIsCopied() {
        storeUser("5", bucket = 1234)
        // Swaps in a loader for the user context part that gives a fixed user built from the same
        // 1234 and 5 as the stored user, so the logged values can be traced back to the setup.
        app.appDataManager.parts["USER_CONTEXT"] = object : AppDataPartLoader<ComponentHolder>() {
            override fun loadLocal(context: Context, storage: AppDataManager, part: String) = ComponentHolder(UserInfo("u", 1234, ServerId(5), "1"))
        }
        val loaded = app.appDataManager.loadTask<ComponentHolder>("USER_CONTEXT")
        // The part loads through the main looper, so the test idles it until the load task
        // completes.
        while (!loaded.isComplete) shadowOf(Looper.getMainLooper()).idle()
        // The payment account manager is one per JVM and holds an account an earlier test loaded; this user has none.
        PaymentAccountManager.getInstance().invalidate()
        // The subscription manager is one per JVM and reads the stored skus through the first application it was given (an earlier test's).
        ContextSingletonHolder::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(SubscriptionManager, null)
        // commit writes the sku set synchronously, before the job reads it; one stored sku is
        // enough for hasProductIds to be true.
        app.getSharedPreferences("subscriptions_manager", Context.MODE_PRIVATE).edit().putStringSet("subscribed_skus", setOf("plus")).commit()

        assertEquals(ListenableWorker.Result.success(), runJob())
        // Each value traces to the setup: mi comes from server id 5, ub from bucket 1234,
        // hasPaymentAccount is false after the invalidate, and hasProductIds is true from the
        // stored sku.
        assertEquals(listOf("Update firebase state: mi=5, ub=1234, hasPaymentAccount=false, hasProductIds=true"), logged())
    }

    @Test
    fun withoutAStoredUserNothingIsCopied() {
        // No user is stored here, so the job still reports success but logs no update.
        assertEquals(ListenableWorker.Result.success(), runJob())
        assertTrue(logged().isEmpty())
    }
}
