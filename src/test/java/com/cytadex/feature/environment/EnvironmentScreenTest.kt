/*
 * Checks the environment picker three ways under Robolectric: EnvironmentScreen composed on its
 * own with its events recorded in a list, EnvironmentActivity run end to end against a running
 * BackendStandIn, and the developer-options button resolved through a shadowed package manager.
 * Every test finds and clicks nodes by their visible text through ComposeTree, so renaming a label
 * breaks these tests. The second test writes ApiRequest.environmentConfig, which is static, and
 * sets it back to null in finally so later tests start clean.
 */
package com.cytadex.feature.environment

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.environment.DefaultEnvironmentState
import app.request.ApiRequest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.cytadex.app.AppComponent
import com.cytadex.data.core.environment.Environment
import com.cytadex.data.core.environment.UserType
import component.GeneratedComponentOwner
import compose.ComposeTree
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.BackendStandIn

@RunWith(RobolectricTestRunner::class)
class EnvironmentScreenTest {

    @Test
    fun savingSendsThePickedEnvironmentAndUserType() {
        // Each UiEvent the screen emits is appended in order, so the final equality also proves
        // that exactly one event came out of all the clicks.
        val events = mutableListOf<UiEvent>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { EnvironmentScreen(hasRestartIntent = false, onUiEvent = { events += it }) }

        // Before anything is picked, neither the server-file field nor the developer-options
        // button is in the tree.
        assertFalse("Server file name" in ComposeTree.texts(activity))
        assertFalse("Change Developer Options" in ComposeTree.texts(activity))
        // QA is clicked first and then replaced by CUSTOM, so the saved config shows that the last
        // environment click wins. DEVELOPER sets the user type separately.
        ComposeTree.click(activity, "QA")
        ComposeTree.click(activity, "DEVELOPER")
        ComposeTree.click(activity, "CUSTOM")
        // Picking CUSTOM is what reveals the server-file field.
        assertTrue("Server file name" in ComposeTree.texts(activity))
        ComposeTree.click(activity, "Save")

        // Nothing was typed into the field, so its text is passed on unchanged as the third value.
        assertEquals(listOf(EnvironmentConfig(EnvironmentOption.CUSTOM, UserTypeOption.DEVELOPER, "")), events)
    }

    /** A fresh app's environment is editable, so the screen waits for a choice; the custom one the stand-in serves leads the requests to it. */
    @Test
    fun aCustomEnvironmentPointsTheAppAtTheStandIn() {
        // start() returns the server itself, so url() and hosts() can be read from it. stop() in
        // finally shuts it down even when an assertion fails.
        val standIn = BackendStandIn().start()
        try {
            val activity = Robolectric.buildActivity(EnvironmentActivity::class.java).setup().get()
            assertFalse(activity.isFinishing)
            ComposeTree.click(activity, "CUSTOM")
            // The field is found by its SetText action, not by a label. The first editable node is
            // the one chosen, so any editable node placed before it would receive the URL instead.
            val field = ComposeTree.nodes(activity).first { it.config.getOrNull(SemanticsActions.SetText) != null }
            // Invoking SetText directly enters the config URL without a keyboard. The action is
            // non-null because the filter above required it.
            field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(standIn.url() + "environment.json"))
            ComposeTree.click(activity, "Save")
            // Saving fetches the custom config asynchronously. The main looper is pumped every 20
            // ms until the activity finishes or 10 seconds pass, and a timeout then fails the
            // isFinishing assertion below.
            val end = System.currentTimeMillis() + 10_000
            while (!activity.isFinishing && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }

            assertTrue(activity.isFinishing)
            // The host map the app now sends requests through must equal the one BackendStandIn
            // serves.
            assertEquals(standIn.hosts(), ApiRequest.environmentConfig!!.backendHostMap)
        } finally {
            // environmentConfig is static, so without this reset it would carry over into other
            // tests in the same process.
            ApiRequest.environmentConfig = null
            standIn.stop()
        }
    }

    @Test
    fun changeDeveloperOptionsOpensTheDeveloperOptionsLink() {
        val app = RuntimeEnvironment.getApplication()
        // Reaches the app's own DefaultEnvironmentState through the generated component, so the
        // activity built below reads the same instance this test writes.
        val state = ((app as GeneratedComponentOwner).generatedComponent() as AppComponent).environmentStateProvider.get() as DefaultEnvironmentState
        // An editable PROD config keeps the activity open on the picker instead of letting it
        // finish.
        state.state.value = com.cytadex.data.core.environment.EnvironmentConfig(Environment.PROD, UserType.REGULAR, isEditable = true)
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://developer_options"))
        // Registers an activity that handles the developer-options link, so Robolectric's package
        // manager can resolve it.
        shadowOf(app.packageManager).addResolveInfoForIntent(link, ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "tools"; name = "tools.Options" } })
        // Gives the activity a relaunchIntent extra, which the first test's hasRestartIntent =
        // false case does not have.
        val relaunch = Intent().putExtra("relaunchIntent", Intent(app, ComponentActivity::class.java))
        val activity = Robolectric.buildActivity(EnvironmentActivity::class.java, relaunch).setup().get()

        ComposeTree.click(activity, "Change Developer Options")

        // Only the URI of the next started intent is compared with the link's URI.
        assertEquals(link.data, shadowOf(activity).nextStartedActivity.data)
    }
}
