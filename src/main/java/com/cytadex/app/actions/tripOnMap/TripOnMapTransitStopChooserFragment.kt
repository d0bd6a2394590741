/*
 * Shows a dialog listing the transit stops whose ids arrive in the STOP_IDS argument, and returns
 * the stop the user taps. Once the view exists, it loads the stops from the metro entities
 * repository on the IO dispatcher and hands them to a list adapter. A tap sets an OK result with
 * that stop's server id and dismisses the dialog. Each start records a content-shown analytics
 * event.
 */
package com.cytadex.app.actions.tripOnMap

import ticketholder.LayoutListAdapter
import ticketholder.SparseViewHolder
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.app.R
import com.cytadex.design.view.list.ListItemView
import com.cytadex.extension.requestContext2
import com.cytadex.extension.recordEventInFragment
import com.cytadex.metroentities.EntityIdsCollection
import com.cytadex.metroentities.MetroEntitiesRepository
import com.cytadex.metroentities.MetroEntityType
import com.cytadex.network.model.ServerId
import com.cytadex.transit.TransitStop
import app.resources4.MetroContext
import app.resources4.SimpleDialogFragment
import decoration.TicketDividerDecoration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.analytics2.AnalyticsEvent
import app.util3.Preconditions2

class TripOnMapTransitStopChooserFragment : SimpleDialogFragment() {

    /**
     * The result is set before dismissing, and the bundle carries only the tapped stop's server id
     * under STOP_ID.
     */
    private val itemClickListener = LayoutListAdapter.ItemClickListener<TransitStop> { stop ->
        setResult(Activity.RESULT_OK, Bundle().apply {
            putParcelable("STOP_ID", stop.serverId)
        })
        dismiss()
    }

    /**
     * Read lazily, on first use in onViewCreated, when the arguments are already attached; a
     * missing STOP_IDS list throws there because of the non-null assertion.
     */
    private val stopIds = lazy {
        requireArguments().getParcelableArrayList<ServerId>("STOP_IDS")!!
    }

    /**
     * Set in init so the style is already in place when the dialog is later created.
     */
    init {
        setStyle(STYLE_NORMAL, R.style.ThemeOverlay_Cytadex_Dialog_Bottom)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.trip_on_map_transit_stop_chooser_fragment, container, false)

    override fun onStart() {
        super.onStart()

        // record event
        val event = AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.CONTENT_SHOWN).addAttribute(AnalyticsAttributeKey.TYPE, "stop_selection_dialog").build()
        // Runs on every onStart, so each return to the dialog records the event again.
        recordEventInFragment(this, event)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)

        recyclerView.layoutManager = LinearLayoutManager(view.context)
        recyclerView.addItemDecoration(TicketDividerDecoration(view.context, R.drawable.divider_horizontal))

        viewLifecycleOwner.lifecycleScope.launch {
            // The block starts once the view lifecycle is at least CREATED and is cancelled when
            // the view is destroyed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                // A failed fetch shows an empty list rather than an error; for example, a network
                // failure leaves the adapter with no stops.
                val stops = fetchTransitStops(stopIds = stopIds.value).getOrElse { emptyList() }
                recyclerView.adapter = StopAdapter(stops, R.layout.stop_chooser_item_view, itemClickListener)
            }
        }
    }

    /**
     * Any exception in the block, such as a null metro info or a detached fragment at
     * requireContext, comes back as a failed Result instead of being thrown.
     */
    private suspend fun fetchTransitStops(stopIds: List<ServerId>): Result<List<TransitStop>> {
        return withContext(Dispatchers.IO) {
            runCatching {
                val context = requireContext()
                val requestContext = context.requestContext2
                val operationName = javaClass.simpleName
                val metro = MetroContext.get(requestContext.context).metroInfo
                Preconditions2.checkNotNull(metro, "metroInfo")
                val entityIds = EntityIdsCollection().apply { addIds(MetroEntityType.TRANSIT_STOP, stopIds) }
                val repository = MetroEntitiesRepository.fetch(
                    requestContext,
                    operationName,
                    metro,
                    entityIds,
                    true,
                )
                // The output follows the order of stopIds with one entry per id, so a repeated id
                // appears twice in the list.
                stopIds.map { serverId ->
                    repository.findStop(serverId)
                }
            }
        }
    }

    private class StopAdapter(
        stops: List<TransitStop>,
        @LayoutRes layoutId: Int,
        itemClickListener: LayoutListAdapter.ItemClickListener<TransitStop>,
    ) : LayoutListAdapter<TransitStop>(stops, layoutId, itemClickListener) {

        /**
         * Assumes the item layout's root view is a ListItemView, because the cast fails for any
         * other view.
         */
        override fun bindItem(holder: SparseViewHolder, stop: TransitStop) {
            val view = holder.itemView as ListItemView
            view.setIcon(stop.icon)
            view.setTitle(stop.title)
            view.setSubtitle(stop.subtitle)
        }
    }
}
