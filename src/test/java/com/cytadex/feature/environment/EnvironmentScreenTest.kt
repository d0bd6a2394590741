package com.cytadex.feature.environment

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import compose.ComposeTree
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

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
}
