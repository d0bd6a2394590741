/*
 * Binds a walking leg of an itinerary into an inflated row: a leg icon, a caption joining the
 * formatted distance and duration, turn-by-turn instructions and the arrival time. bindLeg
 * connects both the caption and the expand icon to toggleInstructions. That method flips the
 * icon's expanded state, tells the parent view about the change and then shows or hides the
 * instructions list.
 */
package com.cytadex.app.itinerary2.view.leg.walk

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import com.cytadex.app.DrawableResources2
import com.cytadex.app.LayoutIds
import com.cytadex.app.StringResourceIds
import com.cytadex.app.ViewIds
import com.cytadex.app.itinerary2.ItineraryViewUtils
import com.cytadex.app.itinerary2.view.TurnInstructionsView
import com.cytadex.commons.extension.ViewExtensions
import com.cytadex.itinerary.model.Itinerary
import com.cytadex.itinerary.model.leg.Leg
import com.cytadex.itinerary.model.leg.WalkLeg
import com.cytadex.util.DistanceUtils
import com.cytadex.util.time.TimeFormats
import app.itinerary.leg.ItineraryLegView

class ItineraryWalkLegView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = DEFAULT_STYLE,
) : ItineraryLegView<Leg>(context, attrs, defStyle, 0) {

    init {
        // Inflating into this view at construction is what lets every later findView call in this
        // class find its children.
        inflate(context, LayoutIds.itinerary_walk_leg, this)
    }

    fun toggleInstructions(itinerary: Int, leg: Leg) {
        val expandedIcon: ImageView = ViewExtensions.findView(ViewIds.expanded_icon, this)
        val turnInstructionsView: TurnInstructionsView = ViewExtensions.findView(ViewIds.turn_instructions, this)
        // The value returned by toggleExpanded sets the visibility below, so the instructions list
        // follows the icon's state rather than its own current visibility.
        val expanded = ItineraryViewUtils.toggleExpanded(expandedIcon)

        // The parent is notified with this leg's type before the list's visibility changes.
        withParentView { it.onLegSegmentChanged(itinerary, leg.type) }
        turnInstructionsView.visibility = if (expanded) VISIBLE else GONE
    }

    override fun bindLeg(itinerary: Itinerary, leg: Leg, itineraryIndex: Int) {
        // This smart-casts leg to WalkLeg for the rest of the method, and any other leg type
        // throws ClassCastException here.
        leg as WalkLeg

        val turnInstructions = leg.instructions

        ViewExtensions.findView<ImageView>(ViewIds.leg_icon, this).setImageResource(DrawableResources2.ic_walk_24_on_surface_emphasis_high)

        val distanceAndTimeTextView: TextView = ViewExtensions.findView(ViewIds.distance_and_time, this)

        val context = context

        // A missing polyline counts as 0 meters. The display-unit value is cut down by toInt, so
        // 152.9 becomes 152 before formatting.
        val distance = DistanceUtils.formatDistance(
            context,
            metroContext,
            DistanceUtils.toDisplayUnits(metroContext, leg.polyline?.lengthInMeters ?: 0F).toInt(),
        )

        val time = TimeFormats.regularSpanFormatter.formatSpan(getContext(), leg.startTime.timeMillis, leg.endTime.timeMillis)

        distanceAndTimeTextView.text = getContext().getString(
            StringResourceIds.tripplan_itinerary_journey_caption_walk,
            "$distance | $time",
        )
        // The caption and the expand icon toggle the same list, and both capture the itinerary
        // index and leg bound here.
        distanceAndTimeTextView.setOnClickListener { toggleInstructions(itineraryIndex, leg) }

        ViewExtensions.findView<ImageView>(ViewIds.expanded_icon, this).setOnClickListener { toggleInstructions(itineraryIndex, leg) }

        ViewExtensions.findView<TurnInstructionsView>(ViewIds.turn_instructions, this).setInstructions(turnInstructions)

        ItineraryViewUtils.bindArrivalTime(
            context,
            leg,
            ViewExtensions.findView(ViewIds.planned_arrival_group, this),
            ViewExtensions.findView<TextView>(ViewIds.arrival_time, this),
        )
    }

    companion object {
        const val DEFAULT_STYLE = 0
    }
}
