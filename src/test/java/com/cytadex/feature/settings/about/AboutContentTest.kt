package com.cytadex.feature.settings.about

import about.aboutContent
import app.environment.DefaultEnvironmentState
import com.cytadex.app.AppComponent
import com.cytadex.core.network.LoopbackServer
import com.cytadex.data.core.environment.Environment
import com.cytadex.data.core.environment.EnvironmentConfig
import com.cytadex.data.core.environment.UserType
import com.cytadex.data.user.storeUser
import com.cytadex.feature.settings.about.acknowledgement.AcknowledgementActivity
import com.telmezo.cytadex.protocol.metroinfo.MVAck
import com.telmezo.cytadex.protocol.metroinfo.MVAckResponse
import component.GeneratedComponentOwner
import kotlinx.coroutines.runBlocking
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.PaddingValues
import app.theme.AppTheme
import app.ui.theme.AppColorScheme
import compose.ComposeTree
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import strings.R

@RunWith(RobolectricTestRunner::class)
class AboutContentTest {

    @get:Rule
    val server = LoopbackServer().answerHeader("Content-Type", "application/octet")
        .answer(MVAckResponse().apply { acks = listOf(MVAck().apply { title = "Maps" }) })

    private fun show(hasAcknowledgements: Boolean, events: MutableList<AboutEvent>): ComponentActivity {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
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

        rows.forEach { ComposeTree.click(activity, it) }
        assertEquals(listOf(AboutEvent.TermsOfUseClicked, AboutEvent.PrivacyPolicyClicked, AboutEvent.AcknowledgementsClicked), events)
    }

    @Test
    fun hidesTheAcknowledgementsRowWhenThereAreNone() {
        val activity = show(hasAcknowledgements = false, mutableListOf())
        assertFalse(activity.getString(R.string.partners_and_thanks) in ComposeTree.texts(activity))
    }

    @Test
    fun theAboutScreenOffersTheMetrosAcknowledgementsFromTheServer() {
        val component = (RuntimeEnvironment.getApplication() as GeneratedComponentOwner).generatedComponent() as AppComponent
        runBlocking {
            (component.environmentStateProvider.get() as DefaultEnvironmentState).setEnvironment(EnvironmentConfig(Environment.PROD, UserType.REGULAR, mapOf("app" to server.url("/"))))
            storeUser("7")
        }
        val activity = Robolectric.buildActivity(AboutAndContactActivity::class.java).setup().get()
        val row = activity.getString(R.string.partners_and_thanks)
        val end = System.currentTimeMillis() + 10_000
        while (row !in ComposeTree.texts(activity) && System.currentTimeMillis() < end) Thread.sleep(20)

        ComposeTree.click(activity, row)

        assertEquals("metroId=7", server.requests().single().uri.query.substringBefore("&"))
        assertEquals(AcknowledgementActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
