/*
 * Shows a list of suggested lines whose ids come from the "linesParams" argument. onViewCreated
 * hands those ids to the view model and observes its lineGroupItems, and each emission either
 * installs a fresh adapter or hides the list. Each row shows the line's icon, title, subtitle,
 * optional alert badge and favorite star. Tapping a row logs a selection event and opens the line
 * screen, while every resume logs a content-shown event.
 */
package com.cytadex.app.home.dashboard.suggestions.line

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.cytadex.CytadexFragment2
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.app.DrawableResources2
import com.cytadex.app.LayoutIds
import com.cytadex.app.ViewIds
import com.cytadex.app.home.HomeActivity
import com.cytadex.home.lines.search.SearchLineItem
import com.cytadex.home.lines.search.SearchLineListItemView
import ticketholder.SparseViewHolder
import jv.TicketDividerDecoration
import app.analytics2.AnalyticsEvent

class LinesSuggestionFragment : CytadexFragment2<HomeActivity>(HomeActivity::class.java) {

    /**
     * Scoped to this fragment, so the loaded items survive view recreation while the fragment
     * lives.
     */
    private val viewModel: LinesSuggestionsViewModel by viewModels()

    /**
     * Read lazily on first use, which is onViewCreated or onResume, so the arguments must already
     * hold "linesParams" then. A missing bundle or key throws.
     */
    private val params: LinesFragmentParams by lazy { createParams() }
    /**
     * Assigned in onViewCreated; showSuggestionsList needs it, and its observer is bound to
     * viewLifecycleOwner, so it only runs after this assignment.
     */
    private lateinit var recyclerView: RecyclerView

    private fun createParams(): LinesFragmentParams =
        requireArguments().getParcelable<LinesFragmentParams>("linesParams")!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = inflater.inflate(LayoutIds.suggestions_lines_fragment, container, false)

    override fun onResume() {
        super.onResume()

        // Sent on every resume, so coming back to this screen logs another content-shown event
        // with the same source and index.
        AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.CONTENT_SHOWN).apply {
            putString(AnalyticsAttributeKey.TYPE, "suggestions_data_type_lines")
            putString(AnalyticsAttributeKey.SOURCE, params.source)
            putInt(AnalyticsAttributeKey.SELECTED_INDEX, params.selectedIndex)
        }.build().also { sendEvent(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val viewModel = viewModel
        val hostContext = requireContext()

        recyclerView = view.findViewById(ViewIds.recycler_view)
        val dividerItemDecoration =
            TicketDividerDecoration(hostContext, DrawableResources2.divider_horizontal)

        recyclerView.addItemDecoration(dividerItemDecoration)
        val sharedFavoritesIds = params.lineIds

        // Each call launches a new load, so a recreated view triggers another one. LiveData still
        // hands the latest value to the observer registered on the next line once it becomes
        // active.
        viewModel.setLineGroupIds(sharedFavoritesIds)
        viewModel.lineGroupItems.observe(viewLifecycleOwner, ::showSuggestionsList)
    }

    /**
     * Items are null when loading failed, because the view model turns any exception into null.
     */
    private fun showSuggestionsList(items: List<LineGroupItem>?) {
        // Stops when the fragment is no longer attached to a context.
        val context = context ?: return

        // Both a failed load and an empty result hide the list instead of showing an empty one.
        if (items.isNullOrEmpty()) {
            recyclerView.isVisible = false
            return
        }

        // A new adapter is built for every emission and replaces the previous one.
        recyclerView.adapter = LinesSuggestionClickHandler(items)
        recyclerView.isVisible = true
    }

    /**
     * Binds each LineGroupItem to a row. The row layout's root must be a SearchLineListItemView,
     * because onBindViewHolder casts itemView to it.
     */
    private inner class LinesSuggestionClickHandler(private val items: List<LineGroupItem>) :
        RecyclerView.Adapter<SparseViewHolder>() {

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: SparseViewHolder, position: Int) {
            val view = holder.itemView as SearchLineListItemView
            val item = items[position]

            view.setAccessoryDrawable(DrawableResources2.ic_arrow_end_12_on_surface_emphasis_high)

            with(item.searchLineItem) {
                view.setIcon(lineIconImpl)
                view.setTitle(title)
                view.setSubtitleItems(subtitle)
                // The listener captures this row's item, so the tap reports and opens the line
                // that was bound here.
                view.setOnClickListener { onClickLinesSuggestion(item.searchLineItem) }
                item.serviceAlertCategory?.let { view.setIconTopEndDecorationDrawable(it.smallIconResId) }
                // Passes 0 instead of the star drawable for lines that are not favorites.
                view.setIconStartDecorationDrawable(if (item.isFavorite) DrawableResources2.ic_star_12_favorite else 0)
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): SparseViewHolder = SparseViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(LayoutIds.suggestions_line_group_item, parent, false)
        )
    }

    /**
     * Logs the selection together with the line group's server id, using the same type, source and
     * index as the content-shown event, then navigates.
     */
    private fun onClickLinesSuggestion(item: SearchLineItem) = with(item) {
        AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.SUGGESTION_OPTION_SELECTED)
            .apply {
                putString(AnalyticsAttributeKey.TYPE, "suggestions_data_type_lines")
                putString(AnalyticsAttributeKey.SOURCE, params.source)
                putInt(AnalyticsAttributeKey.SELECTED_INDEX, params.selectedIndex)
                putString(AnalyticsAttributeKey.OPTION, "navigate")
                putString(AnalyticsAttributeKey.LINE_GROUP_ID, lineGroup.serverId.toString())
            }.build().also { sendEvent(it) }
        // Opens the line screen for the tapped line group with a top offset hint of 0, after the
        // event has been sent.
        startActivity(
            TransitLineActivity.createIntent(
                requireContext(),
                lineGroup,
                /* topOffsetHint */ 0
            )
        )
    }
}
