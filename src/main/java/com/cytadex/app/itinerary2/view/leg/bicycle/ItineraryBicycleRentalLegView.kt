/*
 * Shows a bike-rental leg: colored line and markers, origin and destination titles, ride distance
 * and duration, collapsible turn instructions and an arrival time, with live bike and dock counts
 * added later. bindLeg paints every marker from one line color and a contrasting icon color, then
 * fills the texts and sets the expand listeners. onRealTimeUpdate runs after binding and reads
 * per-stop counts from the itinerary cache, showing or hiding two message boxes. Both methods cast
 * the leg to BicycleRentalLeg, so only that leg type may be passed. As a ServerIdListener the view
 * forwards integration callbacks to the parent view.
 */
package com.cytadex.app.itinerary2.view.leg.bicycle

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.cytadex.app.ColorResourceIds
import com.cytadex.app.LayoutIds
import com.cytadex.app.PluralIds
import com.cytadex.app.StringResourceIds
import com.cytadex.app.ViewIds
import com.cytadex.app.itinerary2.ItineraryViewUtils
import com.cytadex.app.itinerary2.view.TurnInstructionsView
import com.cytadex.commons.extension.ViewExtensions
import com.cytadex.commons.utils.Color
import com.cytadex.commons.utils.UiUtils
import com.cytadex.design.view.MessageBoxView
import com.cytadex.itinerary.model.Itinerary
import com.cytadex.itinerary.model.leg.BicycleRentalLeg
import com.cytadex.itinerary.model.leg.Leg
import com.cytadex.data.tripplan.model.FenteTixIntegrationItem
import com.cytadex.fentetix.integration.FenteTixIntegrationView
import com.cytadex.network.model.ServerId
import com.cytadex.util.DistanceUtils
import com.cytadex.util.time.TimeFormats
import app.image.glide2.ImageLoader
import app.converters2.AbstractItineraryUpdater.ItineraryCache
import app.itinerary.leg.ItineraryLegView

/**
 * This view is responsible for displaying a bicycle rental leg within an itinerary context.
 */
class ItineraryBicycleRentalLegView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ItineraryLegView<Leg>(context, attrs, defStyleAttr, 0), FenteTixIntegrationView.ServerIdListener {

    init {
        // Inflates the rental layout into this view, so it must contain every id looked up below,
        // including the integration view and the two message boxes.
        inflate(context, LayoutIds.itinerary_bicycle_rental_leg, this)
    }

    /**
     * Uses the state returned by ItineraryViewUtils.toggleExpanded as the new expanded state. It
     * reports the change to the parent, then swaps the whole instructions group with the ride dot.
     */
    fun toggleExpanded(position: Int, leg: BicycleRentalLeg) {
        val toggleButton: ImageView = ViewExtensions.findView(ViewIds.expanded_icon, this)
        val instructionsView: View = ViewExtensions.findView(ViewIds.instructions_group, this)
        // The icon is flipped first; the returned flag then drives both visibility changes below,
        // so they stay in step with it.
        val isExpanded = ItineraryViewUtils.toggleExpanded(toggleButton)

        // Update the itinerary state of the leg.
        withParentView { it.onLegSegmentChanged(position, leg.type) }

        // Hide / Show the details of the leg.
        instructionsView.setVisibility(if (isExpanded) VISIBLE else GONE)

        // The ride dot is the opposite of the instructions group: shown when collapsed and hidden
        // when expanded, so only one of them is visible at a time.
        ViewExtensions.findView<ImageView>(ViewIds.ride_dot, this).setVisibility(if (isExpanded) GONE else VISIBLE)
    }

    override fun bindLeg(itinerary: Itinerary, leg: Leg, position: Int) {
        // Smart-casts for the rest of the method; any other leg type throws a ClassCastException.
        leg as BicycleRentalLeg

        // The older leg the trip plan decodes holds no stop reference and its BicycleStop no
        // provider, so the default line color is used.
        val color = Color.fromResource(context, ColorResourceIds.wdg_itinerary_default_Line_color)

        // Line color setting .

        val lineColorInt = color.argb
        // The line color paints the line and circle layers, while this second color, derived from
        // it by ItineraryViewUtils, is used for glyphs and filters drawn on top.
        val iconColorInt = ItineraryViewUtils.getHigherContrastColor2(context, color).argb

        // Icon
        val lineIcon: ImageView = ViewExtensions.findView(ViewIds.vertical_line_icon, this)
        val drawable = lineIcon.background
        // Only the layer with the icon id in the background drawable is recolored; the icon image
        // itself gets the line color as a filter.
        ItineraryViewUtils.setLayerColors(drawable, iconColorInt, ViewIds.icon)
        lineIcon.setColorFilter(lineColorInt)

        // Line
        val showLine: ImageView = ViewExtensions.findView(ViewIds.vertical_line, this)
        ItineraryViewUtils.setLayerColors(showLine.drawable, lineColorInt, ViewIds.line_shape)

        // Center
        val centerMark: ImageView = ViewExtensions.findView(ViewIds.title_circle, this)
        val backgroundDrawable: Drawable = centerMark.background
        // Both middle-circle layers take the line color, and the circle's image is then tinted
        // with the icon color.
        ItineraryViewUtils.setLayerColors(backgroundDrawable, lineColorInt, ViewIds.circle_mid_1, ViewIds.circle_mid_2)
        centerMark.setColorFilter(iconColorInt)

        // Center - Second
        val centerDot: ImageView = ViewExtensions.findView(ViewIds.ride_dot, this)
        centerDot.setColorFilter(iconColorInt)

        // Destination
        val destinationMark: ImageView = ViewExtensions.findView(ViewIds.destination_circle, this)
        val destinationMarkBackground: Drawable = destinationMark.background
        // The destination marker uses the same pattern as the middle circle, with the two
        // bottom-circle layers.
        ItineraryViewUtils.setLayerColors(destinationMarkBackground, lineColorInt, ViewIds.circle_bottom_1, ViewIds.circle_bottom_2)
        destinationMark.setColorFilter(iconColorInt)

        // Start stop title
        val titleView: TextView = ViewExtensions.findView(ViewIds.title, this)
        val title = leg.origin.title
        UiUtils.setTextOrGone(titleView, title)
        if (title != null) {
            // The spoken text wraps the origin title in the arrive-picker string.
            titleView.setContentDescription(context.getString(StringResourceIds.tripplan_itinerary_arrive_picker, title))
        } else {
            // With no title the description is set to an empty string, so a value left by an
            // earlier bind of this view is cleared.
            titleView.setContentDescription("")
        }

        // Start stop subtitle
        val subtitleView: TextView = ViewExtensions.findView(ViewIds.subtitle, this)
        // No provider is known (see the color above), so the subtitle is hidden.
        val providerName: String? = null
        if (providerName != null) {
            subtitleView.setText(providerName)
            subtitleView.setVisibility(VISIBLE)
        } else {
            subtitleView.setVisibility(GONE)
        }
        // Logo
        val logo: ImageView = ViewExtensions.findView(ViewIds.logo, this)
        logo.let {
            // With no stop reference (see the color above), the destination's image is used.
            ImageLoader.setImage(it, leg.destination.image)
        }
        // RIDE BIND - Distance and time
        val distanceAndTimeView: TextView = ViewExtensions.findView(ViewIds.ride_distance_and_time, this)
        // Distance is computed as in the plain bicycle leg: meters converted to display units,
        // truncated to an Int, then formatted.
        val formattedDistance = DistanceUtils.formatDistance(context, metroContext, DistanceUtils.toDisplayUnits(metroContext, leg.polyline.lengthInMeters).toInt())
        val formattedTime = TimeFormats.regularSpanFormatter.formatDuration(context, leg.startTime.timeMillis, leg.endTime.timeMillis)
        // Distance and time share one caption argument, separated by a vertical bar.
        distanceAndTimeView.text = context.getString(StringResourceIds.tripplan_itinerary_journey_caption_bicycle, "$formattedDistance | $formattedTime")

        // RIDE BIND - OnClick
        distanceAndTimeView.setOnClickListener { toggleExpanded(position, leg) }
        // BIND - Expand icon
        ViewExtensions.findView<ImageView>(ViewIds.expanded_icon, this).setOnClickListener { toggleExpanded(position, leg) }

        // RIDE BIND - turn instructions.
        val instructionsView: TurnInstructionsView = ViewExtensions.findView(ViewIds.turn_instructions, this)
        val instructions = leg.instructions
        // The instructions sit inside the instructions group that toggleExpanded shows and hides.
        instructionsView.setInstructions(instructions)

        // Destination title
        val destinationTitleView: TextView = ViewExtensions.findView(ViewIds.destination, this)
        val destinationTitle = leg.destination.title
        UiUtils.setTextOrGone(destinationTitleView, destinationTitle)
        if (destinationTitle != null) {
            // Like the origin, the destination's spoken text uses the arrive-picker string, or is
            // cleared when there is no title.
            destinationTitleView.setContentDescription(context.getString(StringResourceIds.tripplan_itinerary_arrive_picker, destinationTitle))
        } else {
            destinationTitleView.setContentDescription("")
        }

        // Integration.
        val fenteTixIntegration: FenteTixIntegrationView = ViewExtensions.findView(ViewIds.micro_mobility_integration, this)
        // The older BicycleRentalLeg the trip plan decodes carries no integration item, so none is shown.
        val integrationItem: FenteTixIntegrationItem? = null
        if (integrationItem != null && displayLegActions) {
            fenteTixIntegration.setIntegrationItem(integrationItem)
            fenteTixIntegration.setListener(this)
            fenteTixIntegration.setVisibility(VISIBLE)
        } else {
            fenteTixIntegration.setVisibility(GONE)
        }

        //Bind - destination arrive time.
        val arrivalTimeGroup: View = ViewExtensions.findView(ViewIds.planned_arrival_group, this)
        val arrivalTimeLabelView: TextView = ViewExtensions.findView(ViewIds.arrival_time, this)
        // Fills the planned-arrival group and its label from the leg through ItineraryViewUtils.
        ItineraryViewUtils.bindArrivalTime(context, leg, arrivalTimeGroup, arrivalTimeLabelView)
    }

    /**
     * Runs after bindLeg, once the itinerary cache has real-time data. Dock counts come from the
     * destination stop and bike counts from the origin stop, and each message box is shown only
     * when its count is known.
     */
    override fun onRealTimeUpdate(itinerary: Itinerary, leg: Leg, position: Int, itineraryRealTimeInfo: ItineraryCache) {
        leg as BicycleRentalLeg
        // The base update runs first, before this view's two message boxes are set.
        super.onRealTimeUpdate(itinerary, leg, position, itineraryRealTimeInfo)

        // Available bike docks.
        val destinationStopId: ServerId? = leg.destination.serverId
        val destinationStopInfo = destinationStopId?.let { itineraryRealTimeInfo.getStop(it) }
        // -1 marks an unknown count: no destination id, no cached stop for it, or no dock value.
        // For example, 3 docks sets the title from the available_bicycle_docks plural with 3, and
        // the box is shown.
        val destinationStopSpots = destinationStopInfo?.availableDocks ?: -1

        val availableBikeSpots: MessageBoxView = ViewExtensions.findView(ViewIds.available_bike_spots, this)
        (if (destinationStopSpots == -1) null else destinationStopSpots)?.let {
            availableBikeSpots.setTitle(availableBikeSpots.resources.getQuantityString(PluralIds.available_bicycle_docks, it, it))
        }

        // An unknown count hides the box but leaves any title set by an earlier update in place.
        availableBikeSpots.setVisibility(if (destinationStopSpots == -1) GONE else VISIBLE)

        // Available bikes

        val originStopId: ServerId? = leg.origin.serverId
        val originStopInfo = originStopId?.let { itineraryRealTimeInfo.getStop(it) }
        // The same -1 rule applies to the origin: a missing id, stop or bike count hides the
        // available-bikes box.
        val originStopBikes = originStopInfo?.availableBicycles ?: -1

        val availableBikes: MessageBoxView = ViewExtensions.findView(ViewIds.available_bikes, this)
        (if (originStopBikes == -1) null else originStopBikes)?.let {
            availableBikes.setTitle(availableBikes.resources.getQuantityString(PluralIds.available_bicycles, it, it))
        }

        // Visibility follows the count: hidden at -1, shown for any other value, including 0.
        availableBikes.setVisibility(if (originStopBikes == -1) GONE else VISIBLE)
    }

    /**
     * Forwards the integration flow to the legs view's listener.
     */
    override fun onItemSelected(item: FenteTixIntegrationItem, flow: FenteTixIntegrationItem.FlowType) {
        withParentView { it.onFenteTixItemClick(item, flow) }
    }

    override fun onServerIdSelected(rideId: ServerId) {
        // Passes the chosen ride id up to the parent legs view, the same way onItemSelected
        // forwards integration items.
        withParentView { it.onServerIdClick(rideId) }
    }
}
