package com.cytadex.home.lines.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cytadex.CytadexActivity
import com.cytadex.CytadexFragment2
import com.cytadex.app.AppComponent
import com.cytadex.app.R
import com.cytadex.app.ads.lines.DefaultSearchLinesPagedListAdapterDecorator
import com.cytadex.domain.gtfs.searchablelinegroup.SearchLineGroupsUseCase
import com.cytadex.network.model.ServerId
import com.cytadex.transit.TransitAgency
import com.cytadex.transit.TransitType
import app.lines.alerts.DordeNexListener
import app.lines.alerts.LineAlertInvoker
import app.lines.alerts.ServiceAlertInvoker
import com.cytadex.dordenex.LineServiceAlertDigest
import com.cytadex.request.RequestContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger
import q70.DordeNexByLinesRequest
import component.GeneratedComponentOwner
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ticketholder.SparseViewHolder

/**
 * A page of the line search: the line groups of the user's metro from the GTFS database, of one
 * transit type or of all, narrowed by the query typed in the page's search box.
 */
class SearchLineFragment : CytadexFragment2<CytadexActivity>(CytadexActivity::class.java) {

    /** The transit type whose line groups the page lists; null lists those of every type. */
    @JvmField
    var transitType: TransitType? = null

    /** The agency whose line groups the page lists; the pages list a transit type's, so none. */
    @JvmField
    var transitAgency: TransitAgency? = null

    /** The query last searched. */
    @JvmField
    var query: String = ""

    lateinit var searchInput: EditText

    lateinit var recyclerView: RecyclerView

    lateinit var emptyView: View

    @JvmField
    val adapter = SearchLinesAdapter()

    private var searchJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        transitType = BundleCompat.getParcelable(args, ARG_TRANSIT_TYPE, TransitType::class.java)
        adapter.showTransitType = args.getBoolean(ARG_SHOW_TRANSIT_TYPE)
        adapter.showAllWhenBlank = args.getBoolean(ARG_SHOW_ALL_WHEN_BLANK)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.search_lines_fragment, container, false)
        searchInput = view.requireViewById<EditText>(R.id.search_bar)
        emptyView = view.requireViewById<View>(R.id.empty_view)
        recyclerView = view.requireViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(inflater.context)
        adapter.onItemClick = { item -> showLineAlerts(item) }
        adapter.onAlertClick = { item, digest -> showDordeNex(item, digest) }
        val decorator = BundleCompat.getParcelable(requireArguments(), ARG_DECORATOR, DefaultSearchLinesPagedListAdapterDecorator::class.java)
        recyclerView.adapter = decorator?.decorate(adapter) ?: adapter
        // A factory given makes the empty view in place of the layout's plain one.
        BundleCompat.getParcelable(requireArguments(), ARG_EMPTY_VIEW_FACTORY, EmptySearchLineViewFactory::class.java)?.let { factory ->
            val parent = emptyView.parent as ViewGroup
            val index = parent.indexOfChild(emptyView)
            parent.removeViewAt(index)
            emptyView = factory.createView(this, parent).also { it.visibility = View.GONE }
            parent.addView(emptyView, index)
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        search(searchInput.text.toString())
        searchInput.doAfterTextChanged { search(it.toString()) }
    }

    /** Lists the line groups that match the query; a search still running is dropped. */
    fun search(query: String) {
        this.query = query
        searchJob?.cancel()
        val lineSearch = lineSearch()
        val transitTypeId = transitType?.id?.toString()
        searchJob = viewLifecycleOwner.lifecycleScope.launch {
            val items = if (query.isBlank() && !adapter.showAllWhenBlank) emptyList() else
                lineSearch(transitTypeId, query).map {
                    SearchLineItem(ServerId.parse(it.id), it.title, it.textualSubtitle, it.transitTypeName)
                }
            adapter.submitItems(items)
            emptyView.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
            if (items.isNotEmpty()) adapter.submitDigests(lineAlerts(items))
        }
    }

    /**
     * The service alert digests of the listed line groups (DordeNexByLinesRequest), by line group
     * id; none when the request fails.
     */
    private suspend fun lineAlerts(items: List<SearchLineItem>): Map<ServerId, LineServiceAlertDigest> {
        val request = DordeNexByLinesRequest(RequestContext(requireContext().applicationContext, null, null), ArrayList(items.map { it.lineId }))
        return try {
            withContext(Dispatchers.IO) { request.execute() }.lineAlertDigests
                .mapNotNull { digest -> digest.affectedLine.lineId?.let { it to digest } }
                .toMap()
        } catch (e: Exception) {
            Logger.i(TAG, e, "Failed to fetch the line alerts")
            emptyMap()
        }
    }

    /** Hands a line's alert clicked to the page's listener, as a line clicked is. */
    private fun showDordeNex(item: SearchLineItem, digest: LineServiceAlertDigest) {
        val listener = parentFragment as? DordeNexListener ?: activity as? DordeNexListener ?: return
        ServiceAlertInvoker(this, item, digest, false).invoke(listener)
    }

    /**
     * Hands a line clicked to the page's listener, the parent fragment (the lines tab) or else
     * the screen; without one the click does nothing.
     */
    private fun showLineAlerts(item: SearchLineItem) {
        val listener = parentFragment as? DordeNexListener ?: activity as? DordeNexListener ?: return
        LineAlertInvoker(this, item, false).invoke(listener)
    }

    private fun lineSearch(): SearchLineGroupsUseCase {
        val owner = requireContext().applicationContext as GeneratedComponentOwner
        return (owner.generatedComponent() as AppComponent).searchLineGroupsUseCaseProvider.get()
    }

    /** The rows of the line groups found: title, subtitle and, where asked, the transit type. */
    class SearchLinesAdapter : RecyclerView.Adapter<SparseViewHolder>() {

        @JvmField
        var items: List<SearchLineItem> = emptyList()

        /** Whether each row names its line group's transit type. */
        @JvmField
        var showTransitType = false

        /** Whether a blank query lists every line group; else it lists none. */
        @JvmField
        var showAllWhenBlank = false

        /** Called with the row's line group when a row is clicked. */
        @JvmField
        var onItemClick: ((SearchLineItem) -> Unit)? = null

        /** The listed line groups' service alert digests, by line group id. */
        @JvmField
        var digests: Map<ServerId, LineServiceAlertDigest> = emptyMap()

        /** Called with the row's line group and its alert digest when a row's alert is clicked. */
        @JvmField
        var onAlertClick: ((SearchLineItem, LineServiceAlertDigest) -> Unit)? = null

        fun submitItems(items: List<SearchLineItem>) {
            this.items = items
            digests = emptyMap()
            notifyDataSetChanged()
        }

        fun submitDigests(digests: Map<ServerId, LineServiceAlertDigest>) {
            this.digests = digests
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SparseViewHolder =
            SparseViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.search_lines_list_item, parent, false))

        override fun onBindViewHolder(holder: SparseViewHolder, position: Int) {
            val item = items[position]
            holder.itemView.setOnClickListener { onItemClick?.invoke(item) }
            holder.findView<TextView>(R.id.title).text = item.title
            holder.findView<TextView>(R.id.subtitle).apply {
                text = item.subtitle
                visibility = if (item.subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
            holder.findView<TextView>(R.id.transit_type).apply {
                text = item.transitTypeName
                visibility = if (showTransitType) View.VISIBLE else View.GONE
            }
            // A line with alerts shows its service status; clicked, it opens the line's alerts.
            val digest = digests[item.lineId]
            holder.findView<TextView>(R.id.alert).apply {
                text = digest?.status?.description
                visibility = if (digest == null) View.GONE else View.VISIBLE
                setOnClickListener { digest?.let { onAlertClick?.invoke(item, it) } }
            }
        }
    }

    companion object {
        private const val TAG = "SearchLineFragment"
        private const val ARG_TRANSIT_TYPE = "transitType"
        private const val ARG_SHOW_TRANSIT_TYPE = "showTransitType"
        private const val ARG_SHOW_ALL_WHEN_BLANK = "showAllWhenBlank"
        private const val ARG_DECORATOR = "adapterDecorator"
        private const val ARG_EMPTY_VIEW_FACTORY = "emptySearchLineViewFactory"

        /**
         * A page of the transit type's line groups (of every type's when it is null); its rows
         * name their transit type when showTransitType is set, and a blank query lists every
         * line group when showAllWhenBlank is set; emptyViewFactory, where given, makes the view
         * shown when nothing is found.
         */
        @JvmStatic
        @JvmOverloads
        fun newInstance(
            transitType: TransitType?,
            showTransitType: Boolean,
            showAllWhenBlank: Boolean,
            decorator: DefaultSearchLinesPagedListAdapterDecorator?,
            emptyViewFactory: EmptySearchLineViewFactory? = null,
        ): SearchLineFragment = SearchLineFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_TRANSIT_TYPE, transitType)
                putBoolean(ARG_SHOW_TRANSIT_TYPE, showTransitType)
                putBoolean(ARG_SHOW_ALL_WHEN_BLANK, showAllWhenBlank)
                putParcelable(ARG_DECORATOR, decorator)
                putParcelable(ARG_EMPTY_VIEW_FACTORY, emptyViewFactory)
            }
        }
    }
}
