/*
 * Shows the activation options of one ticket as a list the user can filter, grouped by category,
 * and reports the chosen option to a listener. Every input comes from the fragment arguments, read
 * lazily by the properties under the keys in the companion object. onCreate picks a full-screen or
 * bottom theme from the main category's option count. onCreateView builds the sections with the
 * extra categories first and the main category last, and wraps them in FilterAdapter; the search
 * listener drives that filter. A tap on an option is passed to the parent fragment or activity if
 * either implements OptionSelectionListener.
 */
package com.cytadex.ticketing.activation

import adapters.FilteredAdapter
import adapters.SectionedAdapter
import adapters.SimpleItemDecoration
import app.analytics2.AnalyticsEvent
import android.os.Bundle
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.commons.extension.getList
import com.cytadex.commons.extension.getValue
import com.cytadex.commons.utils.UiUtils
import com.cytadex.design.view.list.ListItemView
import com.cytadex.extension.recordInFragment
import com.cytadex.ticketing.ticket.TicketId
import app.resources4.SimpleDialogFragment
import filters.ItemFilter
import app.resources9.DrawableIds
import app.resources9.Layouts
import ticketing.Styles
import app.resources9.ViewIds
import ticketholder.SparseViewHolder

internal class ActivationOptionsBottomSheet : SimpleDialogFragment() {

    /**
     * The lazy properties read the arguments on first access and never again, so the Bundle must
     * hold these values before the fragment first uses them; a missing ticket ID or main category
     * throws.
     */
    private val ticketId: TicketId by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getValue(KEY_TICKET_ID, TicketId::class.java)
            ?: throw IllegalStateException("Have you used ${ActivationOptionsBottomSheet::class.java.simpleName} newInstance(...)?")
    }

    private val mainCategory: ActivationsCategory by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getValue(KEY_MAIN_CATEGORY, ActivationsCategory::class.java)
            ?: throw IllegalStateException("Have you used ${ActivationOptionsBottomSheet::class.java.simpleName} newInstance(...)?")
    }

    /**
     * A missing list gives an empty one, so the sections then hold only the main category.
     */
    private val extraCategories: ArrayList<ActivationsCategory> by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getList(KEY_EXTRA_CATEGORIES, ActivationsCategory::class.java) ?: ArrayList()
    }

    private val actionId: String? by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString(KEY_ACTION_ID)
    }

    private lateinit var filterAdapter: FilterAdapter

    private val optionFilter = ItemFilter<TicketActivationOption> { option -> option.name }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The same threshold of 6 also controls whether the search view can show: 6 options give
        // the full-screen theme, 5 give the bottom theme.
        val theme = if (mainCategory.options.size >= 6) {
            Styles.ThemeOverlay_Cytadex_Dialog_FullScreen
        } else {
            Styles.ThemeOverlay_Cytadex_Dialog_Bottom
        }
        setStyle(DialogFragment.STYLE_NORMAL, theme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(Layouts.ticket_activation_options_bottom_sheet, container, false)

        val title = arguments?.getString(KEY_TITLE)
        val titleView = view.findViewById<TextView>(ViewIds.title)
        if (title != null) {
            titleView.text = title
            titleView.visibility = View.VISIBLE
        } else {
            titleView.visibility = View.GONE
        }

        val subtitle = arguments?.getString(KEY_SUBTITLE)
        val subtitleView = view.findViewById<TextView>(ViewIds.subtitle)
        if (subtitle != null) {
            subtitleView.text = subtitle
            subtitleView.visibility = View.VISIBLE
        } else {
            subtitleView.visibility = View.GONE
        }

        // The search view is shown only when there are at least 6 main options and a hint was
        // given. With 3 options, or with no hint, it stays hidden, so the filter never gets a
        // query.
        val searchHint = arguments?.getString(KEY_SEARCH_HINT)
        val searchView = view.findViewById<SearchView>(ViewIds.search_view)
        searchView.queryHint = searchHint
        // filterAdapter is assigned further down, but the listener only reads it when the query
        // text changes, which happens after this view is built.
        searchView.setOnQueryTextListener(searchListener)
        searchView.visibility = if (mainCategory.options.size >= 6 && searchHint != null) {
            View.VISIBLE
        } else {
            View.GONE
        }
        searchView.setOnQueryTextFocusChangeListener { _, hasFocus ->

        }

        val recyclerView = view.findViewById<RecyclerView>(ViewIds.recycler_view)

        val optionsAdapter = OptionsAdapter()

        // The main category is added last on purpose: FilterAdapter searches only the last
        // section, so this order must be kept.
        optionsAdapter.setSections((extraCategories + mainCategory).map {
            SectionedAdapter.ListSection(it.options, it.name)
        })

        filterAdapter = FilterAdapter(optionsAdapter, optionFilter)

        recyclerView.layoutManager = LinearLayoutManager(
            /* context */ recyclerView.context,
            /* orientation */ LinearLayoutManager.VERTICAL,
            /* reverseLayout */ false)

        recyclerView.adapter = filterAdapter

        // The map holds a single entry, key 1 mapped to the horizontal divider drawable, and
        // SimpleItemDecoration uses it to draw dividers.
        val dividers = SparseIntArray(1)
        dividers.put(1, DrawableIds.divider_horizontal)
        recyclerView.addItemDecoration(SimpleItemDecoration(
            /* context */ recyclerView.context,
            dividers,
            false))

        val cancelButton = view.findViewById<View>(ViewIds.cancel_action)
        cancelButton.setOnClickListener {
            dismiss()
        }

        return view
    }

    /**
     * Runs on every start, so returning to the sheet logs another impression.
     */
    override fun onStart() {
        super.onStart()

        // Only the extra categories' option IDs are logged. For example, extras with options [a,
        // b] and [c] give [a, b, c], and the main category's options are left out.
        val options = extraCategories.flatMap { category -> category.options.map { it.optionId } }
        val event = AnalyticsEvent.Builder(AnalyticsEventKey.CONTENT_SHOWN).apply {
            putString(AnalyticsAttributeKey.TYPE, "options_instructions_bottom_sheet_impression")
            putList(AnalyticsAttributeKey.OPTIONS, options)
        }.build()
        recordInFragment(event)
    }

    private val searchListener = object : SearchView.OnQueryTextListener {

        // The new query is stored in the shared filter before the adapter is refreshed, so the
        // refresh applies the current text. Returning false leaves the default SearchView handling
        // in place.
        override fun onQueryTextChange(newText: String): Boolean {
            filterAdapter.filter.setQuery(newText)
            filterAdapter.refresh()
            return false
        }

        override fun onQueryTextSubmit(query: String): Boolean {
            return false
        }
    }

    interface OptionSelectionListener {

        fun onOptionSelected(ticketId: TicketId, option: TicketActivationOption, actionId: String?)
    }

    /**
     * Wraps OptionsAdapter and uses shouldShowItem to decide, for each position, whether a row is
     * shown.
     */
    private class FilterAdapter(
        target: OptionsAdapter,
        filter: ItemFilter<TicketActivationOption>
    ) : FilteredAdapter<OptionsAdapter, ItemFilter<TicketActivationOption>>(target, filter) {

        // Only the last section (the main category) is searched; other sections are hidden while a query is set.
        override fun shouldShowItem(target: OptionsAdapter, position: Int, filter: ItemFilter<TicketActivationOption>): Boolean {
            val query = filter.query
            // A null or empty query shows every row, including headers and the extra sections.
            if (query.isNullOrEmpty()) {
                return true
            }

            val sectionIndex = target.getSectionForPosition(position)
            if (sectionIndex != target.sections.lastIndex) {
                return false
            }

            // A negative index within the section is not an option, so that row is hidden while a
            // query is set.
            val pos = target.getItemIndexInSection(position, sectionIndex)
            if (pos < 0) {
                return false
            }

            return filter.matches(target.getSection(sectionIndex).getItem(pos))
        }
    }

    private inner class OptionsAdapter :
        SectionedAdapter<TicketActivationOption, SectionedAdapter.Section<TicketActivationOption>, RecyclerView.ViewHolder>() {

        // 0 is a titled section header, 10 an empty spacer for unnamed or single sections.
        override fun getSectionViewType(section: Int): Int {
            val name = getSection(section).name
            return if (name.isNullOrEmpty() || sections.size == 1) 10 else 0
        }

        /**
         * This must accept the same two values that getSectionViewType returns, or header rows
         * would be treated as items.
         */
        override fun isSectionViewType(section: Int): Boolean {
            return section == 10 || section == 0
        }

        /**
         * Every option row uses the same layout, whatever viewType is passed.
         */
        override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
            val viewKind = LayoutInflater.from(parent.context)
                .inflate(Layouts.ticket_activation_options_bottom_sheet_item, parent, false)
            return SparseViewHolder(viewKind)
        }

        override fun onCreateSectionViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
            // For type 10 the row is an empty Space with the default layout params, so unnamed
            // sections, or the only section, get no visible header.
            if (viewType == 10) {
                val tempView = Space(parent.context).apply {
                    layoutParams = UiUtils.defaultLayoutParams()
                }
                return SparseViewHolder(tempView)
            }

            val viewKind = LayoutInflater.from(parent.context)
                .inflate(Layouts.ticket_activation_options_bottom_sheet_header, parent, false)
            return SparseViewHolder(viewKind)
        }

        override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, sectionIndex: Int, itemIndex: Int) {
            val option = getSection(sectionIndex).getItem(itemIndex)

            val itemView = holder.itemView.findViewById<ListItemView>(ViewIds.item_view)

            itemView.setText(option.name)
            itemView.setSubtitle(option.description)
            itemView.setIcon(option.iconRes)
            itemView.setOnClickListener {
                // The parent fragment is checked before the activity. If neither implements the
                // interface, the tap does nothing, and the sheet is not dismissed here in either
                // case.
                val listener = parentFragment as? OptionSelectionListener ?: activity as? OptionSelectionListener
                listener?.onOptionSelected(ticketId, option, actionId)
            }
        }

        override fun onBindSectionViewHolder(holder: RecyclerView.ViewHolder, n: Int) {
            // A spacer row has nothing to bind.
            if (holder.itemViewType == 10) {
                return
            }

            // The cast relies on the header layout's root view being a ListItemView; any other
            // root would throw here.
            val itemView = holder.itemView as ListItemView
            itemView.setText(getSection(n).name)
        }
    }

    private companion object {
        /**
         * These keys name the argument Bundle entries that the lazy properties and onCreateView
         * read.
         */
        const val KEY_TICKET_ID = "ticketId"
        const val KEY_MAIN_CATEGORY = "mainCategory"
        const val KEY_EXTRA_CATEGORIES = "extraCategories"
        const val KEY_TITLE = "title"
        const val KEY_SUBTITLE = "subtitle"
        const val KEY_SEARCH_HINT = "searchHint"
        const val KEY_ACTION_ID = "actionId"
    }
}
