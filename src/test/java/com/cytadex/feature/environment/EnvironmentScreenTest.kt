package com.cytadex.feature.environment

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.environment.DefaultEnvironmentState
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

@RunWith(RobolectricTestRunner::class)
class EnvironmentScreenTest {

    @Test
    fun savingSendsThePickedEnvironmentAndUserType() {
        val events = mutableListOf<UiEvent>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { EnvironmentScreen(hasRestartIntent = false, onUiEvent = { events += it }) }

        assertFalse("Server file name" in ComposeTree.texts(activity))
        assertFalse("Change Developer Options" in ComposeTree.texts(activity))
        ComposeTree.click(activity, "QA")
        ComposeTree.click(activity, "DEVELOPER")
        ComposeTree.click(activity, "CUSTOM")
        assertTrue("Server file name" in ComposeTree.texts(activity))
        ComposeTree.click(activity, "Save")

        assertEquals(listOf(EnvironmentConfig(EnvironmentOption.CUSTOM, UserTypeOption.DEVELOPER, "")), events)
    }

    @Test
    fun changeDeveloperOptionsOpensTheDeveloperOptionsLink() {
        val app = RuntimeEnvironment.getApplication()
        val state = ((app as GeneratedComponentOwner).generatedComponent() as AppComponent).environmentStateProvider.get() as DefaultEnvironmentState
        state.state.value = com.cytadex.data.core.environment.EnvironmentConfig(Environment.PROD, UserType.REGULAR, isEditable = true)
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://developer_options"))
        shadowOf(app.packageManager).addResolveInfoForIntent(link, ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "tools"; name = "tools.Options" } })
        val relaunch = Intent().putExtra("relaunchIntent", Intent(app, ComponentActivity::class.java))
        val activity = Robolectric.buildActivity(EnvironmentActivity::class.java, relaunch).setup().get()

        ComposeTree.click(activity, "Change Developer Options")

        assertEquals(link.data, shadowOf(activity).nextStartedActivity.data)
    }
}
