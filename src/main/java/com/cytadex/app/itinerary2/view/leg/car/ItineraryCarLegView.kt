/*
 * Renders a private-car leg of an itinerary as one row of the legs list. bindLeg narrows the leg
 * to CarLeg and colors the line, circles and dot from one default line color and its contrasting
 * partner. It then fills in the origin, the caption and the destination text, where the caption
 * joins a formatted distance and a start-to-end time range. Leg actions (a navigate button and an
 * integration view) depend on displayLegActions. Every user action, including the two
 * FenteTixIntegrationView callbacks, is handed to withParentView rather than handled here; the
 * layout is inflated once and bindLeg looks up its children on each call, so the view can be
 * rebound to another leg.
 */
package com.cytadex.app.itinerary2.view.leg.car

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.cytadex.app.ColorResourceIds
import com.cytadex.app.DrawableResources2
import com.cytadex.app.LayoutIds
import com.cytadex.app.StringResourceIds
import com.cytadex.app.ViewIds
import com.cytadex.app.itinerary2.ItineraryViewUtils
import com.cytadex.commons.extension.findView
import com.cytadex.commons.utils.Color
import com.cytadex.commons.utils.UiUtils
import com.cytadex.core.model.image.ResourceImage
import com.cytadex.itinerary.model.Itinerary
import com.cytadex.itinerary.model.leg.CarLeg
import com.cytadex.itinerary.model.leg.Leg
import com.cytadex.data.tripplan.model.FenteTixIntegrationItem
import com.cytadex.fentetix.integration.FenteTixIntegrationView
import com.cytadex.network.model.ServerId
import com.cytadex.util.DistanceUtils
import com.cytadex.util.time.TimeFormats
import app.image.glide2.ImageLoader
import app.itinerary.leg.ItineraryLegView
import app.util3.CommonUtils2

/**
 * Typed as ItineraryLegView<Leg> rather than <CarLeg>, so bindLeg receives the general Leg type
 * and narrows it itself.
 */
class ItineraryCarLegView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ItineraryLegView<Leg>(context, attrs, defStyleAttr, 0), FenteTixIntegrationView.ServerIdListener {
    override fun onServerIdSelected(rideId: ServerId) {
        // The ride goes to the legs view's listener, like every other action here, rather than
        // opening the rides screen directly.
        withParentView { it.onServerIdClick(rideId) }
    }

    /**
     * Passes both the chosen item and its flow type on unchanged; this view keeps no state about
     * the selection.
     */
    override fun onItemSelected(item: FenteTixIntegrationItem, flow: FenteTixIntegrationItem.FlowType) {
        withParentView { it.onFenteTixItemClick(item, flow) }
    }

    /**
     * Inflates into this view itself, and bindLeg relies on that: every findView lookup there
     * searches these inflated children.
     */
    init {
        inflate(context, LayoutIds.itinerary_car_leg, this)
    }

    override fun bindLeg(itinerary: Itinerary, leg: Leg, legPosition: Int) {
        // Smart-casts leg for the rest of the method; a leg that is not a CarLeg throws
        // ClassCastException here before anything is bound.
        leg as CarLeg
        val logoView = findView<ImageView>(ViewIds.logo, this)
        ImageLoader.setImage(logoView, ResourceImage(DrawableResources2.img_private_car))
        // Two colors drive all the drawing below. lineColor fills the layered backgrounds and
        // tints the line icon, while contrastingColor, derived from the same color reference,
        // tints the glyphs drawn on top of them.
        val globalColor: Color = Color.getColorReference(context, ColorResourceIds.wdg_itinerary_default_Line_color)
        val lineColor = globalColor.argb
        val iconRes = ItineraryViewUtils.wheelchairIconRes
        val contextMatch = context
        val contrastingColor = ItineraryViewUtils.getHigherContrastColor2(contextMatch, globalColor).argb
        // Body Line
        val imageViewLine = findView<ImageView>(ViewIds.vertical_line, this)
        // The same variable is reused for each view's drawable; the body line is colored through
        // its image drawable, and the circles and line icon through their backgrounds.
        var backgroundDrawable = imageViewLine.drawable
        ItineraryViewUtils.setLayerColors(backgroundDrawable, lineColor, ViewIds.line_shape)
        // Title
        val titleCircle = findView<ImageView>(ViewIds.title_circle, this)
        backgroundDrawable = titleCircle.background
        ItineraryViewUtils.setLayerColors(backgroundDrawable, lineColor, ViewIds.circle_mid_1, ViewIds.circle_mid_2)
        titleCircle.setColorFilter(contrastingColor)
        // Bottom Circle
        val destinationCircle = findView<ImageView>(ViewIds.destination_circle, this)
        backgroundDrawable = destinationCircle.background
        ItineraryViewUtils.setLayerColors(backgroundDrawable, lineColor, ViewIds.circle_bottom_1, ViewIds.circle_bottom_2)
        destinationCircle.setColorFilter(contrastingColor)
        // Vertical Line
        val verticalLineImageView = findView<ImageView>(ViewIds.vertical_line_icon, this)
        backgroundDrawable = verticalLineImageView.background
        // The roles swap for this icon: its background layer gets the contrasting color and its
        // image is tinted with the line color.
        ItineraryViewUtils.setLayerColors(backgroundDrawable, contrastingColor, ViewIds.icon)
        verticalLineImageView.imageTintList = ColorStateList.valueOf(lineColor)
        // Ride Dot
        val rideDotImageView = findView<ImageView>(ViewIds.ride_dot, this)
        rideDotImageView.setColorFilter(contrastingColor)
        // Title TextView
        val titleTextView = findView<TextView>(ViewIds.title, this)
        val title = leg.origin.title
        UiUtils.setText(titleTextView, title)
        // Title TextView accessibility
        if (title != null) {
            titleTextView.contentDescription = title
        } else {
            titleTextView.contentDescription = ""
        }
        // Subtitle TextView
        val subtitleTextView = findView<TextView>(ViewIds.subtitle, this)
        val subtitle = leg.origin.subtitle
        // VISIBLE is set explicitly because an earlier bind of this view may have hidden the
        // subtitle.
        if (subtitle != null) {
            subtitleTextView.text = subtitle
            subtitleTextView.visibility = View.VISIBLE
        } else {
            subtitleTextView.visibility = View.GONE
        }
        // Ride distance and duration
        val rideDistanceAndDurationTextView = findView<TextView>(ViewIds.ride_distance_and_time, this)
        val polyline = leg.polyline
        // A leg without a polyline shows a distance of 0. The display-unit value is truncated by
        // toInt, so for example 2.7 becomes 2 before formatting.
        val distance = polyline?.lengthInMeters ?: 0F
        val distanceText = DistanceUtils.formatDistance(context, metroContext, DistanceUtils.toDisplayUnits(metroContext, distance).toInt())
        val departTime = leg.startTime.timeMillis
        val arrivalTime = leg.endTime.timeMillis
        val timestampText = TimeFormats.regularSpanFormatter.formatRange(context, departTime, arrivalTime)
        // Yields text of the form "<distance> | <start–end range>", which is then placed into the
        // car caption string.
        val distanceAndDurationText = distanceText + " | " + timestampText
        rideDistanceAndDurationTextView.text = context.getString(StringResourceIds.tripplan_itinerary_journey_caption_car, distanceAndDurationText)
        // Destination
        val destinationTextView = findView<TextView>(ViewIds.destination, this)
        val destination = leg.destination.title
        UiUtils.setText(destinationTextView, destination)
        // Destination accessibility
        if (destination != null) {
            // Unlike the title, the destination's description wraps the name in the arrive string
            // rather than reading it alone.
            destinationTextView.contentDescription = context.getString(StringResourceIds.tripplan_itinerary_arrive_picker, destination)
        } else {
            destinationTextView.contentDescription = ""
        }
        // The CarLeg the trip plan decodes carries no integration item, so none is shown.
        val item: FenteTixIntegrationItem? = null
        // The navigate action is offered only when Waze or Google Maps is installed
        val appIsInstalled = CommonUtils2.isAppInstalled(context, "com.waze") ||
            CommonUtils2.isAppInstalled(context, "com.google.android.apps.maps")
        val integrationView = findView<FenteTixIntegrationView>(ViewIds.micro_mobility_integration, this)
        val navigate = findView<Button>(ViewIds.navigate_action, this)
        // With actions disabled, both controls are hidden whatever the install check found.
        if (!displayLegActions) {
            UiUtils.setVisibility(View.GONE, integrationView, navigate)
        } else {
            if (item != null) {
                integrationView.setIntegrationItem(item)
                integrationView.setListener(this)
                integrationView.visibility = View.VISIBLE
            } else {
                integrationView.visibility = View.GONE
            }
            // Replaced on each bind, so the click reports the leg bound most recently.
            navigate.setOnClickListener {
                withParentView { it.onCarLegClick(leg) }
            }
            navigate.visibility = if (appIsInstalled) View.VISIBLE else View.GONE
        }
        // Runs whether or not leg actions are shown.
        ItineraryViewUtils.bindArrivalTime(context, leg, findView(ViewIds.planned_arrival_group, this), findView(ViewIds.arrival_time, this))
    }
}
