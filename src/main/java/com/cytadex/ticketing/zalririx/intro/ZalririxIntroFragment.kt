/*
 * Shows the intro layout with its button container made visible and a continue button that
 * finishes the hosting activity. A welcome impression is logged on each start.
 */
package com.cytadex.ticketing.zalririx.intro

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsSession
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.extension.lazyAnalyticsTarget
import app.resources9.Layouts
import app.resources9.ViewIds
import app.resources4.SimpleFragment

class ZalririxIntroFragment : SimpleFragment() {

    private val analytics: AnalyticsSession by lazyAnalyticsTarget()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // ZalririxUnregisteredFragment inflates the same layout but sets the container's
        // visibility from configuration instead.
        return inflater.inflate(Layouts.zalririx_intro_fragment, container, false)
    }

    override fun onStart() {
        super.onStart()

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
        // The container is forced visible on every view creation, whatever the layout declares.
        buttonContainer.visibility = View.VISIBLE
        buttonContainer.findViewById<Button>(ViewIds.continue_button)!!
            .setOnClickListener {
                // Finishes the whole hosting activity rather than moving to another screen.
                requireActivity().finish()
            }
    }
}
