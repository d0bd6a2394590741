package com.cytadex.app.cmp.google

import android.os.Bundle
import android.view.View
import app.resources4.CompatFragment
import com.cytadex.CytadexBaseComponentActivity
import com.cytadex.app.R
import logging.Logger
import java.io.IOException

/**
 * The privacy settings' personalized ads row when Google's consent platform is the provider: a tap
 * ([PersonalizationClickListener]) updates the consent information and shows the privacy options form.
 */
class GoogleCmpPrivacySettingsFragment : CompatFragment(R.layout.google_cmp_privacy_settings_fragment) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setOnClickListener(PersonalizationClickListener(this))
    }

    suspend fun onPersonalizationChangeClick(activity: CytadexBaseComponentActivity) {
        val controller = GoogleCmpController(activity)
        try {
            controller.updateConsentInformation()
        } catch (e: IOException) {
            Logger.warning("GoogleCmpPrivacySettingsFragment", e, "personalization change: no consent information")
            return
        }
        controller.showPrivacyOptionsForm()
    }
}
