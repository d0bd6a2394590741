/*
 * Shows the intro layout and links its continue button to a URL read from app configuration,
 * collected against the view lifecycle owner. Each configuration emission either wires the button
 * to open that URL and shows the container, or hides the container when no link is available. A
 * welcome impression is logged on each start.
 */
package com.cytadex.ticketing.zalririx.intro

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsSession
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.viewModels
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.extension.collectWithLifecycle
import com.cytadex.extension.lazyAnalyticsTarget
import app.converters.ConfigKeys
import app.resources9.Layouts
import app.resources9.ViewIds
import app.resources4.SimpleFragment

class ZalririxUnregisteredFragment : SimpleFragment() {

    private val analytics: AnalyticsSession by lazyAnalyticsTarget()

    private val viewModel by viewModels<ZalririxUnregisteredViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Same layout as ZalririxIntroFragment; here the button container's visibility is set only
        // by the configuration collector below.
        return inflater.inflate(Layouts.zalririx_intro_fragment, container, false)
    }

    override fun onStart() {
        super.onStart()

        // Sent on every onStart, so returning to the screen counts again; it uses the same type as
        // ZalririxIntroFragment.
        analytics.addEvent(
            AnalyticsEvent
                .Builder(AnalyticsEventKey.CONTENT_SHOWN)
                .addData(AnalyticsAttributeKey.TYPE, "welcome_screen_impression")
                .build()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val buttonContainer = view.findViewById<View>(ViewIds.button_container)!!

        // The continue button is shown only when the configuration provides a link for it
        viewModel.configuration.collectWithLifecycle(viewLifecycleOwner) {
            // getOrNull turns a failed Result into null, so a load failure and a missing
            // ZALRIRIX_CONTINUE_URL key both hide the button.
            val link = it.getOrNull()?.get(ConfigKeys.ZALRIRIX_CONTINUE_URL)
            if (link != null) {
                // The listener is replaced on each emission, so a tap opens the link from the
                // latest configuration.
                buttonContainer.findViewById<Button>(ViewIds.continue_button)!!.setOnClickListener {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
                }

                buttonContainer.visibility = View.VISIBLE
            } else {
                buttonContainer.visibility = View.GONE
            }
        }
    }
}
