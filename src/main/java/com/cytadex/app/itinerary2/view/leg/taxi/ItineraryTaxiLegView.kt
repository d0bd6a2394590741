/*
 * Draws a taxi ride leg. The ride's line and markers are coloured after the taxi provider, and the
 * view shows the drop-off name, a distance-and-duration caption, an optional price and the arrival
 * time. A line colour is resolved from the provider or from a default. A contrasting colour is
 * then derived from it: the line colour tints the drawable layers and the contrast colour is used
 * as a filter on the markers drawn over them. Each text field is filled independently from the
 * TaxiLeg, and the arrival time is bound last.
 */
package com.cytadex.app.itinerary2.view.leg.taxi

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import com.cytadex.app.ColorResourceIds
import com.cytadex.app.LayoutIds
import com.cytadex.app.StringResourceIds
import com.cytadex.app.ViewIds
import com.cytadex.app.itinerary2.ItineraryViewUtils
import com.cytadex.commons.extension.ViewExtensions
import com.cytadex.commons.utils.Color
import com.cytadex.commons.utils.UiUtils
import com.cytadex.itinerary.model.Itinerary
import com.cytadex.itinerary.model.leg.Leg
import com.cytadex.itinerary.model.leg.TaxiLeg
import com.cytadex.data.tripplan.model.leg.TaxiPrice
import com.cytadex.util.DistanceUtils
import com.cytadex.util.time.TimeFormats
import app.itinerary.leg.ItineraryLegView

class ItineraryTaxiLegView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ItineraryLegView<Leg>(context, attrs, defStyleAttr, 0) {

    init {
        inflate(context, LayoutIds.itinerary_taxi_leg, this)
    }

    override fun bindLeg(itinerary: Itinerary, leg: Leg, legIndex: Int) {
        // Any other leg type throws ClassCastException.
        leg as TaxiLeg

        // The provider may be null, and every use below is null-guarded.
        val provider = taxiProvidersManager.getProvider(leg.providerId)

        val verticalLine = ViewExtensions.findView(ViewIds.vertical_line, this) as ImageView
        val dropOffCircle = ViewExtensions.findView(ViewIds.drop_off_circle, this) as ImageView
        val rideDot = ViewExtensions.findView(ViewIds.ride_dot, this) as ImageView

        // The default line colour is used when there is no provider or the provider has no colour.
        val lineColor = provider?.color ?: Color.fromColorRes(context, ColorResourceIds.wdg_itinerary_default_Line_color)
        // The contrast colour is derived from the chosen line colour, so the markers stay readable
        // on top of it.
        val contrastColor = ItineraryViewUtils.getHigherContrastColor2(context, lineColor)
        val lineColorValue = lineColor.argb
        val contrastColorValue = contrastColor.argb

        // setLayerColors tints only the layers with the given ids inside the drawable.
        ItineraryViewUtils.setLayerColors(verticalLine.drawable, lineColorValue, ViewIds.line_shape)
        ItineraryViewUtils.setLayerColors(dropOffCircle.background, lineColorValue, ViewIds.circle_bottom_1, ViewIds.circle_bottom_2)
        // The circle's background layers take the line colour, and its image is filtered with the
        // contrast colour.
        dropOffCircle.setColorFilter(contrastColorValue)

        rideDot.setColorFilter(contrastColorValue)

        (ViewExtensions.findView(ViewIds.drop_off_name, this) as TextView).apply {
            // A null or empty destination title falls back to the placeholder caption.
            text = leg.destination.title?.takeIf { it.isNotEmpty() } ?: context.getString(StringResourceIds.tripplan_itinerary_passive_leg_end_caption_placeholder)
            // The description is built from the text already shown, so it includes the placeholder
            // when one was used.
            contentDescription = context.getString(StringResourceIds.tripplan_itinerary_arrive_picker, text)
        }

        (ViewExtensions.findView(ViewIds.ride_distance_and_time, this) as TextView).apply {
            // toInt truncates the converted length, for example 1.9 display units becomes 1.
            val distance = DistanceUtils.toDisplayUnits(metroContext, leg.polyline.lengthInMeters).toInt()
            val distanceString = DistanceUtils.formatDistance(context, metroContext, distance)
            // The duration spans from the leg's start time to its end time, in milliseconds.
            val regularDurationString = TimeFormats.regularSpanFormatter.formatSpan(context, leg.startTime.timeMillis, leg.endTime.timeMillis)
            // Distance and duration are joined as "<distance> | <duration>" inside one caption
            // string.
            text = context.getString(StringResourceIds.tripplan_itinerary_journey_caption_taxi, "$distanceString | $regularDurationString")
        }

        (ViewExtensions.findView(ViewIds.price, this) as TextView).apply {
            val price = leg.price

            // With no price the view is left untouched, keeping whatever text and visibility it
            // already had.
            price?.let {
                UiUtils.setTextAndVisibility(
                    this,
                    if (it.type == TaxiPrice.TaxiPriceType.METERED) resources.getString(StringResourceIds.taxi_metered)
                    else it.formattedPrice
                )
            }
        }
        // The arrival group and time view are handed over together to be bound from the leg.
        ItineraryViewUtils.bindArrivalTime(
            context,
            leg,
            ViewExtensions.findView(ViewIds.planned_arrival_group, this),
            ViewExtensions.findView(ViewIds.arrival_time, this) as TextView
        )
    }
}
