/*
 * Runs flows through retryOnMetroRevisionMismatch with a GtfsBridgeImpl on the test application,
 * counting how many times the upstream flow body ran. The mismatch cases run on Dispatchers.IO
 * while the test thread pumps the main looper or waits. The revision DAO from the app's component
 * is read back to see what the bridge stored. The last test swaps in its own METRO_CONTEXT loader,
 * so that the revision the app loads becomes visible as a number.
 */
package com.cytadex.bridge

import android.content.Context
import android.os.Looper
import app.migration.MetroDescriptor
import app.resources4.MetroContext
import com.cytadex.commons.appdata.AppDataManager
import com.cytadex.commons.appdata.AppDataPartLoader
import com.cytadex.network.model.ServerId
import com.cytadex.app.AppComponent
import com.cytadex.app.InjectingApplication
import com.cytadex.app.home.waitFor
import com.cytadex.data.gtfs.utils.retryOnMetroRevisionMismatch
import com.cytadex.core.model.network.MetroRevisionMismatchException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.IOException

/** The view models' retry on a metro revision mismatch goes through the bridge's answer. */
@RunWith(RobolectricTestRunner::class)
class GtfsBridgeImplTest {

    /**
     * The cast gives access to generatedComponent and appDataManager, which the tests use.
     */
    private val app = RuntimeEnvironment.getApplication() as InjectingApplication<*, *, *>
    private val bridge = GtfsBridgeImpl(app, Dispatchers.IO)

    @Test
    fun anOrdinaryFailureIsRetriedTwiceThenReachesTheViewModel() {
        var attempts = 0
        val shown = runBlocking {
            // Every collection throws, so each retry runs the body again.
            flow<String> { attempts++; throw IOException("offline") }
                .retryOnMetroRevisionMismatch(bridge)
                .catch { emit("error: ${it.message}") }
                .first()
        }
        assertEquals("error: offline", shown)
        // Three attempts: the first one plus two retries. After that, catch turns the last error
        // into the emitted string.
        assertEquals(3, attempts)
    }

    @Test
    fun aRevisionMismatchStoresTheLatestRevisionAndIsRetried() {
        var attempts = 0
        // The tests expect "7" to be stored under metro "5" afterwards.
        val mismatch = MetroRevisionMismatchException("5", "7")
        val loaded = CoroutineScope(Dispatchers.IO).async {
            // The body throws on attempts one to three and emits on the fourth, so three
            // mismatches in a row are retried, more than an ordinary failure gets.
            flow { attempts++; if (attempts <= 3) throw mismatch; emit("lines") }
                .retryOnMetroRevisionMismatch(bridge)
                .first()
        }
        // The restart runs on the main thread, so the looper turns while the flow waits.
        while (!loaded.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // getCompleted is legal only after completion, which the loop above ensures.
        assertEquals("lines", loaded.getCompleted())
        assertEquals(4, attempts)
        val dao = (app.generatedComponent() as AppComponent).gtfsDatabaseProvider.get().gtfsRevisionDao()
        // first takes the flow's current value; ?. covers a metro with no stored revision.
        assertEquals("7", runBlocking { dao.observeMetroRevision("5").first() }?.metroRevision)
    }

    /** The app restarted after a mismatch serves the metro context at the latest revision, not the one loaded before. */
    @Test
    fun aRevisionMismatchHasTheRestartedAppLoadTheMetroContextAtTheLatestRevision() {
        val dao = (app.generatedComponent() as AppComponent).gtfsDatabaseProvider.get().gtfsRevisionDao()
        // The loader builds the context from the stored revision of metro "5", or -1 if there is
        // none, so updateTime shows which revision it saw.
        app.appDataManager.parts["METRO_CONTEXT"] = object : AppDataPartLoader<MetroContext>() {
            override fun loadLocal(context: Context, storage: AppDataManager, part: String) = MetroContext(MetroDescriptor(ServerId(5),
                runBlocking { dao.observeMetroRevision("5").first() }?.metroRevision?.toLong() ?: -1))
        }
        // Waits until the load task completes, then returns the updateTime it produced.
        fun load() = app.appDataManager.loadTask<MetroContext>("METRO_CONTEXT").also { task -> waitFor { task.isComplete } }.result.metroInfo.updateTime
        // No revision is stored yet, hence -1.
        assertEquals(-1L, load())

        // Calls the bridge directly, without going through a flow.
        val answered = CoroutineScope(Dispatchers.IO).async { bridge.retryOnMetroRevisionMismatch(MetroRevisionMismatchException("5", "7")) }
        waitFor { answered.isCompleted }

        // A fresh load now returns 7, not the -1 loaded before.
        assertEquals(7L, load())
    }
}
