/*
 * Shows a countdown to a trip end time with buttons to stop or continue the trip. Each button
 * forwards to the ticketing manager held by ZalririxBeOutViewModel. The end time comes from the
 * fragment arguments. The countdown's callback takes the same stop path as the stop button, and an
 * impression event is logged once setup completes.
 */
package com.cytadex.ticketing.zalririx.beout

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsSession
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.viewModels
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.extension.lazyAnalyticsTarget
import com.cytadex.view.CountDownView
import app.resources9.Layouts
import app.resources9.ViewIds
import app.resources4.SimpleFragment

class ZalririxBeOutFragment : SimpleFragment(Layouts.zalririx_be_out_fragment) {

    private val analytics: AnalyticsSession by lazyAnalyticsTarget()

    private lateinit var stopJourneyButton: Button
    private lateinit var continueTravelingButton: Button

    private val viewModel by viewModels<ZalririxBeOutViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without arguments, setup stops here: no listeners, no countdown and no impression event.
        val bundle = arguments ?: return
        // Bundle.getLong yields 0 for a missing key; with timerEnd one minute ahead, start
        // receives about 60000 ms.
        val timerEnd = bundle.getLong("timerEnd")

        stopJourneyButton = view.findViewById<Button>(ViewIds.stop_journey_button)!!
        continueTravelingButton = view.findViewById<Button>(ViewIds.continue_traveling_button)!!

        // Counts down the time left until the timer end passed in the arguments
        val countDownView = view.findViewById<CountDownView>(ViewIds.count_down_timer)!!
        countDownView.start(timerEnd - System.currentTimeMillis()) {

            // The button is disabled before the manager is called, as in the button's own handler,
            // so the stop button cannot trigger a further call.
            stopJourneyButton.isEnabled = false
            viewModel.ticketingManager.stopAndValidateTrip()
        }

        // Each handler disables only its own button and nothing here enables it again, so both
        // start enabled on each view creation.
        stopJourneyButton.isEnabled = true
        stopJourneyButton.setOnClickListener {
            stopJourneyButton.isEnabled = false

            viewModel.ticketingManager.stopAndValidateTrip()
        }

        continueTravelingButton.isEnabled = true
        continueTravelingButton.setOnClickListener {
            continueTravelingButton.isEnabled = false

            viewModel.ticketingManager.continueTraveling()
        }

        analytics.addEvent(
            AnalyticsEvent
                .Builder(AnalyticsEventKey.CONTENT_SHOWN)
                .addData(AnalyticsAttributeKey.TYPE, "zalririx_be_out_screen_impression")
                .build()
        )
    }
}
