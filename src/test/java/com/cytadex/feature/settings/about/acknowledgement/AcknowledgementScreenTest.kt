/*
 * Composes AcknowledgementSurface inside AppTheme in a bare activity for a given
 * AcknowledgementUiState, then checks the texts it renders. One test renders a list of
 * acknowledgements and the other an error. show() returns the activity so ComposeTree can read its
 * texts.
 */
package com.cytadex.feature.settings.about.acknowledgement

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.acknowledgements.Acknowledgement
import app.styledtext.TextResource
import app.theme.AppTheme
import app.ui.theme.AppColorScheme
import compose.ComposeTree
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AcknowledgementScreenTest {

    private fun show(uiState: AcknowledgementUiState): ComponentActivity {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { AppTheme(AppColorScheme.colors, isPremium = false) { AcknowledgementSurface(uiState) } }
        return activity
    }

    @Test
    fun listsEachAcknowledgementWithItsDescription() {
        // The second entry has a null description, so only its title is expected, and the list
        // must still render.
        val texts = ComposeTree.texts(show(AcknowledgementUiState.Acknowledgements(listOf(
            Acknowledgement("Transit agency", "Schedules and stops", null),
            Acknowledgement("Map data", null, null),
        ))))
        assertTrue(texts.containsAll(listOf("Transit agency", "Schedules and stops", "Map data")))
    }

    @Test
    fun showsTheErrorTexts() {
        // Both error texts are TextResource.Text, so they appear exactly as given.
        val texts = ComposeTree.texts(show(AcknowledgementUiState.Error(TextResource.Text("No connection"), TextResource.Text("Try again later"))))
        assertTrue(texts.containsAll(listOf("No connection", "Try again later")))
    }
}
