/*
 * Shows a bottom-sheet list of stations taken from the parent fragment's ZalririxJourneyViewModel.
 * Once the view exists, it collects Ready states: an empty station list calls j2(), and any other
 * list installs a new StationAdapter. Tapping a row records a station_clicked event with the
 * station id, passes the id to selectStation and calls j2(). An impression event is recorded on
 * every onStart.
 */
package com.cytadex.ticketing.zalririx.journey

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.extension.collectWithLifecycle
import com.cytadex.extension.createAnalyticsRecorder
import com.cytadex.ticketing.R
import com.cytadex.ticketing.zalririx.model.ZalririxStation
import app.analytics2.AnalyticsEvent
import hv.AnalyticsRecorder
import hv.AnalyticsSource
import kotlinx.coroutines.flow.filterIsInstance
import te0.ListItemViewHolder
import te0.SimpleListAdapter
import v40.DividerDecoration
import wu.BaseDialogFragment

class ZalririxJourneyChooseStationDialogFragment :
    BaseDialogFragment(R.layout.zalririx_journey_choose_station_dialog_fragment),
    AnalyticsSource {

    /**
     * The recorder is built from Fragment::getActivity and serves both the impression in onStart
     * and the click in onStationSelected.
     */
    override val analyticsRecorder: AnalyticsRecorder = createAnalyticsRecorder(Fragment::getActivity)

    // The view model is shared with the parent fragment
    private val viewModel: ZalririxJourneyViewModel by createViewModelLazy(
        ZalririxJourneyViewModel::class,
        { requireParentFragment().viewModelStore },
        { requireParentFragment().defaultViewModelCreationExtras },
        { requireParentFragment().defaultViewModelProviderFactory },
    )

    /**
     * setupRecycler assigns this before onViewCreated starts collecting, so bindStations never
     * sees it uninitialized.
     */
    private lateinit var recyclerView: RecyclerView

    /**
     * This runs on every start, so reopening or restoring the sheet records the impression again.
     */
    override fun onStart() {
        super.onStart()

        analyticsRecorder.record(
            AnalyticsEvent.Builder(AnalyticsEventKey.CONTENT_SHOWN)
                .setAttribute(AnalyticsAttributeKey.TYPE, "station_selection_impression")
                .build()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecycler(view)

        // Only Ready states reach the block; any other state is dropped, and the list keeps its
        // last adapter until the next Ready.
        viewModel.state
            .filterIsInstance(ZalririxJourneyState.Ready::class)
            .collectWithLifecycle(viewLifecycleOwner) {
                // An empty station list calls j2() instead of binding an empty adapter.
                if (it.stations.isEmpty()) {
                    j2()
                } else {
                    bindStations(it)
                }
            }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The sheet is a Material BottomSheetDialog instead of a default centered dialog.
        return BottomSheetDialog(requireContext())
    }

    private fun setupRecycler(view: View) {
        recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
        // Adds a horizontal divider drawable between station rows.
        recyclerView.addItemDecoration(DividerDecoration(view.context, R.drawable.divider_horizontal))
    }

    private fun onStationSelected(list: List<ZalririxStation>, station: ZalririxStation, i: Int) {
        analyticsRecorder.record(
            AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                .setAttribute(AnalyticsAttributeKey.TYPE, "station_clicked")
                .setAttribute(AnalyticsAttributeKey.SELECTED_ID, station.id)
                .build()
        )
        // The click event with the station id is recorded before selectStation, so analytics logs
        // the choice first.
        viewModel.selectStation(station.id)
        j2()
    }

    private fun bindStations(model: ZalririxJourneyState.Ready) {
        // Each Ready emission builds a new adapter over that state's list instead of updating the
        // old one.
        recyclerView.adapter = StationAdapter(model.stations, stationClickListener)
    }

    /**
     * This is initialized when the fragment is constructed, before onViewCreated, so the same
     * listener instance goes to every adapter that bindStations builds.
     */
    private val stationClickListener = SimpleListAdapter.OnItemClickListener<ZalririxStation> { list, item, i ->
        onStationSelected(list, item, i)
    }

    private class StationAdapter(
        stations: List<ZalririxStation>,
        itemClickListener: SimpleListAdapter.OnItemClickListener<ZalririxStation>,
    ) : SimpleListAdapter<ZalririxStation>(
        stations,
        R.layout.zalririx_journey_choose_station_item_view,
        itemClickListener
    ) {

        /**
         * The cast requires the item layout's root view to be a TextView; any other root throws a
         * ClassCastException on bind.
         */
        override fun bindItem(holder: ListItemViewHolder, item: ZalririxStation, position: Int) {
            (holder.getItemView() as TextView).text = item.name
        }

    }

    companion object {

        /**
         * No arguments are needed because the stations come from the shared view model. The sheet
         * must be shown as a child of a fragment, or requireParentFragment throws when the view
         * model is first read.
         */
        fun newInstance(): ZalririxJourneyChooseStationDialogFragment {
            return ZalririxJourneyChooseStationDialogFragment()
        }
    }

}
