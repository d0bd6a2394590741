/*
 * Drives the home screen's update prompt against Play's FakeAppUpdateManager. The test swaps the
 * fake into the prompt and checks that a snackbar offers the update and that clicking it shows the
 * fake's confirmation dialog. After the fake simulates acceptance and a finished download, it
 * checks that the snackbar offers the install and that clicking it shows the install splash
 * screen.
 */
package app.update

import android.content.Intent
import android.widget.Button
import android.widget.TextView
import com.cytadex.app.R
import com.cytadex.app.home.HomeActivity
import com.cytadex.app.home.startHome
import com.cytadex.app.home.waitFor
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The home screen offers an update that Play has and, once it is downloaded, its install. */
@RunWith(RobolectricTestRunner::class)
class AppUpdatePromptTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun homeOffersPlaysUpdateThenItsInstall() {
        val controller = startHome(Intent(app, HomeActivity::class.java))
        val home = controller.get()
        val prompt = home.appUpdatePrompt!!
        // Play is not on the test phone: its testing manager stands in for the prompt's.
        val play = FakeAppUpdateManager(home).apply { setUpdateAvailable(1757) }
        // The activity is paused and stopped before the swap and started and resumed after, so
        // those lifecycle callbacks run again with the fake in place.
        controller.pause().stop()
        // getField finds only public fields, so appUpdateManager must be public on
        // AppUpdatePrompt; isAccessible is set before the write.
        AppUpdatePrompt::class.java.getField("appUpdateManager").apply { isAccessible = true }.set(prompt, play)
        controller.start().resume()

        // message() is null while no snackbar is shown, so the comparison stays false until one
        // appears; action() must find the button.
        fun message() = home.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()
        fun action() = home.requireViewById<Button>(com.google.android.material.R.id.snackbar_action)
        assertTrue(waitFor { message() == app.getString(R.string.upgrade_available_message) })
        action().performClick()
        assertTrue(play.isConfirmationDialogVisible)

        // The fake moves through accepted, downloading and downloaded only when told, and in this
        // order.
        play.userAcceptsUpdate()
        play.downloadStarts()
        play.downloadCompletes()
        assertTrue(waitFor { message() == app.getString(R.string.upgrade_install_message) })
        action().performClick()
        assertTrue(play.isInstallSplashScreenVisible)
    }
}
