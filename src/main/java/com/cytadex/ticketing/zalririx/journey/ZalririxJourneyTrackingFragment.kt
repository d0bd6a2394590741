/*
 * Shows a journey being tracked: a title built from the station name and a button that opens the
 * ticket. Only Tracking states from the view model's journeyState are collected for the view's
 * lifecycle, and each one is passed to updateUi. updateUi shows the button only when the state
 * carries a ticket. It also sets a fresh click listener each time, bound to that state. A click is
 * reported to analytics, then shows a warning dialog when the state is out of community, and
 * otherwise opens the ticket details screen.
 */
package com.cytadex.ticketing.zalririx.journey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.view.isVisible
import base.BaseFragment
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.commons.utils.UiUtils
import com.cytadex.extension.analyticsReporter
import com.cytadex.extension.collectWithLifecycle
import com.cytadex.extension.parentViewModels
import com.cytadex.ticketing.Drawable
import com.cytadex.ticketing.Id
import com.cytadex.ticketing.Layout
import com.cytadex.ticketing.StringRes
import dialogs.AlertDialogFragment
import app.analytics2.AnalyticsEvent
import kotlinx.coroutines.flow.filterIsInstance
import logging.Logger

internal class ZalririxJourneyTrackingFragment : BaseFragment() {

    private val analytics by analyticsReporter()

    private val viewModel by parentViewModels<ZalririxJourneyViewModel>()

    private var titleView: TextView? = null
    private var viewTicketButton: Button? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(Layout.zalririx_journey_tracking_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        titleView = view.findViewById(Id.ticket_title)
        viewTicketButton = view.findViewById(Id.view_ticket)

        viewModel.journeyState.filterIsInstance<ZalririxJourneyState.Tracking>()
            .collectWithLifecycle(viewLifecycleOwner) { state -> updateUi(state) }
    }

    private fun updateUi(tracking: ZalririxJourneyState.Tracking) {
        Logger.log("ZalririxJourneyTrackingFragment", "updateUi: ticket=${tracking.ticket}")
        titleView?.let { UiUtils.setTextOrVisibility(it, tracking.stationName, View.GONE) }

        viewTicketButton?.let { button ->
            val ticket = tracking.ticket
            val buttonVisible = if (ticket != null) {
                // A new listener replaces the old one on every emission that has a ticket, so a
                // click always uses the ticket and isOutOfCommunity from the latest such state.
                button.setOnClickListener { clickedView ->
                    analytics.submit(
                        AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                            .put(AnalyticsAttributeKey.TYPE, "view_ticket_clicked")
                            .build()
                    )
                    // This flag is read from the state captured when the listener was set, not
                    // from the moment of the click.
                    if (tracking.isOutOfCommunity) {
                        // The warning is shown on the child fragment manager without a tag, and no
                        // ticket screen is opened in this case.
                        AlertDialogFragment.Builder(requireContext())
                            .setImage(Drawable.img_warning, false)
                            .setTitle(StringRes.zalririx_unavailable_qr_popup_title)
                            .setMessage(StringRes.zalririx_unavailable_qr_popup_message)
                            .setPositiveButton(StringRes.got_it)
                            .build()
                            .show(childFragmentManager, null)

                    } else {
                        startActivity(ZalririxTicketDetailsActivity.createStartIntent(clickedView.context, ticket))
                    }
                }
                true
            } else {
                // When the ticket is null, the earlier listener stays attached, but the button is
                // hidden below so it cannot be clicked.
                false
            }
            // isVisible false maps to GONE, so the button takes no space when there is no ticket.
            button.isVisible = buttonVisible
        }
    }

    companion object {

        fun createInstance(): ZalririxJourneyTrackingFragment = ZalririxJourneyTrackingFragment()
    }
}
