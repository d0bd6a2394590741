/*
 * Sets CmpManager's provider to GOOGLE and walks from settings to privacy settings by following
 * the intent each click starts. It checks that the personalized ads row is hidden and that a
 * GoogleCmpPrivacySettingsFragment fills its container. Clicking the fragment's view starts the
 * consent flow; since the platform shows no form, the test checks the launcher's log line, the
 * dismissal signal and that no activity was started. The provider is reset after each test.
 */
package com.cytadex.app.cmp.google

import android.content.Intent
import android.os.Looper
import android.view.View
import com.cytadex.app.R
import com.cytadex.app.cmp.CmpManager
import com.cytadex.app.cmp.LormeVoType
import com.cytadex.app.general.settings.SettingsActivity
import com.cytadex.app.general.settings.privacy.PrivacySettingsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** With Google's consent platform as the provider, the privacy settings' personalized ads row runs its consent flow. */
@RunWith(RobolectricTestRunner::class)
class GoogleCmpPrivacySettingsTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * CmpManager.get() returns one shared manager, so the GOOGLE provider is reset to UNDEFINED to
     * keep it out of later tests.
     */
    @After
    fun restoreProvider() {
        CmpManager.get().setProviderType(LormeVoType.UNDEFINED)
    }

    @Test
    fun personalizationOpensTheConsentFlowWhichReportsNoForm() {
        CmpManager.get().setProviderType(LormeVoType.GOOGLE)
        // Clearing the dismissal signal means the Unit checked later can only come from this
        // click.
        CmpManager.get().consentFormDismissed.value = null
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, Intent(app, SettingsActivity::class.java)).setup().get()
        settings.requireViewById<View>(R.id.privacy_settings).performClick()
        // The settings click only records an intent; the privacy screen is then built from that
        // same intent.
        val started = shadowOf(settings).nextStartedActivity
        assertEquals(PrivacySettingsActivity::class.java.name, started.component!!.className)
        val privacy = Robolectric.buildActivity(PrivacySettingsActivity::class.java, started).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // With the GOOGLE provider, the built-in row is hidden and the fragment in
        // personalized_ads_container takes its place.
        assertEquals(View.GONE, privacy.requireViewById<View>(R.id.personalized_ads).visibility)
        val fragment = privacy.supportFragmentManager.findFragmentById(R.id.personalized_ads_container) as GoogleCmpPrivacySettingsFragment

        fragment.requireView().performClick()
        // Idling runs the work the click posted on the main looper, where the launcher reports the
        // failure.
        shadowOf(Looper.getMainLooper()).idle()

        // The platform shows no form: the launcher is told so, reports the failure and lets waiting code go on.
        assertTrue(ShadowLog.getLogsForTag("GoogleCmpLauncher").any { it.msg.startsWith("consent form show failure: code=3") })
        // Unit means the signal was raised, as it is for a dismissed form.
        assertEquals(Unit, CmpManager.get().consentFormDismissed.value)
        // No further screen is opened when no form could be shown.
        assertNull(shadowOf(privacy).nextStartedActivity)
    }
}
