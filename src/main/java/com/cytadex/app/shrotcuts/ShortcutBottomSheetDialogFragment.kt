/*
 * Shows a bottom sheet of shortcut cards for trip planning, nearby stops and lines, inflated from
 * a layout id passed in through the fragment arguments. Two view-model flows decide which cards
 * are visible and re-bind their click listeners each time they emit. A tap records a button-click
 * analytics event, starts that card's intents and dismisses the sheet. The companion launcher
 * creates the fragment and ignores calls made within one second of the last successful show.
 */
package com.cytadex.app.shrotcuts

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsRecordable

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.card.MaterialCardView
import com.cytadex.CytadexBaseComponentActivity
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.app.home.HomeActivity
import com.cytadex.app.home.tab.HomeTab
import com.cytadex.extension.collectWithLifecycle
import com.cytadex.extension.createAnalyticsRecorder

import app.converters.ConfigKeys

import core.R
import app.resources4.SimpleDialogFragment

import logging.Logger

class ShortcutBottomSheetDialogFragment : SimpleDialogFragment(), AnalyticsRecordable {

    override val analyticsRecorder = createAnalyticsRecorder {
        setParent(serviceLookupFactory.mvAnalyticsInstanceId())
    }

    private val viewModel by viewModels<ShortcutViewModel>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetDialog(requireContext(), R.style.ThemeOverlay_Cytadex_BottomSheetDialog_TopRoundedCorners)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // When the argument is absent this falls back to 0; show always puts the id into the
        // arguments.
        val layoutResId = requireArguments().getInt(EXTRA_SHORTCUT_SCREEN_LAYOUT, 0)
        return inflater.inflate(layoutResId, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every layout passed in must contain all three cards, because assigning a missing view to
        // these non-null types throws.
        val tripPlanCard: MaterialCardView = view.findViewById(R.id.trip_plan_card)
        val nearbyStopsCard: MaterialCardView = view.findViewById(R.id.nearby_stops_card)
        val linesCard: MaterialCardView = view.findViewById(R.id.lines_card)

        viewModel.configuration.collectWithLifecycle(viewLifecycleOwner) {
            // A failed result, a missing key or any value other than true leaves the card hidden.
            val isJourneyPlannerEnabled = it.getOrNull()?.get(ConfigKeys.JOURNEY_PLANNER_ENABLED) == true
            tripPlanCard.visibility = if (isJourneyPlannerEnabled) VISIBLE else GONE
            // Each emission replaces the previous listener rather than adding another one.
            tripPlanCard.setOnClickListener { onCardClicked(arrayOf(JourneyPlannerActivity.launchQuick()), "TripPlanning") }
        }

        viewModel.uiConfiguration.collectWithLifecycle(viewLifecycleOwner) {
            val uiConfiguration = it.getOrNull()
            // A card is visible only when the home tab list contains its tab, so a failed result
            // or null tabs hides both cards.
            val nearbyStopsTabEnabled = uiConfiguration?.tabs?.any { tab -> tab.tab == HomeTab.NEARBY } == true
            nearbyStopsCard.visibility = if (nearbyStopsTabEnabled) VISIBLE else GONE
            nearbyStopsCard.setOnClickListener {
                onCardClicked(
                    arrayOf(HomeTab.NEARBY.launchTabUri(requireContext()).launchIntent(false)),
                    "NearbyStops"
                )
            }

            val linesTabEnabled = uiConfiguration?.tabs?.any { tab -> tab.tab == HomeTab.TRANSIT_TYPE_LINES } == true
            linesCard.visibility = if (linesTabEnabled) VISIBLE else GONE
            linesCard.setOnClickListener {
                val curtainIntent = HomeTab.TRANSIT_TYPE_LINES.launchTabUri(requireContext()).launchIntent(false)
                onCardClicked(
                    arrayOf(HomeTab.CURTAIN.launchTabUri(requireContext()).launchIntent(true), curtainIntent),
                    "TransitTypeLines"
                )
            }
        }
    }

    fun onCardClicked(intents: Array<Intent>, type: String) {
        // If the fragment is not attached to an activity, nothing is logged, started or dismissed.
        val activity = activity ?: return

        Logger.info(
            TAG,
            "onCardClicked: activity=${activity.componentName.className}",
        )

        AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
            .with(AnalyticsAttributeKey.TYPE, type)
            .build()
            .also { analyticsRecorder.record(it) }

        // In HomeActivity the intents are started on top of it; in any other activity,
        // finishAffinity then finishes this activity and those below it in the task that share its
        // affinity.
        when (activity) {
            is HomeActivity -> {
                // CLEAR_TOP with SINGLE_TOP reuses an existing instance of the first target if one
                // is already in the task. first() throws on an empty array, but each caller passes
                // one or two intents.
                intents.first().addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                activity.startActivities(intents)
            }

            else -> {
                activity.startActivities(intents)
                activity.finishAffinity()
            }
        }

        // Allowing state loss lets the sheet close even when the activity has already saved its
        // state after launching.
        dismissAllowingStateLoss()
    }

    companion object Launcher {

        private const val TAG = "ShortcutBottomSheetDialogFragment"
        private const val EXTRA_SHORTCUT_SCREEN_LAYOUT = "shortcut_screen_layout"

        /**
         * Shared by every call in the process, and set only after a successful show, so a failed
         * attempt does not block an immediate retry.
         */
        private var lastShowTimeMillis = 0L

        fun show(activity: CytadexBaseComponentActivity, layoutResId: Int) {
            val currentTimeMillis = System.currentTimeMillis()
            // For example, a call 400 ms after the last show returns here, while one 1000 ms or
            // more later shows again.
            if ((currentTimeMillis - lastShowTimeMillis) < 1000) {
                return // debounce display of the shortcut screen
            }

            try {
                ShortcutBottomSheetDialogFragment()
                    .apply { arguments = bundleOf(EXTRA_SHORTCUT_SCREEN_LAYOUT to layoutResId) }
                    .show(activity.supportFragmentManager, "shortcut_screen")
                lastShowTimeMillis = currentTimeMillis
            } catch (e: Exception) {
                Logger.error(TAG, e, "Couldn't show shortcut bottom sheet.")
            }
        }
    }
}
