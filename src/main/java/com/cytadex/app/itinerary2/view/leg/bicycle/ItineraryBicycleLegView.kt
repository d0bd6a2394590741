/*
 * Shows a bicycle leg as a row with an icon, a distance and duration caption, collapsible
 * turn-by-turn instructions and an arrival time. bindLeg fills these from a BicycleLeg and sets
 * tap listeners on the caption and the expand icon. Both listeners call toggleExpanded, which
 * flips the expand icon, tells the parent view which leg segment changed, and shows or hides the
 * instructions to match.
 */
package com.cytadex.app.itinerary2.view.leg.bicycle

import android.content.Context
import android.util.AttributeSet
import android.view.View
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
import com.cytadex.itinerary.model.leg.BicycleLeg
import com.cytadex.itinerary.model.leg.Leg
import com.cytadex.util.DistanceUtils
import com.cytadex.util.time.TimeFormats
import app.itinerary.leg.ItineraryLegView

/**
 * This view is responsible for displaying a bicycle leg within an itinerary context.
 */
class ItineraryBicycleLegView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ItineraryLegView<Leg>(context, attrs, defStyleAttr, 0) {
    init {
        inflate(context, LayoutIds.itinerary_bike_leg, this)
    }

    /**
     * Takes the new expanded state from ItineraryViewUtils.toggleExpanded on the icon, reports
     * this position and leg type to the parent view, then shows the instructions only when
     * expanded. The parent is notified before the visibility changes.
     */
    fun toggleExpanded(position: Int, leg: Leg) {
        val toggleButton: ImageView = ViewExtensions.findView(ViewIds.expanded_icon, this)
        val instructionsView: TurnInstructionsView = ViewExtensions.findView(ViewIds.turn_instructions, this)
        val isExpanded = ItineraryViewUtils.toggleExpanded(toggleButton)

        // Update the itinerary state of the leg.
        withParentView { it.onLegSegmentChanged(position, leg.type) }

        // Hide / Show the details of the leg.
        instructionsView.setVisibility(if (isExpanded) VISIBLE else GONE)
    }

    override fun bindLeg(itinerary: Itinerary, leg: Leg, position: Int) {
        // Smart-casts the leg for the rest of the method; any leg that is not a BicycleLeg fails
        // here with a ClassCastException.
        leg as BicycleLeg
        // BIND - Set leg type icon.
        val iconView: ImageView = ViewExtensions.findView(ViewIds.leg_icon, this)
        iconView.setImageResource(DrawableResources2.ic_bicycle_24_on_surface_emphasis_high)

        // BIND - distance and time
        val distanceAndTimeView: TextView = ViewExtensions.findView(ViewIds.distance_and_time, this)
        // A missing polyline counts as 0 meters, so the caption then shows a zero distance instead
        // of failing.
        val length = leg.polyline?.lengthInMeters ?: 0.0F
        // The length is converted to display units and truncated to an Int before formatting, so
        // 1234.7 units is shown as 1234.
        val formattedDistance = DistanceUtils.formatDistance(context, metroContext, DistanceUtils.toDisplayUnits(metroContext, length).toInt())
        val formattedTime = TimeFormats.regularSpanFormatter.formatDuration(context, leg.startTime.timeMillis, leg.endTime.timeMillis)
        // Distance and duration are joined with a vertical bar into the single argument of the
        // caption string.
        distanceAndTimeView.text = context.getString(StringResourceIds.tripplan_itinerary_journey_caption_bicycle, "$formattedDistance | $formattedTime")

        // Bind - onClick
        distanceAndTimeView.setOnClickListener { toggleExpanded(position, leg) }
        // The caption and the icon toggle the same details. Each lambda keeps the position and leg
        // from this bind, so later taps report them.
        ViewExtensions.findView<ImageView>(ViewIds.expanded_icon, this).setOnClickListener { toggleExpanded(position, leg) }

        // Bind - turn instructions.
        val instructions = leg.instructions
        val instructionsView: TurnInstructionsView = ViewExtensions.findView(ViewIds.turn_instructions, this)
        instructionsView.setInstructions(instructions)

        //Bind - leg destination arrive time.
        val arrivalTimeGroup: View = ViewExtensions.findView(ViewIds.planned_arrival_group, this)
        val arrivalTimeLabelView: TextView = ViewExtensions.findView(ViewIds.arrival_time, this)
        // The arrival group and its label are handed over together, so ItineraryViewUtils can set
        // both from the leg.
        ItineraryViewUtils.bindArrivalTime(context, leg, arrivalTimeGroup, arrivalTimeLabelView)
    }
}
