/*
 * Checks that the instance an app-data part loader returns is the one AppConfiguration.get hands
 * out for the application. The test swaps in a CONFIGURATION loader returning a known
 * configuration, starts the load, waits, and compares by identity.
 */
package com.cytadex.app

import android.content.Context
import android.os.Looper
import com.cytadex.CytadexApplication
import com.cytadex.commons.appdata.AppDataManager
import com.cytadex.commons.appdata.AppDataPartLoader
import config.AppConfiguration
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The application hands out its loaded app-data parts as the services their readers ask it for. */
@RunWith(RobolectricTestRunner::class)
class ApplicationServicesTest {

    @Test
    fun theLoadedConfigurationIsTheUserConfigurationService() {
        val app = RuntimeEnvironment.getApplication() as CytadexApplication<*, *, *>
        val configuration = AppConfiguration(emptyMap())
        app.appDataManager.parts["CONFIGURATION"] = object : AppDataPartLoader<AppConfiguration>() {
            override fun loadLocal(context: Context, storage: AppDataManager, part: String) = configuration
        }
        val task = app.appDataManager.loadTask<AppConfiguration>("CONFIGURATION")
        // Polls for up to 10 seconds in 20 ms steps, idling the main looper so callbacks posted
        // there run; reaching the deadline only ends the loop.
        val deadline = System.currentTimeMillis() + 10_000
        while (!task.isComplete && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertSame(configuration, AppConfiguration.get(app))
    }
}
