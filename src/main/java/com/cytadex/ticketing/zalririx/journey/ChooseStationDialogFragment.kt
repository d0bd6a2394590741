/*
 * Shows the stations held by the shared journey view model in a bottom sheet and lets the user
 * pick one. When the view is created it collects Ready states: an empty station list closes the
 * sheet, and any other list replaces the adapter. A tap passes the chosen station to the view
 * model, and the sheet closes only when that call succeeds.
 */
package com.cytadex.ticketing.zalririx.journey

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsRecordable
import analytics.AnalyticsRecorder
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.RecyclerView
import app.resources4.SimpleDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.v_2
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.extension.collectWithLifecycle
import com.cytadex.extension.createAnalyticsRecorder
import com.cytadex.ticketing.zalririx.model.ZalririxStation
import decoration.DividerDecoration
import kotlinx.coroutines.flow.filterIsInstance
import app.resources9.DrawableIds
import app.resources9.Layouts
import app.resources9.ViewIds
import ticketholder.LayoutListAdapter
import ticketholder.SparseViewHolder

class ChooseStationDialogFragment : SimpleDialogFragment(Layouts.zalririx_journey_choose_station_dialog_fragment),
    AnalyticsRecordable {

    /**
     * Assigned in onViewCreated, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var recyclerView: RecyclerView

    override val analyticsRecorder: AnalyticsRecorder = createAnalyticsRecorder { }

    // Shares the journey view model of the parent fragment
    private val viewModel by ViewModelLazy(
        ZalririxJourneyViewModel::class,
        { requireParentFragment().viewModelStore },
        { requireParentFragment().defaultViewModelProviderFactory },
        { requireParentFragment().defaultViewModelCreationExtras }
    )

    /**
     * Swaps the default dialog for a bottom sheet that hosts the layout passed to the superclass.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = BottomSheetDialog(requireContext())

    /**
     * On failure the sheet stays open, so the user can pick another station.
     */
    private val itemClickListener = LayoutListAdapter.ItemClickListener<ZalririxStation> { position, view, item ->
        viewModel.changeStation(item).onSuccess {
            // The state-loss variant avoids an exception when the click arrives after the fragment
            // state was saved.
            dismissAllowingStateLoss()
        }
    }

    /**
     * Runs on every start, so the call below repeats each time the sheet becomes visible again.
     */
    override fun onStart() {
        super.onStart()

        v_2.g(
            AnalyticsEvent.Builder(AnalyticsEventKey.CONTENT_SHOWN),
            AnalyticsAttributeKey.TYPE,
            "station_selection_impression",
            "build(...)",
            analyticsRecorder
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerView = view.findViewById(ViewIds.recycler_view)
        recyclerView.addItemDecoration(DividerDecoration(view.context, DrawableIds.divider_horizontal))

        // Other state types are skipped, so the sheet keeps showing the last Ready list while the
        // journey is loading or tracking.
        viewModel.state.filterIsInstance(ZalririxJourneyState.Ready::class).collectWithLifecycle(viewLifecycleOwner) { state ->
            if (state.stations.isEmpty()) {
                // With no stations there is nothing to choose, so the sheet closes instead of
                // showing an empty list.
                dismissAllowingStateLoss()
            } else {
                // A new adapter is built for each Ready emission, so the list always matches the
                // latest state.
                recyclerView.adapter = StationAdapter(state.stations, Layouts.zalririx_journey_choose_station_item_view, itemClickListener)
            }
        }
    }

    class StationAdapter(
        stations: List<ZalririxStation>,
        @LayoutRes layoutId: Int,
        itemClickListener: LayoutListAdapter.ItemClickListener<ZalririxStation>
    ) : LayoutListAdapter<ZalririxStation>(stations, layoutId, itemClickListener) {

        override fun bindItem(holder: SparseViewHolder, item: ZalririxStation) {
            // The item layout's root view must be a TextView, or this cast throws
            // ClassCastException.
            val textView = holder.itemView as TextView
            textView.text = item.name
        }
    }
}
