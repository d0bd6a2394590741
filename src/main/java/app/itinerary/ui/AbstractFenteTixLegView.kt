/*
 * Binds one ride leg of an itinerary into a view: it colours the vertical line, circles and icon
 * from one resource colour and a higher-contrast partner, fills in the stop names, provider,
 * distance and time, turn instructions and arrival time, and picks which action control to show.
 * Subclasses supply the line icon and the distance-and-time format string through two abstract
 * properties. bindFenteTixLeg installs the expand handler that calls toggleInstructions with the
 * bound position and leg, so expanding only works after a bind. Clicks from the integration view
 * come back through the two listener overrides and, like the other events, go to the parent view
 * through withParentView.
 */
package app.itinerary.ui

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.image.glide2.ImageLoader
import app.itinerary.leg.ItineraryLegView
import com.cytadex.app.ColorResourceIds
import com.cytadex.app.StringResourceIds
import com.cytadex.app.ViewIds
import com.cytadex.app.itinerary2.ItineraryViewUtils
import com.cytadex.app.itinerary2.view.TurnInstructionsView
import com.cytadex.commons.extension.findView
import app.core.model.AppDeepLink2 as AppDeepLink
import com.cytadex.commons.utils.Color
import com.cytadex.commons.utils.UiUtils
import com.cytadex.core.model.image.Image
import com.cytadex.data.tripplan.model.TurnInstruction
import com.cytadex.itinerary.model.leg.Leg
import com.cytadex.data.tripplan.model.FenteTixIntegrationItem
import com.cytadex.fentetix.integration.FenteTixIntegrationView
import com.cytadex.network.model.ServerId
import com.cytadex.util.DistanceUtils
import com.cytadex.util.time.TimeFormats

abstract class AbstractFenteTixLegView<L : Leg>(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : ItineraryLegView<L>(context, attrs, defStyleAttr, 0), FenteTixIntegrationView.ServerIdListener {

    /**
     * Drawable resource placed on the vertical line icon during binding; each subclass picks its
     * own.
     */
    abstract val iconResId: Int

    /**
     * String resource used as a format with one argument, which receives the formatted distance
     * and time joined by " | ".
     */
    abstract val distanceAndTimeResId: Int

    /**
     * Flips the expanded state, tells listeners the leg's type, then shows the instructions group.
     * The ride dot is visible only while collapsed.
     */
    fun toggleInstructions(position: Int, leg: L) {
        val expandedIcon = findView<ImageView>(ViewIds.expanded_icon, this)
        val instructionsGroup = findView<View>(ViewIds.instructions_group, this)
        // The returned flag is taken as the state after toggling, and it drives both visibility
        // changes below.
        val isExpanded = ItineraryViewUtils.toggleExpanded(expandedIcon)
        // The event carries the leg's type, which the listener records with the drop-down event.
        withParentView { it.onLegSegmentChanged(position, leg.type) }
        instructionsGroup.setVisibility(if (isExpanded) VISIBLE else GONE)
        // The ride dot is always the opposite of the instructions group: when one is VISIBLE the
        // other is GONE.
        findView<ImageView>(ViewIds.ride_dot, this).setVisibility(if (!isExpanded) VISIBLE else GONE)
    }

    /**
     * When leg actions are displayed, mmIntegrationItem wins over deepLink. The position and leg
     * are captured by the click listeners, so later clicks refer to this binding.
     */
    fun bindFenteTixLeg(
        leg: L,
        mmIntegrationItem: FenteTixIntegrationItem?,
        deepLink: AppDeepLink?,
        provider: String,
        turnInstructions: List<TurnInstruction>,
        position: Int,
        logo: Image
    ) {
        UiUtils.setImageResource(findView<ImageView>(ViewIds.vertical_line_icon, this), iconResId)
        // The base colour fills the line and circle layers, while the contrast colour computed
        // from it tints the circle glyphs and the ride dot.
        val lineColor = Color.fromResource(context, ColorResourceIds.wdg_itinerary_default_Line_color)
        val baseColor = lineColor.argb
        val contrastColor = ItineraryViewUtils.getHigherContrastColor2(context, lineColor)
        val contrastBase = contrastColor.argb
        
        val verticalLine = findView<ImageView>(ViewIds.vertical_line, this)
        ItineraryViewUtils.setLayerColors(verticalLine.getDrawable(), baseColor, ViewIds.line_shape)
        
        val titleCircle = findView<ImageView>(ViewIds.title_circle, this)
        ItineraryViewUtils.setLayerColors(titleCircle.getBackground(), baseColor, ViewIds.circle_mid_1, ViewIds.circle_mid_2)
        titleCircle.setColorFilter(contrastBase)
        
        val destinationCircle = findView<ImageView>(ViewIds.destination_circle, this)
        ItineraryViewUtils.setLayerColors(destinationCircle.getBackground(), baseColor, ViewIds.circle_bottom_1, ViewIds.circle_bottom_2)
        destinationCircle.setColorFilter(contrastBase)
        
        val verticalLineIcon = findView<ImageView>(ViewIds.vertical_line_icon, this)
        // The icon is coloured the other way round: its background layer takes the contrast colour
        // and its image is tinted with the base colour.
        ItineraryViewUtils.setLayerColors(verticalLineIcon.getBackground(), contrastBase, ViewIds.icon)
        verticalLineIcon.setImageTintList(ColorStateList.valueOf(baseColor))
        
        findView<ImageView>(ViewIds.ride_dot, this).setColorFilter(contrastBase)
        
        ImageLoader.setImage(findView<ImageView>(ViewIds.logo, this), logo)
        
        val title = findView<TextView>(ViewIds.title, this)
        val startStopName = leg.origin.title
        UiUtils.setTextOrGone(title, startStopName)
        // The accessibility text wraps the origin title in the arrive-picker string; with no title
        // it is set to an empty string.
        if (startStopName != null) {
            title.setContentDescription(getContext().getString(StringResourceIds.tripplan_itinerary_arrive_picker, startStopName))
        } else {
            title.setContentDescription("")
        }
        
        findView<TextView>(ViewIds.subtitle, this).setText(provider)
        
        val rideDistanceAndTimeTextView = findView<TextView>(ViewIds.ride_distance_and_time, this)
        // A leg with no polyline counts as 0 metres; the value in display units is truncated by
        // toInt, so 1.9 becomes 1 before formatting.
        val distanceStr = DistanceUtils.formatDistance(
            getContext(),
            metroContext,
            DistanceUtils.toDisplayUnits(metroContext, leg.polyline?.lengthInMeters ?: 0f).toInt()
        )
        // The span runs from the leg's start time to its end time, both in milliseconds.
        val timeStr = TimeFormats.regularSpanFormatter.formatSpan(getContext(), leg.startTime.timeMillis, leg.endTime.timeMillis)
        rideDistanceAndTimeTextView.setText(getContext().getString(distanceAndTimeResId, "$distanceStr | $timeStr"))
        // Tapping the distance and time text reports this leg and position through
        // LegClickListener.
        rideDistanceAndTimeTextView.setOnClickListener(LegClickListener(this, position, leg))
        
        findView<ImageView>(ViewIds.expanded_icon, this).setOnClickListener { toggleInstructions(position, leg) }
        
        val turnInstructionsView = findView<TurnInstructionsView>(ViewIds.turn_instructions, this)
        turnInstructionsView.setInstructions(turnInstructions)
        
        val destinationTextView = findView<TextView>(ViewIds.destination, this)
        val dest = leg.destination.title
        UiUtils.setTextOrGone(destinationTextView, dest)
        // Same rule as for the title: the destination name is wrapped in the arrive-picker string,
        // or the description is set to an empty string.
        if (dest != null) {
            destinationTextView.setContentDescription(getContext().getString(StringResourceIds.tripplan_itinerary_arrive_picker, dest))
        } else {
            destinationTextView.setContentDescription("")
        }
        
        val integrationView = findView<FenteTixIntegrationView>(ViewIds.micro_mobility_integration, this)
        val deepLinkButton = findView<View>(ViewIds.deeplink, this)
        // There are three cases. If actions are hidden, both controls are GONE. If an integration
        // item exists, it is bound with this view as listener and the deep link is hidden.
        // Otherwise the integration view is hidden and the deep link button shows only when a deep
        // link exists.
        if (!displayLegActions) {
            UiUtils.setViewsVisibility(GONE, integrationView, deepLinkButton)
        } else if (mmIntegrationItem != null) {
            integrationView.setIntegrationItem(mmIntegrationItem)
            integrationView.setListener(this)
            deepLinkButton.setVisibility(GONE)
        } else {
            integrationView.setVisibility(GONE)
            if (deepLink != null) {
                deepLinkButton.setOnClickListener { withParentView { it.onDeepLinkClick(deepLink) } }
                deepLinkButton.setVisibility(VISIBLE)
            } else {
                deepLinkButton.setVisibility(GONE)
            }
        }
        
        // Arrival time is bound last, from the leg, into the planned-arrival group and its text
        // view.
        ItineraryViewUtils.bindArrivalTime(
            context,
            leg,
            findView<View>(ViewIds.planned_arrival_group, this),
            findView<TextView>(ViewIds.arrival_time, this)
        )
    }

    /**
     * The selected server id is handed on to the parent view unchanged.
     */
    final override fun onServerIdSelected(rideId: ServerId) {
        withParentView { it.onServerIdClick(rideId) }
    }

    /**
     * Both the item and its flow type go to the parent view.
     */
    final override fun onItemSelected(item: FenteTixIntegrationItem, flow: FenteTixIntegrationItem.FlowType) {
        withParentView { it.onFenteTixItemClick(item, flow) }
    }
}
