/*
 * Lists the user's favourite line groups and keeps the list current. onCreateView builds the list
 * and sends clicks to a parent fragment that implements DordeNexListener. onViewCreated follows
 * the user's metro and its revision, switches to that revision's favourites stream and passes each
 * result to show. show fills the adapter and the empty view, so the views set in onCreateView must
 * exist before anything is collected.
 */
package com.cytadex.app.home.lines.favorites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cytadex.CytadexActivity
import com.cytadex.CytadexFragment2
import com.cytadex.app.AppComponent
import com.cytadex.app.R
import com.cytadex.domain.gtfs.metro.MetroRevisionStreamUseCase
import com.cytadex.home.lines.search.SearchLineFragment
import com.cytadex.home.lines.search.SearchLineItem
import com.cytadex.network.model.ServerId
import app.lines.alerts.DordeNexListener
import component.GeneratedComponentOwner
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import logging.Logger

/**
 * The lines tab's favourites page: the user's favourite line groups of the user's metro, resolved
 * at the metro's current revision, kept up to date as they change while the page is shown.
 */
class FavoriteLinesFragment : CytadexFragment2<CytadexActivity>(CytadexActivity::class.java) {

    /**
     * Set in onCreateView; show reads it, so it must not run before the view exists.
     */
    lateinit var recyclerView: RecyclerView

    lateinit var emptyView: TextView

    /** The favourites' rows, laid out as the line search's. */
    @JvmField
    val adapter = SearchLineFragment.SearchLinesAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.favorite_lines_fragment, container, false)
        emptyView = view.requireViewById<TextView>(R.id.empty_view)
        recyclerView = view.requireViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(inflater.context)
        recyclerView.adapter = adapter
        // A favourite clicked goes to the lines tab, which opens the line's details.
        adapter.onItemClick = { item -> (parentFragment as? DordeNexListener)?.showLineAlerts(item, null, null, false) }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws ClassCastException unless the application implements GeneratedComponentOwner and
        // its component is an AppComponent.
        val component = (requireContext().applicationContext as GeneratedComponentOwner).generatedComponent() as AppComponent
        val favorites = component.favoriteLineGroupsRepositoryProvider.get()
        val metroRevisions = MetroRevisionStreamUseCase(component.metroRevisionInfoRepositoryProvider.get())
            .metroRevisionStream(component.createUserMetroIdStreamUseCase().metroIdStream())
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view stops and restarts from scratch on the next start, so
            // the list refreshes each time the page returns.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Through flatMapLatest, each new metro or revision cancels the previous
                // favourites stream, so rows from an older revision never arrive.
                metroRevisions
                    .flatMapLatest { (metroId, metroRevision) -> favorites.getFavoriteLinesGroupStream(metroId, metroRevision) }
                    .catch { e ->
                        Logger.error("FavoriteLinesFragment", e, "Failed to load the favorite lines")
                        // catch ends the flow, so after an error the page stays empty with the
                        // error text until the next restart.
                        show(emptyList(), R.string.general_error_description)
                    }
                    .collect { favoriteLines ->
                        show(favoriteLines.lineGroups.map {
                            val lineGroup = it.lineGroup
                            SearchLineItem(ServerId.parse(lineGroup.id), lineGroup.lineNumber, lineGroup.primaryCaption, null)
                        }, R.string.favorite_line_empty_state_message)
                    }
            }
        }
    }

    /** Lists the favourites; without any, the page says so with the message given. */
    private fun show(items: List<SearchLineItem>, emptyMessage: Int) {
        adapter.submitItems(items)
        // The text is set on every call, even when the view is hidden. An error, for example,
        // passes an empty list, so the error message is the one shown.
        emptyView.setText(emptyMessage)
        emptyView.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
    }
}
