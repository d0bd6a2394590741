package com.cytadex.app.linedetail.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.cytadex.app.R
import com.cytadex.app.dordenex.ServiceAlertDetailsActivity
import com.cytadex.app.reports.list.LinesReportsListActivity
import com.cytadex.app.stopdetail.StopDetailActivity
import com.cytadex.design.view.list.ListItemView
import com.cytadex.dordenex.LineServiceAlertDigest
import com.cytadex.network.model.ServerId
import com.cytadex.request.RequestContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import q70.DordeNexByLinesRequest
import transit.metro.TransitStop

/**
 * The line detail content: the line group's number and caption, and one row per line of the group
 * (its destination and origin); the line shown is activated, and tapping another line shows that
 * one; below, the shown line's stops, each opening its stop's details. The host is told each time
 * the shown line detail changes. Where the server has alerts for
 * the group (DordeNexByLinesRequest), a row shows its service status and opens its alert, or the
 * line's reports list for several.
 */
class LineDetailFragment : Fragment() {

    /** A host told when the line detail shown changes. */
    interface LineDetailListener {
        fun onLineDetailChanged()
    }

    private val viewModel: LineDetailViewModel
        get() = ViewModelProvider(requireActivity())[LineDetailViewModel::class.java]

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.line_detail_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = viewModel
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { model.stops.collect { bindStops(view, it) } }
                model.state.collect { bind(view, it) }
            }
        }
        val lineGroupId = ServerId(requireActivity().intent.getIntExtra(LineDetailActivity.EXTRA_LINE_GROUP_ID, 0))
        viewLifecycleOwner.lifecycleScope.launch {
            lineAlerts(lineGroupId)?.let { bindAlerts(view, lineGroupId, it) }
        }
    }

    /** The line group's service alert digest, if the server has one; none when the request fails. */
    private suspend fun lineAlerts(lineGroupId: ServerId): LineServiceAlertDigest? {
        val request = DordeNexByLinesRequest(RequestContext(requireContext().applicationContext, null, null), arrayListOf(lineGroupId))
        return try {
            withContext(Dispatchers.IO) { request.execute() }.lineAlertDigests.firstOrNull { it.affectedLine.lineId == lineGroupId }
        } catch (e: Exception) {
            Logger.i(TAG, e, "Failed to fetch the line alerts of %s", lineGroupId)
            null
        }
    }

    /**
     * The alert row: one alert opens its details, several the line's reports list, as the lines
     * tab's showDordeNex does for a digest that names its line.
     */
    private fun bindAlerts(view: View, lineGroupId: ServerId, digest: LineServiceAlertDigest) {
        val alert = view.requireViewById<ListItemView>(R.id.alert)
        alert.visibility = View.VISIBLE
        alert.title = digest.status.description
        alert.setOnClickListener {
            val alertIds = digest.alertIds
            if (alertIds.size == 1) {
                startActivity(ServiceAlertDetailsActivity.createStartIntent(it.context, digest.affectedLine.lineId, alertIds[0]))
            } else {
                startActivity(LinesReportsListActivity.createStartIntent(it.context, null, null, lineGroupId))
            }
        }
    }

    private fun bindStops(view: View, stops: List<TransitStop>) {
        val rows = view.requireViewById<LinearLayout>(R.id.line_detail_stops)
        rows.removeAllViews()
        for (stop in stops) {
            val row = ListItemView(view.context)
            row.title = stop.name
            row.setOnClickListener { onStopClicked(stop) }
            rows.addView(row)
        }
    }

    /** A stop of the line opens its details. */
    fun onStopClicked(stop: TransitStop) {
        startActivity(StopDetailActivity.createIntent(requireContext(), ServerId(stop.id.toInt()), null, null, null))
    }

    private fun bind(view: View, state: LineDetailViewModel.State) {
        val header = view.requireViewById<ListItemView>(R.id.line_detail_header)
        val message = view.requireViewById<TextView>(R.id.line_detail_message)
        val lines = view.requireViewById<LinearLayout>(R.id.line_detail_lines)
        lines.removeAllViews()
        when (state) {
            is LineDetailViewModel.State.Loading -> {
                header.visibility = View.GONE
                message.visibility = View.GONE
            }
            is LineDetailViewModel.State.Failed -> {
                header.visibility = View.GONE
                message.visibility = View.VISIBLE
                message.text = state.error.message
            }
            is LineDetailViewModel.State.Loaded -> {
                message.visibility = View.GONE
                header.visibility = View.VISIBLE
                val group = state.lineGroup
                header.title = group.lineNumber
                header.subtitle = group.primaryCaption ?: group.agency.name
                for (line in group.lines) {
                    val row = ListItemView(view.context)
                    row.title = line.destination
                    row.subtitle = line.origin
                    row.isActivated = line == state.line
                    row.setOnClickListener { viewModel.selectLine(line) }
                    lines.addView(row)
                }
                (activity as? LineDetailListener)?.onLineDetailChanged()
            }
        }
    }

    private companion object {
        const val TAG = "LineDetailFragment"
    }
}
