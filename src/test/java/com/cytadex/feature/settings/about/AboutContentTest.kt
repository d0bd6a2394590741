/*
 * Renders the about content inside AppTheme in a bare activity and checks three things: which rows
 * it lists, that it shows the about text and the version passed in, and which AboutEvent each
 * row's click emits. show() takes hasAcknowledgements and an event list, so each test controls
 * whether the acknowledgements row exists.
 */
package com.cytadex.feature.settings.about

import about.aboutContent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.PaddingValues
import app.theme.AppTheme
import app.ui.theme.AppColorScheme
import compose.ComposeTree
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import strings.R

@RunWith(RobolectricTestRunner::class)
class AboutContentTest {

    private fun show(hasAcknowledgements: Boolean, events: MutableList<AboutEvent>): ComponentActivity {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // aboutContent returns a composable that takes padding. It is called with empty
        // PaddingValues inside setContent.
        val content = aboutContent({ events += it }, AboutAndContactUiState(hasAcknowledgements, "5.185.0.1756"))
        activity.setContent { AppTheme(AppColorScheme.colors, isPremium = false) { content(PaddingValues()) } }
        return activity
    }

    @Test
    fun listsTheRowsAndTheVersionAndReportsEachClick() {
        val events = mutableListOf<AboutEvent>()
        val activity = show(hasAcknowledgements = true, events)
        val texts = ComposeTree.texts(activity)
        val rows = listOf(R.string.terms_of_service_link, R.string.privacy_text, R.string.partners_and_thanks).map(activity::getString)
        assertTrue(texts.containsAll(rows + activity.getString(R.string.about_cytadex_inc) + "5.185.0.1756"))

        // The rows are clicked in list order, so the events must match that exact order: terms,
        // privacy, acknowledgements.
        rows.forEach { ComposeTree.click(activity, it) }
        assertEquals(listOf(AboutEvent.TermsOfUseClicked, AboutEvent.PrivacyPolicyClicked, AboutEvent.AcknowledgementsClicked), events)
    }

    @Test
    fun hidesTheAcknowledgementsRowWhenThereAreNone() {
        val activity = show(hasAcknowledgements = false, mutableListOf())
        // Without acknowledgements, the partners row is absent while the other rows still render.
        assertFalse(activity.getString(R.string.partners_and_thanks) in ComposeTree.texts(activity))
    }
}
