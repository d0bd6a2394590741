/*
 * Shows a journey that is ready to book: the start station, a first or second class choice, and an
 * optional bundles entry. onViewCreated looks up the views once, attaches click and check
 * listeners, then collects only Ready states from the view model's journeyState for the view's
 * lifecycle and passes each one to render. A class the user picks goes to
 * viewModel.selectClassLevel. The resulting state comes back through journeyState, and render
 * checks the matching radio button. The isRendering flag keeps that programmatic check from being
 * reported as a second user choice. The station item opens a chooser dialog, and the bundles item
 * starts the subscription screen.
 */
package com.cytadex.ticketing.zalririx.journey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioGroup
import androidx.annotation.IdRes
import base.BaseFragment
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.commons.utils.UiUtils
import com.cytadex.design.view.list.ListItemView
import com.cytadex.extension.analyticsReporter
import com.cytadex.extension.collectWithLifecycle
import com.cytadex.extension.parentViewModels
import com.cytadex.payment.account.subscription.AccountMySubscriptionActivity
import com.cytadex.ticketing.Id
import com.cytadex.ticketing.Layout
import com.cytadex.ticketing.zalririx.model.ZalririxClassLevel
import app.analytics2.AnalyticsEvent
import zalririx.ZalririxAnalytics
import kotlinx.coroutines.flow.filterIsInstance
import logging.Logger

/**
 * A fragment that shows details of [ZalririxJourneyState.Ready] state to the user.
 */
class ZalririxJourneyReadyFragment : BaseFragment() {

    private val analytics by analyticsReporter()

    /**
     * Class choices are sent to this view model and Ready states are read back from it, so writes
     * and reads form a loop that render must not re-trigger.
     */
    private val viewModel by parentViewModels<ZalririxJourneyViewModel>()

    /**
     * These stay null if the layout lacks an id, and every use goes through ?. so a missing view
     * is skipped rather than crashing.
     */
    private var stationItem: ListItemView? = null
    private var classGroup: RadioGroup? = null
    private var bundlesItem: ListItemView? = null
    private var bundlesDivider: ImageView? = null
    /**
     * True only while render calls classGroup.check, which runs the checked-change listener
     * synchronously on the main thread.
     */
    private var isRendering = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(Layout.zalririx_journey_ready_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // bind start station
        stationItem = view.findViewById<ListItemView?>(Id.station)?.apply {
            setOnClickListener { _ ->
                analytics.submit(
                    AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                        .put(AnalyticsAttributeKey.TYPE, "change_station_clicked")
                        .build()
                )

                // The dialog is shown on the parent's fragment manager under a fixed tag.
                ZalririxJourneyChooseStationDialogFragment.createInstance()
                    .show(parentFragmentManager, "stations_chooser_fragment")
            }
        }

        // bind class selection
        classGroup = view.findViewById<RadioGroup?>(Id.radio_group)?.apply {
            setOnCheckedChangeListener { _, checkedId ->
                if (isRendering) return@setOnCheckedChangeListener
                // When the group is cleared, RadioGroup passes -1 as checkedId, which
                // classLevelFromId maps to SECOND.
                val chosenClassLevel = classLevelFromId(checkedId)
                Logger.log("ZalririxJourneyReadyFragment", "chosenClassLevel= $chosenClassLevel")

                analytics.submit(
                    AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                        .put(AnalyticsAttributeKey.TYPE, "travel_class_clicked")
                        .put(AnalyticsAttributeKey.SELECTED_TYPE, ZalririxAnalytics.classLevelValue(chosenClassLevel))
                        .build()
                )

                // The emitted state re-renders with the same id already checked, so check() is a
                // no-op and the loop stops.
                viewModel.selectClassLevel(chosenClassLevel)
            }
        }

        // bind bundles
        bundlesItem = view.findViewById<ListItemView?>(Id.bundles)?.apply {
            setOnClickListener {
                val intent = AccountMySubscriptionActivity.createStartIntent(requireContext())
                startActivity(intent)
            }
        }
        bundlesDivider = view.findViewById(Id.bundles_divider)

        // update UI from view model
        viewModel.journeyState.filterIsInstance<ZalririxJourneyState.Ready>()
            .collectWithLifecycle(viewLifecycleOwner) { state -> render(state) }
    }

    /**
     * Any id other than first_class falls back to SECOND, for example -1 after clearCheck.
     */
    private fun classLevelFromId(@IdRes id: Int): ZalririxClassLevel {
        return when (id) {
            Id.first_class -> ZalririxClassLevel.FIRST
            Id.second_class -> ZalririxClassLevel.SECOND
            else -> ZalririxClassLevel.SECOND
        }
    }

    /**
     * With no else branch, the when must cover every ZalririxClassLevel, so a new level needs a
     * radio id here and a case in classLevelFromId.
     */
    private fun idForClassLevel(classLevel: ZalririxClassLevel): Int {
        return when (classLevel) {
            ZalririxClassLevel.SECOND -> Id.second_class
            ZalririxClassLevel.FIRST -> Id.first_class
        }
    }

    private fun render(state: ZalririxJourneyState.Ready) {
        stationItem?.text = state.chosenStation.name
        // check() does nothing if the id is already checked. A different id fires the
        // checked-change listener, which skips the click event and selectClassLevel while rendering.
        isRendering = true
        classGroup?.check(idForClassLevel(state.additionalOptions.classLevel))
        // This is reset right after check so that later taps by the user are reported and
        // forwarded again.
        isRendering = false
        // The bundles item and its divider are shown or hidden together, and GONE also removes the
        // space they take.
        UiUtils.setViewsVisibility(if (state.showBundleView) View.VISIBLE else View.GONE, bundlesItem, bundlesDivider)
    }

    companion object {

        fun createInstance(): ZalririxJourneyReadyFragment {
            return ZalririxJourneyReadyFragment()
        }
    }
}
