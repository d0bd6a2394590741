/*
 * Shows a bottom sheet that lists the times passed in the fragment arguments. It also shows an
 * optional line header, a disclaimer stamped with the "base" time and an info button that only
 * some configurations show. onViewCreated reads the arguments and builds each part in turn, and
 * every row is formatted against the same base timestamp. The info button is bound only once the
 * view model's configuration flow emits. Every analytics event sent through this fragment's
 * recorder or the info click gets attributes taken from the first time and from the number of
 * times.
 */
package com.cytadex.app.time

import app.accessibility.AccessibilityHelper
import ticketholder.BaseListAdapter
import ticketholder.SparseViewHolder
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsRecordable
import analytics.AnalyticsRecorder
import analytics.FlowAnalyticsRecorder
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.Keep
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.analytics.AnalyticsFlowKey
import com.cytadex.app.R
import com.cytadex.app.actions.tripOnMap.StopAndLinesData
import com.cytadex.app.actions.tripOnMap.StopAndLinesDataProvider
import com.cytadex.app.actions.tripOnMap.TripOnMapEntryPointHelper
import com.cytadex.commons.extension.getParcelableList
import com.cytadex.commons.utils.TextViewUtils
import com.cytadex.commons.utils.UiUtils
import com.cytadex.design.view.list.ListItemView
import com.cytadex.extension.collectWithLifecycle
import com.cytadex.extension.createAnalyticsRecorder
import com.cytadex.core.model.image.Image
import com.cytadex.l10n.ListItemFormatter
import com.cytadex.util.time.ArrivalCertainty
import com.cytadex.util.time.MinutesSpanFormatter
import com.cytadex.util.time.Time
import com.cytadex.util.time.TimeFormatter
import com.cytadex.util.time.TimeFormats
import com.cytadex.view.TimeMetadataView
import com.cytadex.web.WebViewActivity
import compat.BundleUtils
import config.AppConfiguration
import app.converters.ConfigKeys
import decoration.TicketDividerDecoration
import app.resources4.SimpleDialogFragment

/**
 * A dialog fragment used to provide a description of time
 */
@Keep
class TimeDescriptionBottomSheetDialogFragment() : SimpleDialogFragment(), AnalyticsRecordable {

    /**
     * Both the flow builder and the plain event builder pass through addAttributes, so every event
     * this recorder creates carries the first-time type, the quality and the count, unless times
     * is empty.
     */
    override val analyticsRecorder: AnalyticsRecorder = createAnalyticsRecorder(
        object : FlowAnalyticsRecorder({ AnalyticsFlowKey.TIME_COMPONENT_POPUP }) {
            override fun createBuilder(context: Context): AnalyticsEvent.Builder =
                addAttributes(super.createBuilder(context))

            override fun createFlowBuilder(context: Context): AnalyticsEvent.Builder =
                addAttributes(super.createFlowBuilder(context))
        })

    private val viewModel by viewModels<TimeDescriptionViewModel>()

    /**
     * This is evaluated lazily without synchronisation. Reading it when the arguments have no
     * "times" list throws IllegalStateException.
     */
    val times: List<Time> by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getParcelableList("times", Time::class.java) ?: throw IllegalStateException("Have you used TimeDescriptionBottomSheetDialogFragment newInstance(...)?")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetDialog(requireContext())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.time_description_bottom_sheet_dialog_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If "base" is absent, the time when the view is created is used. The same value feeds
        // both the list and the disclaimer, so the relative times and the stated reference time
        // agree.
        val base = requireArguments().getLong("base", System.currentTimeMillis())
        initLineHeader(view)
        initRecyclerView(view, base)
        initDisclaimer(view, base)
        // The button is rebound on every emission. A failed Result gives a null configuration,
        // which hides the button.
        viewModel.configuration.collectWithLifecycle(viewLifecycleOwner) {
            initInfoButton(view, it.getOrNull())
        }
    }

    private fun initDisclaimer(view: View, base: Long) {
        val disclaimer = view.findViewById<TextView>(R.id.disclaimer)
        disclaimer.text = getString(R.string.time_display_expanded_relevant,
            DateUtils.formatDateTime(view.context, base, DATE_TIME_FLAGS))
        AccessibilityHelper.setContentDescriptionFrom(
            disclaimer,
            getString(R.string.time_display_expanded_voiceover_relevant, DateUtils.formatDateTime(view.context, base, DATE_TIME_FLAGS)),
            getString(R.string.time_display_expanded_voiceover_arrivals_title),
        )
    }

    private fun initInfoButton(view: View, conf: AppConfiguration?) {
        val infoButton = view.findViewById<Button>(R.id.more_info)
        // The button is hidden when the configuration is null or failed, or when the flag is
        // false.
        infoButton.isVisible = conf?.getBoolean(ConfigKeys.SHOW_TIME_DESCRIPTION_INFO) ?: false
        infoButton.setOnClickListener { onInfoButtonClick() }
    }

    private fun initLineHeader(view: View) {
        val header = view.findViewById<ListItemView>(R.id.line)
        val divider = view.findViewById<ImageView>(R.id.divider)

        // The header and divider are hidden when there is no "lineListItem" bundle. They are also
        // hidden when the bundle has no icon, no title and no subtitle; a content description
        // alone does not keep them visible.
        val lineListItem = requireArguments().getBundle("lineListItem")
        if (lineListItem == null) {
            header.isGone = true
            divider.isGone = true
            return
        }

        val m = ListItemFormatter.ListItemBuilder()
        m.icon = BundleUtils.getParcelable(lineListItem, "icon", Image::class.java)
        m.title = lineListItem.getCharSequence("title")
        m.subtitle = lineListItem.getCharSequence("subtitle")
        m.contentDescription = lineListItem.getCharSequence("contentDescription")
        if (m.icon == null && m.title == null && m.subtitle == null) {
            header.isGone = true
            divider.isGone = true
            return
        }

        header.isVisible = true
        header.setIcon(m.icon)
        header.title = m.title
        header.subtitle = m.subtitle
        header.contentDescription = m.contentDescription

        // The trip-on-map entry point is set up only when the header is actually shown.
        initTripOnMapButton(header)
    }

    private fun initRecyclerView(view: View, base: Long) {
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.adapter = TimeListAdapter(base, times)
        recyclerView.addItemDecoration(TicketDividerDecoration(view.context, R.drawable.divider_horizontal_full))
    }

    private fun initTripOnMapButton(listItemView: ListItemView) {
        // This binds only when the header's accessory is a Button, every time shares one stop, and
        // at least one line id exists; otherwise it returns quietly.
        val accessoryView = listItemView.accessoryView as? Button ?: return
        val stopId = getStopId() ?: return
        val lineIds = getLineIds().takeIf { it.isNotEmpty() } ?: return
        val tripOnMapEntryPointHelper = TripOnMapEntryPointHelper(this,
            StopAndLinesDataProvider { StopAndLinesData(stopId, lineIds) }, "time_display_action_sheet", false)
        tripOnMapEntryPointHelper.bind(accessoryView)
    }

    /**
     * For example, if the first time is real-time with HIGH certainty and there are 3 times, the
     * attributes are "real_time", "high" and 3. Real-time is checked before statistical, and a
     * statisticTime of -1 counts as having no statistical time. An empty list returns the builder
     * unchanged.
     */
    private fun addAttributes(builder: AnalyticsEvent.Builder): AnalyticsEvent.Builder = times.firstOrNull()?.let { time ->
        builder.with(AnalyticsAttributeKey.FIRST_TIME_TYPE, when {
            time.isRealTime -> "real_time"
            time.statisticTime != -1L -> "statistical"
            else -> "static"
        })
        builder.with(AnalyticsAttributeKey.FIRST_TIME_QUALITY, when (time.certainty) {
            ArrivalCertainty.HIGH -> "high"
            ArrivalCertainty.MEDIUM -> "medium"
            ArrivalCertainty.LOW -> "low"
            else -> "none"
        })
        builder.with(AnalyticsAttributeKey.COUNT, times.size)
        builder
    } ?: builder

    /**
     * Null lines are dropped and duplicates are removed, keeping the order of first appearance.
     */
    private fun getLineIds() = times.mapNotNull { it.transitLine }.distinct()

    // The stop id is known only when all the times share the same stop
    private fun getStopId() = times.firstOrNull()?.lineStop?.takeIf { t -> times.all { it.lineStop == t } }

    private fun onInfoButtonClick() {
        // Does nothing if the fragment is no longer attached to a context.
        val actv = context ?: return
        analyticsRecorder.addEvent(AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
            .with(AnalyticsAttributeKey.TYPE, "time_component_popup_clicked")
            .let { addAttributes(it) }
            .build())
        startActivity(WebViewActivity.createIntent(actv,
            getString(R.string.time_display_expanded_explanation_url),
            getString(R.string.time_display_expanded_explanation_title)))
    }

    class TimeListAdapter(val base: Long, times: List<Time>) : BaseListAdapter<Time>(times) {

        /**
         * A single formatter is shared by every row and uses the passive span system.
         */
        val formatter = TimeFormatter(MinutesSpanFormatter.SpanSystem.PASSIVE)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SparseViewHolder {
            return SparseViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.time_description_item, parent, false))
        }

        override fun onBindViewHolder(holder: SparseViewHolder, position: Int) {
            val item = items[position]
            val timeView = holder.getViewById<TextView>(R.id.time)
            val staticTimeView = holder.getViewById<TextView>(R.id.static_time)
            val context = holder.itemView.context

            // The text is built relative to the adapter's base, so every row counts from the same
            // reference time.
            val formattedTime = formatter.buildTimeText(base, context, item)
            val timeText = formattedTime.text
            // Rows with a frequency show an "every … min" range and hide the scheduled line. Other
            // rows show the formatter's icon, padded by 8, next to the time and add the scheduled
            // date below it.
            if (item.frequency != null) {
                UiUtils.setTextWithContentDescription(timeView, context.getString(R.string.time_display_every_min_range, timeText))
                staticTimeView.isGone = true
            } else {
                TextViewUtils.setTextAndCompoundDrawablesWithIntrinsicBounds(timeView, formattedTime.icon)
                UiUtils.setCompoundDrawablePadding(timeView, timeText, 8)
                val date = item.date
                // Dates within the next day show only the clock time (see DATE_TIME_FLAGS). Later
                // dates use the relative date-time format.
                val formattedDate = if (TimeFormats.isWithinNextDay(date)) DateUtils.formatDateTime(context, date,
                    DATE_TIME_FLAGS) else TimeFormats.formatRelativeDateTime(context, date)
                UiUtils.setTextWithContentDescription(staticTimeView, context.getString(R.string.time_display_scheduled_time, formattedDate))
            }

            // The units and the metadata are set for both kinds of row, and the metadata view
            // hides itself when it has nothing to show.
            UiUtils.setTextWithContentDescription(holder.getViewById<TextView>(R.id.time_units), formattedTime.units)
            holder.getViewById<TimeMetadataView>(R.id.time_metadata).setTimeOrGone(item)
        }
    }

    private companion object {
        /**
         * These flags show the clock time and stop noon and midnight from being written as words.
         */
        const val DATE_TIME_FLAGS = DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_NO_NOON or DateUtils.FORMAT_NO_MIDNIGHT
    }
}
