/*
 * Shows a transit line's stops as a RecyclerView list in which the selected stop gets an expanded
 * row with its schedule and trip-on-map and trip-notification buttons, while the other rows are
 * plain clickable items. Real-time data enters through updateTrips. It keeps only the times on
 * patternTrips' pattern, groups them by stop index into schedulesByIndex, records vehicle
 * locations, calls buildStopTimes and then rebinds every row. selectedPosition is shared by the
 * row-type choice, the timeline decoration and both entry-point helpers.
 */
package app.transit.linedetail

import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import app.accessibility.AccessibilityHelper
import app.lines.alerts.ActionClickListener
import app.resources4.DimensionResources
import app.resources4.MetroContext
import ticketholder.SparseViewHolder
import ticketholder.TimelineDecoration
import app.ui.colors.ColorUtils
import app.util3.CommonUtils2
import app.util3.Preconditions2
import camera.surface.DispatchingCallback
import com.cytadex.CytadexBaseComponentActivity
import com.cytadex.app.DrawableResources2
import com.cytadex.app.LayoutIds
import com.cytadex.app.StringResourceIds
import com.cytadex.app.ViewIds
import com.cytadex.app.actions.notifications.TripNotificationSnapshotProvider
import com.cytadex.app.actions.notifications.TripNotificationsEntryPointHelper
import com.cytadex.app.actions.tripOnMap.StopLineDataProvider
import com.cytadex.app.actions.tripOnMap.TripOnMapEntryPointHelper
import com.cytadex.app.ads.reward.MultiActionClickListener
import com.cytadex.app.home.lines.favorites.ClickDispatcher
import com.cytadex.commons.geo.BoxE6
import com.cytadex.commons.utils.Color
import com.cytadex.commons.utils.UiUtils
import com.cytadex.commons.utils.collections.CollectionHashMap
import com.cytadex.design.view.list.ListItemView
import com.cytadex.extension.findBaseActivity
import com.cytadex.l10n.LinePresentationType
import com.cytadex.network.model.ServerId
import com.cytadex.transit.Schedule
import com.cytadex.transit.TransitLine
import com.cytadex.transit.TransitLineGroup
import com.cytadex.transit.TransitLineUtils
import com.cytadex.transit.TransitPatternTrips
import com.cytadex.transit.TransitStop
import com.cytadex.transit.TransitType
import com.cytadex.util.time.Time
import com.cytadex.util.time.TimeVehicleLocation
import com.cytadex.view.ScheduleView
import com.cytadex.view.TimeMetadataView
import java.util.Collections
import realtime.ScheduleItem
import collections.CollectionUtils
import collections.ListTransformer

/**
 * selectedStop picks the expanded row by list equality, while selectedStopId only decides which
 * row gets the nearby-station subtitle, so the two may point at different rows.
 */
open class LineStopsAdapter(
    context: Context,
    line: TransitLine,
    stops: List<TransitStop>,
    patternTrips: TransitPatternTrips?,
    selectedStopId: ServerId?,
    selectedStop: TransitStop?,
    scheduleProvider: ScheduleProvider,
    listener: Listener?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val context: Context
    val inflater: LayoutInflater
    val decorator: TimelineDecoration
    val line: TransitLine
    val stops: List<TransitStop>
    val patternTrips: TransitPatternTrips?
    val selectedStopId: ServerId?
    var selectedStop: TransitStop?
    val scheduleProvider: ScheduleProvider
    val listener: Listener?
    val viewType: TransitType.ViewType?
    val stopCount: Int
    /**
     * This is -1 when selectedStop is null or not in stops, and then no row is expanded.
     */
    var selectedPosition: Int
    /**
     * Keyed by stop index within the pattern and filled by updateTrips, where a later put for the
     * same index replaces the earlier schedule.
     */
    val schedulesByIndex: SparseArray<Schedule>
    val vehicleLocations: androidx.collection.a_2<Any?, TimeVehicleLocation>
    /**
     * Holds the list that buildStopTimes builds for the selected position.
     */
    val stopTimes: SparseArray<List<Time>>
    /**
     * Set from patternTrips' bounds, so it is null when patternTrips is null.
     */
    var mapBox: BoxE6?
    val tripOnMapHelper: TripOnMapEntryPointHelper?
    val tripNotificationsHelper: TripNotificationsEntryPointHelper?
    val scratchTimes: ArrayList<Time>

    init {

        schedulesByIndex = SparseArray<Schedule>()
        vehicleLocations = androidx.collection.a_2()
        stopTimes = SparseArray<List<Time>>()
        scratchTimes = ArrayList()

        Preconditions2.checkNotNull(context)
        this.context = context
        Preconditions2.checkNotNullWithMessage(line, "lines")
        this.line = line
        Preconditions2.checkNotNullWithMessage(stops, "lineStops")
        this.stops = stops
        this.patternTrips = patternTrips
        this.selectedStopId = selectedStopId
        this.selectedStop = selectedStop
        this.scheduleProvider = scheduleProvider
        this.listener = listener
        inflater = LayoutInflater.from(context)

        stopCount = stops.size

        viewType = TransitLineUtils.getViewType(line)

        // indexOf compares with equals, and a null selectedStop gives -1.
        selectedPosition = stops.indexOf(selectedStop)

        val group: TransitLineGroup = line.getGroup()
        val color: Color = TransitLineUtils.getGroupColor(context, group)
        val accentColor: Color = TransitLineUtils.getAccentColor(context, color)

        val resources = context.resources

        // The decoration receives selectedPosition once, at construction, so later changes to the
        // property do not reach it.
        this.decorator = TimelineDecoration(
            context,
            selectedPosition,
            resources.getDimensionPixelSize(DimensionResources.line_group_decorator_start_offset),
            resources.getDimensionPixelSize(DimensionResources.line_group_decorator_radius),
            resources.getDimensionPixelSize(DimensionResources.line_group_decorator_stroke_size),
            ColorUtils.blendWithAlpha(.65f, color.argb, Color.BACKGROUND.argb),
            color.argb,
            accentColor.argb,
            ViewIds.item
        )

        this.mapBox = patternTrips?.bounds

        val activity: CytadexBaseComponentActivity? = findBaseActivity(context)

        // Both helpers exist only when the context resolves to a base activity; when they are
        // null, the bind calls in onBindViewHolder are skipped.
        tripOnMapHelper = if (activity != null) {
            // The provider reads selectedPosition when it is asked, not when it is created, and
            // returns the static pattern schedule for that position.
            TripOnMapEntryPointHelper(
                activity,
                StopLineDataProvider { selectedStopId: ServerId? -> getPatternSchedule(selectedPosition, selectedStopId) },
                "line_view_station", true
            )
        } else {
            null
        }

        tripNotificationsHelper = if (activity != null) {
            TripNotificationsEntryPointHelper(
                activity,
                TripNotificationSnapshotProvider { selectedPosition },
                "line_view_station"
            )
        } else {
            null
        }
    }

    /**
     * Fixed at construction from stops.size.
     */
    override fun getItemCount(): Int {
        return stopCount
    }

    /**
     * For example, with a DEFAULT or null view type and selectedPosition 4, position 4 gives 2 and
     * every other position gives 0; with any other view type every row gives 1, including the
     * selected one.
     */
    override fun getItemViewType(position: Int): Int {
        val selectedPosition = selectedPosition
        val schedulableItemType =
            viewType === TransitType.ViewType.DEFAULT || viewType == null
        return if (schedulableItemType && position == selectedPosition) VIEW_TYPE_SELECTED_ITEM else if (schedulableItemType) VIEW_TYPE_STOP else VIEW_TYPE_ITEM
    }

    /**
     * Returns the real-time schedule from updateTrips, or null when none has arrived for that
     * index.
     */
    open fun getSchedule(position: Int, stopId: ServerId?): Schedule? {
        return schedulesByIndex[position]
    }

    /**
     * Returns the static schedule for the index, or null when patternTrips or its schedules are
     * null.
     */
    open fun getPatternSchedule(position: Int, stopId: ServerId?): Schedule? {
        return patternTrips?.schedules?.get(position)
    }

    /**
     * A missing or empty list for this line returns early with no rebind. Otherwise patternTrips
     * must be non-null. For example, times at stop indexes 2, 2 and 5 give one schedule with two
     * times at index 2 and one with one time at index 5, and a later schedule item overwrites
     * those indexes again.
     */
    open fun updateTrips(tripTimesByLineServerId: CollectionHashMap.ArrayListHashMap<*, *>) {
        val tripTimeList =
            tripTimesByLineServerId[line.serverId] as MutableList<ScheduleItem>?
        if (CollectionUtils.isEmpty(tripTimeList)) return
        val selectedPatternServerId = patternTrips!!.pattern.serverId
        for (scheduleItem in tripTimeList!!) {
            val positionTripTimesMap =
                CollectionHashMap.ArrayListHashMap<Int, Time>()
            val times: MutableList<Time> = scheduleItem.schedule.times
            for (time in times) {
                if (selectedPatternServerId.equals(time.getPatternId())) {
                    positionTripTimesMap.add(time.stopIndex, time)
                    val vehicleLocation = time.vehicleLocation
                    // A time without a vehicle location still goes into its stop's schedule; only
                    // the location map skips it, and a repeated id replaces the earlier location.
                    if (vehicleLocation == null) continue
                    vehicleLocations.put(vehicleLocation.id, vehicleLocation)
                }
            }
            for ((key, value) in positionTripTimesMap.entries) {
                val schedule = Schedule(value, true)
                schedulesByIndex.put(key!!, schedule)
            }
        }
        // Stop times are rebuilt before notifyDataSetChanged so that the rebind sees the new data.
        buildStopTimes()
        notifyDataSetChanged()
    }

    /**
     * This does nothing when selectedStop is null. It first takes up to 3 leading real-time times
     * with a vehicle location from the selected stop. Unless the stop is the pattern's last, it
     * then finds, at the next index, the first time on the same trip as the selected stop's first
     * time. It takes the times before that one, reverses them, and adds up to MAX_STOP_TIMES
     * leading real-time-with-location entries. For example, with next-stop trips [5, 6, 7] and a
     * first selected trip of 7, [5, 6] is reversed to [6, 5].
     */
    fun buildStopTimes() {
        if (selectedStop == null) {
            return
        }
        val timesList: MutableList<Time> = mutableListOf()
        val stopPosition = selectedPosition
        val schedule: Schedule? = schedulesByIndex[stopPosition]
        var recentPassed: List<Time> = schedule?.getTimes() ?: emptyList()
        scratchTimes.clear()
        scratchTimes.ensureCapacity(recentPassed.size)
        // Passes each time through an identity mapping into scratchTimes, so the filtering below
        // works on the buffer.
        ListTransformer.transform(recentPassed, null, { time: Time -> time }, scratchTimes)
        recentPassed = if (!scratchTimes.isEmpty()) {
            // Leading real-time entries that have a known vehicle location
            val index = scratchTimes.takeWhile { it.isRealTime() && it.vehicleLocation != null }.size
            if (index > 0) {
                scratchTimes.subList(0, index)
            } else {
                emptyList()
            }
        } else {
            emptyList()
        }
        // addAll copies the sublist view into timesList before scratchTimes is cleared again
        // below.
        timesList.addAll(CollectionUtils.limit(3, recentPassed))
        // stopIds.size - 1 is the last pattern index, which has no following stop to compare
        // against.
        if (stopPosition < patternTrips!!.pattern.stopIds.size - 1) {
            val nextTimes: List<Time> = schedulesByIndex[stopPosition]?.getTimes() ?: emptyList()
            if (!nextTimes.isEmpty()) {
                val trimmedTimes: MutableList<Time>
                val previousTimes: List<Time> = schedulesByIndex[stopPosition + 1]?.getTimes() ?: emptyList()
                val lastTime = nextTimes[0]
                // Yields the index of the first next-stop time on lastTime's trip, or -1 when none
                // matches, and in that case nothing more is added.
                val previousTimeRemovalIndex: Int = run {
                    previousTimes.forEachIndexed { index, time ->
                        if (CommonUtils2.equal(time.tripId, lastTime.tripId)) {
                            return@run index
                        }
                    }
                    -1
                }
                if (previousTimeRemovalIndex != -1) {
                    trimmedTimes = previousTimes.subList(0, previousTimeRemovalIndex)
                    scratchTimes.clear()
                    scratchTimes.ensureCapacity(trimmedTimes.size)
                    ListTransformer.transform(trimmedTimes, null, { time: Time -> time }, scratchTimes)
                    // After reversing, the times just before the matched trip come first.
                    Collections.reverse(scratchTimes)
                    val filteredTimes: List<Time> = if (scratchTimes.isNotEmpty()) {
                        val index = scratchTimes.takeWhile { it.isRealTime() && it.vehicleLocation != null }.size
                        if (index > 0) {
                            scratchTimes.subList(0, index)
                        } else {
                            emptyList()
                        }
                    } else {
                        emptyList()
                    }
                    timesList.addAll(CollectionUtils.limit(MAX_STOP_TIMES, filteredTimes))
                }
            }
        }
        // Stored under the selected position, replacing any earlier list for it.
        stopTimes.put(stopPosition, timesList)
    }

    override fun onBindViewHolder(holder0: RecyclerView.ViewHolder, position: Int) {
        val holder = holder0 as SparseViewHolder
        val item = holder.findView<ListItemView>(ViewIds.item)

        val metadata = holder.findView<TimeMetadataView>(ViewIds.metadata)
        val stopView = holder.findView<View>(ViewIds.stop_details)
        val stopSchedule = holder.findView<View>(ViewIds.stop_schedule)
        val tripOnMapButton = holder.findView<Button>(ViewIds.trip_on_map_button)
        val tripNotificationsButton = holder.findView<Button>(ViewIds.trip_notifications_button)
        val tripNotificationsProgressBar = holder.findView<ProgressBar>(ViewIds.progress_bar)

        val stop = stops[position]
        // Passing 0 for other stops clears the subtitle so that a recycled view does not keep it.
        if (CommonUtils2.equal(stop.serverId, selectedStopId)) {
            item.setSubtitle(StringResourceIds.line_nearby_station)
        } else {
            item.setSubtitle(0)
        }
        item.title = stop.name

        val contentDescription = context.getString(
            StringResourceIds.voice_over_lineview_station_name,
            item.title
        )

        // The subtitle is joined into the description only when it is non-empty.
        item.contentDescription = AccessibilityHelper.joinNonEmpty(contentDescription, item.subtitle)

        val accessory = item.accessoryView
        if (accessory != null) {
            accessory.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        }

        if (holder.itemViewType == VIEW_TYPE_SELECTED_ITEM) {
            val scheduleView = holder.findView<ScheduleView>(ViewIds.time)

            val stopServerId = stops[position].serverId

            val loadingSchedule = getPatternSchedule(position, stopServerId)
            val isLoading = scheduleProvider.isLoading()
            // While the provider is loading, the static schedule is shown; otherwise the real-time
            // one is shown, falling back to static when it is absent, and to Schedule.EMPTY when
            // both are null.
            val schedule = (if (isLoading) null else getSchedule(position, stopServerId)) ?: loadingSchedule

            scheduleView.applySchedule(
                schedule ?: Schedule.EMPTY, scheduleProvider.getNow()
            )

            // The schedule text is copied into the metadata description, which is combined into
            // the row's description below.
            scheduleView.setListener { _, text: CharSequence ->
                metadata.contentDescription = text
            }

            (context.getSystemService("metro_context") as MetroContext)
                .getLinePresentation(LinePresentationType.LINE_DETAIL)
                .present(scheduleView.context, scheduleView.localizer, line)

            AccessibilityHelper.setContentDescriptionFrom(
                item,
                item.contentDescription,
                metadata.contentDescription,
                scheduleView.contentDescription
            )

            // For example, with 10 stops, position 9 hides both the details view and the schedule
            // view.
            UiUtils.setVisibility(
                if (position == stopCount - 1) View.GONE else View.VISIBLE,
                stopView, stopSchedule
            )

            // The click listeners carry the integer codes shown and route back to this adapter
            // together with the holder.
            stopView.setOnClickListener(MultiActionClickListener(
                12, this, holder
            ))
            stopSchedule.setOnClickListener(ActionClickListener(
                this, holder, scheduleView, 3
            ))

            tripOnMapHelper?.bind(tripOnMapButton)
            tripNotificationsHelper?.bind(tripNotificationsButton, tripNotificationsProgressBar)
        } else if (holder.itemViewType == VIEW_TYPE_ITEM) {
            // Plain item rows get an end arrow accessory, and the whole row is clickable.
            item.setAccessoryDrawable(DrawableResources2.ic_arrow_end_12_on_surface_emphasis_low)
            holder.itemView.setOnClickListener(
                ClickDispatcher(
                    9,
                    this, holder
                )
            )
        } else {
            holder.itemView.setOnClickListener(DispatchingCallback(
                14, this, holder
            ))
        }
    }

    /**
     * Only the selected view type inflates the schedule layout and is marked activated.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val expanded = viewType == VIEW_TYPE_SELECTED_ITEM
        val layoutId = if (expanded) LayoutIds.line_detail_stop_schedule_view else LayoutIds.line_detail_stop_view
        val view = inflater.inflate(layoutId, parent, false)
        view.isActivated = expanded
        return SparseViewHolder(view)
    }

    override fun onViewRecycled(holder0: RecyclerView.ViewHolder) {
        val holder = holder0 as SparseViewHolder

        // A schedule-layout holder that is no longer at selectedPosition has its layout transition
        // cleared.
        if (holder.itemViewType == VIEW_TYPE_SELECTED_ITEM) {
            if (holder.adapterPosition != selectedPosition) {
                (holder.itemView as ViewGroup).layoutTransition = null
            }
        }
    }

    interface Listener

    /**
     * isLoading chooses between the static and real-time schedules, and getNow is the reference
     * time passed to applySchedule.
     */
    interface ScheduleProvider {

        fun isLoading(): Boolean

        fun getNow(): Time
    }

    private companion object {
        val VIEW_TYPE_STOP = 0
        val VIEW_TYPE_ITEM = 1
        val VIEW_TYPE_SELECTED_ITEM = 2

        /**
         * Caps the next-stop part of buildStopTimes; the selected-stop part uses a literal 3.
         */
        val MAX_STOP_TIMES = 3
    }
}
