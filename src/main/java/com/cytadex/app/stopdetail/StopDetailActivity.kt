package com.cytadex.app.stopdetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cytadex.app.AppComponent
import com.cytadex.app.CytadexAppActivity
import com.cytadex.app.InjectingApplication
import com.cytadex.app.R
import com.cytadex.app.reports.list.ReportsListActivity
import com.cytadex.app.reports.list.StopsReportsListActivity
import com.cytadex.domain.arrivals.AbsoluteTripTime
import com.cytadex.domain.arrivals.RelativeTripTime
import com.cytadex.domain.arrivals.ScheduleTripTimeMapper
import com.cytadex.domain.arrivals.TripTime
import com.cytadex.network.model.ServerId
import com.cytadex.transit.TransitStop
import com.cytadex.transit.TransitStopPathway
import kotlinx.coroutines.launch

/**
 * The stop details screen: the stop's name (the title), its lines and each line's next departures. The stop
 * is the one of the user's metro with the id in the intent, shown once the METRO_CONTEXT part is loaded.
 */
class StopDetailActivity : CytadexAppActivity() {

    lateinit var stopId: ServerId

    lateinit var swipeRefreshLayout: SwipeRefreshLayout

    lateinit var recyclerView: RecyclerView

    private lateinit var messageView: TextView

    private val adapter = LinesAdapter()

    /** The stop shown, once loaded; the map action opens it on the map. */
    private var stop: TransitStop? = null

    private val viewModel: StopDetailViewModel by viewModels {
        viewModelFactory {
            initializer {
                val component = (application as InjectingApplication<*, *, *>).generatedComponent() as AppComponent
                StopDetailViewModel(
                    stopId.toString(),
                    component.createUserMetroIdStreamUseCase().metroIdStream(),
                    component.gtfsDataCollectionRepositoryProvider.get(),
                    component.stopArrivalsSourceProvider.get(),
                    ScheduleTripTimeMapper(component.appConfigurationProvider.get(), component.formatUseCasesProvider.get()),
                )
            }
        }
    }

    /**
     * The metro context: its loader stores the user's metro revision and language, which the GTFS
     * data waits for, so the screen loads when opened directly too.
     */
    override fun getAppDataPartDependencies(): Set<String> =
        super.getAppDataPartDependencies().apply { add("METRO_CONTEXT") }

    override fun onReady(savedInstanceState: Bundle?) {
        super.onReady(savedInstanceState)
        stopId = ServerId(intent.getIntExtra(EXTRA_STOP_ID, 0))
        setContentView(R.layout.stop_detail_activity)
        setSupportActionBar(findViewById<Toolbar>(R.id.tool_bar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setTitle(R.string.stop_details_activity_title)
        messageView = findViewById<TextView>(R.id.message)!!
        swipeRefreshLayout = findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)!!
        recyclerView = findViewById<RecyclerView>(R.id.recycler_view)!!
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        swipeRefreshLayout.setOnRefreshListener { viewModel.load() }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { show(it) }
            }
        }
    }

    private fun show(state: StopDetailViewModel.UiState) {
        when (state) {
            StopDetailViewModel.UiState.Loading -> Unit
            is StopDetailViewModel.UiState.Loaded -> {
                swipeRefreshLayout.isRefreshing = false
                title = state.stop.name
                stop = state.stop.run {
                    TransitStop(stopId, name, code, location, image, emptyList(), emptyList(), emptyList(),
                        pathways.map { TransitStopPathway(ServerId.parse(it.id), it.pathwayType, it.pathwayName, it.location) })
                }
                invalidateOptionsMenu()
                messageView.visibility = View.GONE
                adapter.lines = state.lines
            }
            StopDetailViewModel.UiState.Error -> {
                swipeRefreshLayout.isRefreshing = false
                messageView.visibility = View.VISIBLE
                adapter.lines = emptyList()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(Menu.NONE, R.id.action_map, Menu.NONE, R.string.action_map).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        menu.add(Menu.NONE, R.id.report_action, Menu.NONE, R.string.action_report)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        menu.findItem(R.id.action_map)?.isVisible = stop != null
        menu.findItem(R.id.report_action)?.isVisible = stop != null
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * The map action shows the stop on its map (StopDetailMapActivity), which reads the place, name, image and pathways it is handed;
     * the report action, the stop's reports list (StopsReportsListActivity), which shows the stop it is handed in its title row.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val stop = stop
        if (item.itemId == R.id.action_map && stop != null) {
            startActivity(Intent(this, StopDetailMapActivity::class.java).putExtra("stop", stop))
            return true
        }
        if (item.itemId == R.id.report_action && stop != null) {
            startActivity(Intent(this, StopsReportsListActivity::class.java)
                .putExtra(ReportsListActivity.EXTRA_ENTITY, stop).putExtra(ReportsListActivity.EXTRA_ENTITY_ID, stopId.value))
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /** One row per line: its number and destination, then its next departures when known. */
    private inner class LinesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        var lines: List<StopDetailViewModel.LineArrivals> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun getItemCount() = lines.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(TextView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val (line, tripTimes) = lines[position]
            val departures = when {
                tripTimes == null -> null
                tripTimes.isEmpty() -> getString(R.string.stop_details_no_departures)
                else -> tripTimes.joinToString(", ") { it.text() }
            }
            val name = "${line.lineGroup.lineNumber} ${line.destination}"
            (holder.itemView as TextView).text = if (departures == null) name else "$name\n$departures"
        }

        private fun TripTime.text(): String = when (this) {
            is RelativeTripTime -> formattedMinutesWithUnits
            is AbsoluteTripTime -> formattedTime
            else -> toString()
        }
    }

    companion object {
        private const val EXTRA_STOP_ID = "stopId"

        /**
         * The stop with the given id, in the five arguments its openers pass. A nearby card also hands
         * the older stop model and the lines it holds for it; the screen reads the stop and its lines
         * from the GTFS data by id, so only the id travels. The third argument is null at every opener
         * and no source shows its kind.
         */
        @JvmStatic
        fun createIntent(context: Context, stopId: ServerId, extra: Any?, stop: TransitStop?, lines: List<*>?): Intent =
            Intent(context, StopDetailActivity::class.java).putExtra(EXTRA_STOP_ID, stopId.value)
    }
}
