package com.cytadex

import android.content.Context
import android.os.Looper
import com.cytadex.commons.appdata.AppDataManager
import com.cytadex.commons.appdata.AppDataPartLoader
import com.cytadex.data.user.storeUser
import com.cytadex.network.model.ServerId
import com.google.android.gms.tasks.Task
import config.AppConfiguration
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CytadexApplicationTest {

    /**
     * Polls for up to 10 seconds, idling the main looper every 20 ms so work posted there can run;
     * if the deadline passes first, reading result from an incomplete Task fails the test.
     */
    private fun <T> await(task: Task<T>): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (!task.isComplete && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return task.result
    }

    @Test
    fun switchingMetroLoadsTheAppDataPartsAgain() {
        val app = RuntimeEnvironment.getApplication() as CytadexApplication<*, *, *>
        // The metro is stored on the user, so a user is stored first.
        storeUser("5", bucket = 1234)
        // Each load gives a new configuration, as the real loader reads the user's metro's.
        app.appDataManager.parts["CONFIGURATION"] = object : AppDataPartLoader<AppConfiguration>() {
            override fun loadLocal(context: Context, storage: AppDataManager, part: String) = AppConfiguration(emptyMap())
        }
        val previousMetros = await(app.appDataManager.loadTask<AppConfiguration>("CONFIGURATION"))

        app.switchMetro(ServerId(2), null, null)

        assertNotSame(previousMetros, await(app.appDataManager.loadTask<AppConfiguration>("CONFIGURATION")))
    }
}
