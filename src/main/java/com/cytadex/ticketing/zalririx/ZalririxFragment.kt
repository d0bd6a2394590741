/*
 * Hosts the Zalririx ticketing screen by collecting two flows from its ZalririxViewModel.
 * mappedState only triggers navigation: a Closed value opens the trip summary. state decides which
 * child fragment fills the container. Each state is first reduced to a tag, and updateUi builds
 * and commits a new child only when no fragment with that tag is found. Repeated states with the
 * same tag therefore keep the current child, with its arguments, instead of recreating it.
 */
package com.cytadex.ticketing.zalririx

import app.analytics2.AnalyticsRecordable
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.cytadex.analytics.AnalyticsFlowKey
import com.cytadex.extension.collectWithLifecycle
import com.cytadex.extension.createAnalyticsRecorder
import com.cytadex.ticketing.zalririx.alert.ZalririxAlertFragment
import com.cytadex.ticketing.zalririx.alert.ZalririxBlockedFragment
import com.cytadex.ticketing.zalririx.beout.ZalririxBeOutFragment
import com.cytadex.ticketing.zalririx.intro.ZalririxIntroFragment
import com.cytadex.ticketing.zalririx.intro.ZalririxUnregisteredFragment
import com.cytadex.ticketing.zalririx.journey.ZalririxJourneyFragment
import com.cytadex.ticketing.zalririx.model.ZalririxReason
import com.cytadex.ticketing.trips.TicketingTripSummaryActivity
import app.resources4.SimpleFragment
import logging.Logger
import app.resources9.AnimationIds
import app.resources9.Layouts
import app.resources9.ViewIds

class ZalririxFragment : SimpleFragment(Layouts.zalririx_fragment), AnalyticsRecordable {

    /**
     * The lambda supplies the flow key under which this screen's analytics are recorded.
     */
    override val analyticsRecorder = createAnalyticsRecorder { AnalyticsFlowKey.ZALRIRIX_FRAGMENT }

    /**
     * viewModels() scopes the view model to this fragment, so it and its flows survive
     * configuration changes that recreate the view.
     */
    private val viewModel: ZalririxViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every Closed value collected here starts a new TicketingTripSummaryActivity, with the
        // state's tripId under the "tripId" extra. No other state causes navigation from this
        // collector.
        viewModel.mappedState.collectWithLifecycle(viewLifecycleOwner) { state ->
            if (state is TicketingState.Closed) {
                // requireContext throws if the fragment is detached, but collection is bound to
                // viewLifecycleOwner, which only exists while a view does.
                startActivity(
                    Intent(requireContext(), TicketingTripSummaryActivity::class.java).putExtra(
                        "tripId", state.tripId
                    )
                )
            }
        }
        // The tag decides whether the child is replaced. States that carry a reason or credit
        // check status add its hashCode, so a different reason swaps the child. All journey states
        // share "journey", so moving between them keeps the same ZalririxJourneyFragment.
        viewModel.state.collectWithLifecycle(viewLifecycleOwner) { state ->
            val tag = when (state) {
                is TicketingState.Intro -> "intro"
                is TicketingState.Unregistered -> "unregistered"
                is TicketingState.Blocked -> "blocked_${state.creditCheckStatus.hashCode()}"
                is TicketingState.Sync -> "sync"
                is TicketingState.NotReady -> "not_ready_${state.reason.hashCode()}"
                is TicketingState.Ready,
                is TicketingState.Tracking,
                is TicketingState.CheckingIn,
                is TicketingState.CheckingOut,
                is TicketingState.Closed,
                is TicketingState.Closing -> "journey"
                is TicketingState.BeOut -> "be_out"
                is TicketingState.TrackingIdle -> "tracking_idle_${state.reason.hashCode()}"
                is TicketingState.Failure -> "failure"
            }
            // The factory is only invoked when the tag is absent, so the arguments are built from
            // the state value of that first emission. Later states with the same tag do not update
            // the child.
            updateUi(tag) {
                when (state) {
                    is TicketingState.Intro -> ZalririxIntroFragment()
                    is TicketingState.Unregistered -> ZalririxUnregisteredFragment()
                    is TicketingState.Blocked -> ZalririxBlockedFragment().apply {
                        arguments = Bundle(1).apply {
                            // creditCheckStatus is stored as a Serializable under
                            // "creditCheckStatus", so ZalririxBlockedFragment must read it back
                            // with that key.
                            putSerializable("creditCheckStatus", state.creditCheckStatus)
                        }
                    }
                    is TicketingState.Sync -> ZalririxLoadingFragment().apply {
                        // Sync passes zero for both the title and the message resource ids read by
                        // ZalririxLoadingFragment.
                        arguments = Bundle(2).apply {
                            putInt("title", 0)
                            putInt("message", 0)
                        }
                    }
                    is TicketingState.NotReady -> ZalririxAlertFragment().apply {
                        arguments = Bundle(1).apply {
                            // NotReady and TrackingIdle both reuse ZalririxAlertFragment with
                            // their own Parcelable reason. They differ only by their tag prefix,
                            // so switching from one to the other with an equal reason still
                            // replaces the child.
                            putParcelable("reason", state.reason)
                        }
                    }
                    is TicketingState.Ready,
                    is TicketingState.Tracking,
                    is TicketingState.CheckingIn,
                    is TicketingState.CheckingOut,
                    is TicketingState.Closed,
                    is TicketingState.Closing -> ZalririxJourneyFragment()
                    is TicketingState.BeOut -> ZalririxBeOutFragment().apply {
                        arguments = Bundle(1).apply {
                            // The state's at value is handed over as a Long under "timerEnd" for
                            // ZalririxBeOutFragment.
                            putLong("timerEnd", state.at)
                        }
                    }
                    is TicketingState.TrackingIdle -> ZalririxAlertFragment().apply {
                        arguments = Bundle(1).apply {
                            putParcelable("reason", state.reason)
                        }
                    }
                    is TicketingState.Failure -> ZalririxAlertFragment().apply {
                        arguments = Bundle(1).apply {
                            // Failure carries no reason of its own here, so the alert always shows
                            // GeneralReason. Because its tag is the constant "failure",
                            // consecutive Failure states keep the same alert.
                            putParcelable("reason", ZalririxReason.GeneralReason)
                        }
                    }
                }
            }
        }
    }

    // The fragment is only created when none with this tag is shown yet
    private fun updateUi(tag: String, createFragment: () -> Fragment) {
        if (childFragmentManager.findFragmentByTag(tag) == null) {
            Logger.d("ZalririxFragment", "updateUi: tag=$tag")
            val fragment = createFragment()
            childFragmentManager.beginTransaction().apply {
                // New children fade in and replaced ones fade out. The two zeros leave the pop
                // directions without animation.
                setCustomAnimations(AnimationIds.fade_in, AnimationIds.fade_out, 0, 0)
                // replace removes whatever child the container holds, so at most one of these
                // fragments is shown. Its tag is what the next findFragmentByTag check looks for.
                replace(ViewIds.fragment_container, fragment, tag)
                // commit schedules the transaction to run later on the main thread rather than
                // executing it immediately.
                commit()
            }
        }
    }
}
