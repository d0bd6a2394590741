/*
 * Shows a bottom-sheet list of the transit lines whose ids arrive in the lineIds argument. The ids
 * go to TripNotificationsChooserViewModel, and each emission of its transitLines fills the
 * RecyclerView with a new LineAdapter. Tapping a line records a click event and dismisses the
 * sheet. Each start of the fragment records a content-shown event.
 */
package com.cytadex.app.actions.notifications

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.AnalyticsEvent
import app.recycler.BaseAdapter2
import app.recycler.TicketDividerDecoration
import app.resources4.SimpleDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.app.R
import com.cytadex.design.view.list.ListItemView
import com.cytadex.extension.recordEventInFragment
import com.cytadex.network.model.ServerId
import com.cytadex.transit.TransitLine
import kotlin.LazyThreadSafetyMode
import ticketholder.LayoutListAdapter
import ticketholder.SparseViewHolder

class TripNotificationsChooserFragment : SimpleDialogFragment() {
    private val viewModel by viewModels<TripNotificationsChooserViewModel>()

    private var recyclerView: RecyclerView? = null

    /**
     * A missing argument gives an empty list rather than null; NONE mode skips the locking of a
     * default lazy.
     */
    private val lineIds by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getParcelableArrayList<ServerId>("lineIds").orEmpty()
    }

    /**
     * A read-only copy of lineIds, used for the first load and by retryAction.
     */
    private val lineIdsDelegate: List<ServerId> by lazy {
        lineIds.toList()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Replacing the default dialog makes the content appear as a bottom sheet.
        return BottomSheetDialog(requireContext())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.trip_notifications_chooser_fragment, container, false)
    }

    override fun onStart() {
        super.onStart()

        val builder = AnalyticsEvent.Builder(AnalyticsEventKey.CONTENT_SHOWN)
        builder.with(AnalyticsAttributeKey.TYPE, "line_selection_dialog")
        recordEventInFragment(builder.build())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the layout has no recycler_view, null passes through the chain and recyclerView stays
        // null, so later adapter updates are skipped.
        view.findViewById<RecyclerView>(R.id.recycler_view)?.also {
            it.layoutManager = LinearLayoutManager(view.context)
            it.addItemDecoration(TicketDividerDecoration(view.context, R.drawable.divider_horizontal))
            // Placeholder adapter until transitLines first emits.
            it.adapter = BaseAdapter2()
        }.also { recyclerView = it }

        with(viewModel) {
            // Load the view model with the data before setting the observers.
            setLineIds(lineIdsDelegate)

            transitLines.observe(viewLifecycleOwner) { lines ->
                recyclerView?.adapter = LineAdapter(lines, R.layout.local_connection_ass_entry_layout) {
                    val builder = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                    builder.with(AnalyticsAttributeKey.TYPE, "line")

                    recordEventInFragment(builder.build())

                    dismiss()
                }
            }
        }
    }

    private val retryAction = View.OnClickListener { viewModel.setLineIds(lineIdsDelegate) }

    private class LineAdapter(
        list: List<TransitLine>, @LayoutRes layoutRes: Int, listener: LayoutListAdapter.ItemClickListener
    ) : LayoutListAdapter<TransitLine>(list, layoutRes, listener) {

        override fun bindItem(holder: SparseViewHolder, item: TransitLine) {
            (holder.itemView as ListItemView).apply {
                item.run {
                    // The icon is resolved through the line's group, and the text is the line
                    // name.
                    setIcon(lineGroup.resolveImage(4, lineGroup.image))
                    setText(name)
                }
            }
        }
    }
}
