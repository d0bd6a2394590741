/*
 * Shows one stop suggestion: a header saying favorite or nearest station, a stop row with distance
 * and walking time, trip-on-map and trip-notification buttons, and up to two of the stop's lines
 * with schedules. onCreate must run first to obtain the favorites manager, and onViewCreated
 * creates the adapter before it starts observing the view model. Schedule updates flow from
 * viewModel.lineSchedules into onLineSchedulesLoaded, which refills the adapter and calls
 * scheduleCoordinator.onRefresh to sort and redraw. The same coordinator is handed to every row's
 * ScheduleView, so row refreshes re-sort the whole list. onResume logs an analytics event and
 * posts the stop to the view model again.
 */
package com.cytadex.app.home.dashboard.suggestions.station

import app.analytics2.AnalyticsEvent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cytadex.CytadexFragment
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.app.R
import com.cytadex.app.actions.notifications.TripNotificationSnapshotProvider
import com.cytadex.app.actions.notifications.TripNotificationsEntryPointHelper
import com.cytadex.app.actions.tripOnMap.TransitStopDataProvider
import com.cytadex.app.actions.tripOnMap.TripOnMapEntryPointHelper
import com.cytadex.app.home.HomeActivity
import com.cytadex.app.useraccount.manager.UserAccountManager
import com.cytadex.commons.utils.UiUtils
import com.cytadex.design.view.list.ListItemView
import com.cytadex.genies.Genie
import com.cytadex.l10n.LinePresentationType
import com.cytadex.transit.Schedule
import com.cytadex.transit.TransitLine
import com.cytadex.transit.TransitStop
import com.cytadex.util.DistanceUtils
import com.cytadex.view.ScheduleView
import com.cytadex.view.TransitLineListItemView
import app.converters.ConfigKeys
import config.Configuration
import divider.TicketDividerDecoration
import app.favorites.FavoritesProvider
import app.util4.GeoDistanceUtils
import ticketholder.SparseViewHolder
import app.resources4.MetroContext
import tooltips.GenieTooltip
import app.util3.ImmutablePair
import app.util3.StringUtils2
import java.util.ArrayList
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

class StopSuggestionFragment : CytadexFragment<HomeActivity>(HomeActivity::class.java) {

    /**
     * Reads the parcelled arguments under the key "params" on first access. If the entry is
     * absent, the cast fails at that point.
     */
    private val params by lazy { requireArguments().getParcelable<StopFragmentParams>("params") as StopFragmentParams }
    private val stop by lazy { params.stop as TransitStop }
    private lateinit var adapter: TransitLineAdapter
    private lateinit var favoritesManager: FavoritesProvider
    private val viewModel by viewModels<StopSuggestionViewModel>()
    /**
     * Sorts every loaded line, not only the displayed ones, so the two rows shown are the top two
     * after sorting.
     */
    private val scheduleCoordinator = object : ScheduleView.RefreshCoordinator {
        override fun onRefresh() {
            val nextArrivalComparator = Schedule.nextArrivalComparator()
            // Favorite ordering is used only when appDataParts reports ready, because
            // favoritesManager comes from the USER_ACCOUNT part. Otherwise lines are ordered by
            // next arrival alone.
            val comparator: (ImmutablePair<TransitLine, Schedule>, ImmutablePair<TransitLine, Schedule>) -> Int =
                if (appDataParts.isReady()) {
                    { first, second ->
                        // Favorite lines first, then by next arrival
                        val firstFavorite = favoritesManager.isFavoriteLineGroup(first.first.lineGroup.serverId)
                        val secondFavorite = favoritesManager.isFavoriteLineGroup(second.first.lineGroup.serverId)
                        // Example: a favorite line arriving in 10 minutes sorts before a
                        // non-favorite line arriving in 2. Two lines with the same favorite state
                        // fall back to arrival order.
                        if (firstFavorite != secondFavorite) {
                            if (firstFavorite) -1 else 1
                        } else {
                            nextArrivalComparator.compare(first.second, second.second)
                        }
                    }
                } else {
                    { first, second -> nextArrivalComparator.compare(first.second, second.second) }
                }
            // The whole list is redrawn because the sort can move any row.
            adapter.items.sortWith(Comparator(comparator))
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Both parts are read with getPart later: USER_ACCOUNT in onCreate for favorites, and
     * CONFIGURATION for the walking speed in the subtitle.
     */
    override fun getRequiredServices(): Set<String> {
        return hashSetOf("CONFIGURATION", "USER_ACCOUNT")
    }

    override fun onCreate() {
        super.onCreate()
        favoritesManager = (appDataParts.getPart("USER_ACCOUNT") as UserAccountManager).favoritesManager
    }

    override fun onViewCreated(view: View) {
        val titleView = view.findViewById<TextView>(R.id.header)
        titleView.setText(if (params.isFavorite) R.string.smart_component_favorite_station else R.string.smart_component_nearest_station)

        val stopView = view.findViewById<ListItemView>(R.id.line_view)
        stopView.setTitle(stop.name)
        stopView.setIcon(stop.image)
        // A stop that is not a favorite gets resource id 0 here instead of the star.
        stopView.setIconTopStartDecorationDrawable(if (params.isFavorite) R.drawable.ic_star_12_favorite else 0)
        stopView.setOnClickListener(::onClickStopView)

        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.setLayoutManager(LinearLayoutManager(requireContext()))
        recyclerView.addItemDecoration(TicketDividerDecoration(requireContext(), R.drawable.divider_horizontal))

        adapter = TransitLineAdapter()
        recyclerView.setAdapter(adapter)

        stopView.setSubtitle(buildStopSubtitle(stop))

        val dataProvider = TransitStopDataProvider { stop }
        val source = params.source
        TripOnMapEntryPointHelper(this, dataProvider, source, false).bind(view.findViewById(R.id.trip_on_map_button))

        // References that are null, or whose get returns null, are skipped, so the notifications
        // helper receives only resolved lines.
        val transitLines: MutableList<TransitLine> = ArrayList<TransitLine>()
        for (ref in stop.lineRefs) {
            val transitLine = ref?.get() as TransitLine?
            if (transitLine != null) {
                transitLines.add(transitLine)
            }
        }
        // The provider lambda returns this list, which is built once when the view is created.
        val tripNotificationSnapshotProvider = TripNotificationSnapshotProvider { transitLines }
        val tripNotificationsEntryPointHelper = TripNotificationsEntryPointHelper(TripNotificationsEntryPointHelper.HostTarget(null, this), tripNotificationSnapshotProvider, source)
        tripNotificationsEntryPointHelper.bind(view.findViewById<Button>(R.id.trip_notifications_button), view.findViewById<ProgressBar>(R.id.progress_bar))
        // The -260 dp value is converted to pixels for the current screen density before it is
        // passed to the tooltip.
        GenieTooltip.INSTANCE.show(Genie.LIVE_ARRIVAL_BUTTON, view.findViewById(R.id.trip_notifications_button), requireCytadexActivity(), -UiUtils.dpToPx(requireContext(), 260.0f).toInt(), 0)

        // The stop is posted before lineSchedules is observed. The adapter already exists by then,
        // so a schedule delivered immediately can be handled.
        viewModel.stopLiveData.value = stop
        viewModel.lineSchedules.observe(getViewLifecycleOwner()) { onLineSchedulesLoaded(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.suggestions_stop_fragment, container, false)
    }

    override fun onResume() {
        super.onResume()
        val eventBuilder = AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.CONTENT_SHOWN)
        eventBuilder.putString(AnalyticsAttributeKey.TYPE, "suggestions_data_type_station")
        eventBuilder.putString(AnalyticsAttributeKey.SOURCE, params.source)
        eventBuilder.putFloat(AnalyticsAttributeKey.DISTANCE, GeoDistanceUtils.getDistanceFromUser(requireContext(), stop.location))
        eventBuilder.putInt(AnalyticsAttributeKey.SELECTED_INDEX, params.index)
        submit(eventBuilder.build())
        // Re-emit the current stop to refresh its data
        val stopLiveData = viewModel.stopLiveData
        // Returns early if no stop has been set yet. Setting the same stop again still notifies
        // observers, because LiveData dispatches every setValue.
        val currentStop = stopLiveData.value ?: return
        stopLiveData.value = currentStop
    }

    private fun buildStopSubtitle(stop: TransitStop): CharSequence {
        val configuration = appDataParts.getPart("CONFIGURATION") as Configuration
        val context = requireContext()
        // Negative distances are clamped to 0, and the clamped value feeds both the displayed
        // distance and the walking time.
        val maxOf = max(0.0f, GeoDistanceUtils.getDistanceFromUser(context, stop.location))
        val walkingDistanceMeters = DistanceUtils.toDisplayUnits(context, maxOf).toInt()
        val formattedDistance = DistanceUtils.formatDistance(context, context.getSystemService("metro_context") as MetroContext, walkingDistanceMeters)
        // Uses the raw distance, not display units, divided by walking speed and then by 60,
        // rounded up. For example, 250 with a speed of 1.25 gives 200, then 3.33, shown as 4
        // minutes.
        val walkingTimeMinutes = ceil(maxOf / configuration.get(ConfigKeys.WALKING_SPEED) / 60.0f).toInt()
        val stopSubtitle = SpannableStringBuilder()
        val style = StringUtils2.createThemeTextAppearanceSpan(requireContext(), R.attr.textAppearanceCaption, R.attr.colorOnSurfaceEmphasisHigh)
        stopSubtitle.append(formattedDistance)
        // Only the delimiter gets the caption style. 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so
        // the span does not grow onto text appended next to it.
        stopSubtitle.append(getString(R.string.string_list_delimiter_dot), style, 33)
        stopSubtitle.append(getString(R.string.walking_minutes, walkingTimeMinutes))
        return stopSubtitle
    }

    private fun onClickStopView(view: View?) {
        SuggestionNavigation.openStopDetails(requireCytadexActivity(), stop, params.source, false)
    }

    private fun onLineSchedulesLoaded(lineSchedules: List<ImmutablePair<TransitLine, Schedule>>?) {
        // A null result leaves the list empty, and onRefresh still runs, so the displayed rows are
        // cleared.
        adapter.items.clear()
        if (lineSchedules != null) {
            adapter.items.addAll(lineSchedules)
        }
        scheduleCoordinator.onRefresh()
    }

    private inner class TransitLineAdapter : RecyclerView.Adapter<SparseViewHolder>() {

        val items = ArrayList<ImmutablePair<TransitLine, Schedule>>()

        override fun getItemCount(): Int {
            // At most two rows are shown. With five loaded lines, only the first two after sorting
            // appear.
            return min(items.size, 2)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SparseViewHolder {
            val item = LayoutInflater.from(parent.context).inflate(R.layout.suggestions_stop_transit_line_item, parent, false)
            return SparseViewHolder(item)
        }

        override fun onBindViewHolder(holder: SparseViewHolder, position: Int) {
            val view = holder.itemView as TransitLineListItemView
            val transitLine = items[position].first
            view.setLine(MetroContext.get(holder.itemView.context).getLinePresentation(LinePresentationType.STOP_DETAIL), transitLine)
            val schedule = items[position].second
            view.setSchedule(schedule)
            // Every row shares the fragment's coordinator, so a refresh from any row's schedule
            // view re-sorts all rows.
            view.getScheduleView().setCoordinator(scheduleCoordinator)
            // The star uses the same isReady check as the comparator, so favorites are marked only
            // when favoritesManager can be read.
            view.setIconStartDecorationDrawable(if (appDataParts.isReady() && favoritesManager.isFavoriteLineGroup(transitLine.lineGroup.serverId)) R.drawable.ic_star_12_favorite else 0)
            view.setOnClickListener({ sender: View? ->
                SuggestionNavigation.openLineDetails(requireCytadexActivity(), transitLine, params.source, params.index, false)
            })
        }
    }
}
