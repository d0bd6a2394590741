/*
 * Renders an ongoing journey: a title with the station name and a button that opens the ticket.
 * onViewCreated collects Tracking states from the shared journey view model, and updateUi redraws
 * the screen for each one. When the state has a ticket, the button's click listener is replaced so
 * that it works on that ticket. A click opens the ticket details and builds an inspection
 * analytics flow event with start time, station and placement data.
 */
package com.cytadex.ticketing.zalririx.journey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelLazy
import app.resources4.SimpleFragment
import com.cytadex.commons.utils.UiUtils
import com.cytadex.extension.collectWithLifecycle
import com.cytadex.extension.lazyAnalyticsTarget
import kotlinx.coroutines.flow.filterIsInstance
import logging.Logger
import app.resources9.Layouts
import app.resources9.ViewIds

class TrackingFragment : SimpleFragment() {

    /**
     * These views are set in onViewCreated and are reached only through safe calls.
     */
    private var ticketTitle: TextView? = null
    private var viewTicketButton: Button? = null

    val viewBinding = lazyAnalyticsTarget()

    // Shares the journey view model of the parent fragment
    private val viewModel by ViewModelLazy(
        ZalririxJourneyViewModel::class,
        { requireParentFragment().viewModelStore },
        { requireParentFragment().defaultViewModelProviderFactory },
        { requireParentFragment().defaultViewModelCreationExtras }
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(Layouts.zalririx_journey_tracking_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ticketTitle = view.findViewById(ViewIds.ticket_title)
        viewTicketButton = view.findViewById(ViewIds.view_ticket)

        // Only Tracking states are rendered, and the others leave the screen unchanged.
        viewModel.state.filterIsInstance(ZalririxJourneyState.Tracking::class).collectWithLifecycle(viewLifecycleOwner) { updateUi(it) }
    }

    private fun updateUi(trackingState: ZalririxJourneyState.Tracking) {
        // Logs the ticket's string form on every state update.
        Logger.logDebug(TAG, "updateUi: ticket=${trackingState.ticket}")

        // The title takes the station name, and View.GONE is the visibility passed along for the
        // case without text.
        ticketTitle?.let { UiUtils.setTextOrVisibility(it, trackingState.stationName, View.GONE) }

        viewTicketButton?.let { button ->
            button.isVisible = trackingState.ticket != null
            // A null ticket sets no new listener, so the button is only hidden.
            trackingState.ticket?.let { ticket ->
                button.setOnClickListener {
                    // The context is requested at click time, which throws if the fragment is no
                    // longer attached.
                    ZalririxLauncher(requireContext(), App.get().systemServices).launchTicketDetails(ticket)
                    ZalririxAnalyticsFlowEvent.startInspection(requireContext()).apply {
                        // Start times are used only when present. The ticket's start time is
                        // used, and the journey's only when the ticket has none.
                        ticket.startTime?.let { durationToNowMs(it) }
                        if (ticket.startTime == null) trackingState.startTime?.let { durationToNowMs(it) }
                        // The start station attribute is added only when the state has a station
                        // name.
                        trackingState.stationName?.let { addToSessionProperties(ZalririxAnalyticsKeys.ATTR_START_STATION, it) }
                        // setOutOfCommunity is called only when normalizedPlacement returns a
                        // non-null value.
                        ticket.normalizedPlacement()?.let { setOutOfCommunity(it) }
                        // Always tags the inspection type as a downswipe.
                        addToSessionProperties(ZalririxAnalyticsKeys.ATTR_INSPECTION_TYPE, ZalririxAnalyticsValues.InspectionType.DOWNSWIPE)

                        // Called last, after every property has been added.
                        sendToApp()
                    }
                }
            }
        }
    }

    companion object {
        private const val TAG = "ZalririxJourneyTrackingFragment"
    }

}
