/*
 * Binds a transit line leg of an itinerary into this view's child views and lets the user expand
 * or collapse its list of intermediate stops. bindLineLeg colors the line and icons from the line
 * group and fills in the fare, caption, boarding stop details, photo, exit guidance and station
 * name. It then rebuilds the stop rows only when their tint or stops have changed. The caption and
 * the expand icon call setExpanded, which flips the icon, reports the leg through
 * ItineraryLegsUpdate and shows either the stop list or the ride dot. Stop rows sit in the
 * ItineraryStopsView after its first two children, as one name view and one dot view per stop.
 */
package app.itinerary.legs

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.itinerary.leg.ItineraryLegView as BaseItineraryLegView
import app.util3.StringUtils2
import com.cytadex.app.AttrIds
import com.cytadex.app.DrawableResources2
import com.cytadex.app.LayoutIds
import com.cytadex.app.PluralIds
import com.cytadex.app.StringResourceIds
import com.cytadex.app.ViewIds
import com.cytadex.app.itinerary2.ItineraryViewUtils
import com.cytadex.app.itinerary2.view.ItineraryStopsView
import com.cytadex.commons.extension.ViewExtensions
import com.cytadex.commons.utils.Color
import com.cytadex.commons.utils.UiUtils
import com.cytadex.design.view.ImagesOrTextsView
import com.cytadex.itinerary.model.Itinerary
import com.cytadex.itinerary.model.leg.Leg
import com.cytadex.itinerary.model.leg.PathwayWalkLeg
import com.cytadex.itinerary.model.leg.TransitLineLeg
import com.cytadex.transit.TransitStop
import com.cytadex.transit.TransitStopPathway
import com.cytadex.util.time.TimeFormats
import java.math.BigDecimal

abstract class ItineraryLegView<L : Leg>(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : BaseItineraryLegView<L>(context, attrs, defStyleAttr, 0) {
    /**
     * The new state comes from toggleExpanded, so each call flips the leg. canShowLineGroup is the
     * hasMultipleStops value that bindLineLeg passes in.
     */
    fun setExpanded(legType: Int, legIndex: Int, canShowLineGroup: Boolean) {
        val expandIcon = ViewExtensions.findView(ViewIds.expanded_icon, this) as ImageView
        val showLineGroup = ViewExtensions.findView<View>(ViewIds.show_line_group, this)
        val stopsContainer = ViewExtensions.findView(ViewIds.stops, this) as ItineraryStopsView

        val expand: Boolean = ItineraryViewUtils.toggleExpanded(expandIcon)

        // Listeners receive this leg's index and type through onLegSegmentChanged.
        withParentView(ItineraryLegsUpdate(legType, legIndex, expand))

        stopsContainer.visibility = if (expand) View.VISIBLE else View.GONE

        //Show line group only if allowed and expanding, hide otherwise.
        showLineGroup.visibility = if (canShowLineGroup && expand) View.VISIBLE else View.GONE

        //Show "ride dot" if leg is not expanded
        val rideDot = ViewExtensions.findView(ViewIds.ride_dot, this) as ImageView
        // The ride dot is the inverse of the stop list, so exactly one of them shows.
        rideDot.visibility = if (expand) View.GONE else View.VISIBLE
    }

    /**
     * Every id looked up below must exist in this view's layout, or the casts fail.
     */
    fun bindLineLeg(itinerary: Itinerary, legType: Int, legIndex: Int, primaryLeg: TransitLineLeg, hasMultipleStops: Boolean) {
        val lineRef = primaryLeg.lineRef
        val stopsRef = primaryLeg.stopRefs
        // The line reference may resolve to null. In that case, as when the line group has no
        // color for the current mode, the theme's inverse surface color is used.
        val lineGroup = lineRef.get()?.getLineGroup()
        // Line group color for the current theme, falling back to the theme's inverse surface color
        val lineGroupColor: Color = if (lineGroup != null) {
            (if (UiUtils.isNightMode(context)) lineGroup.nightColor else lineGroup.dayColor)
                ?: Color.fromTheme(context, AttrIds.colorSurfaceInverseEmphasisMedium)
        } else {
            Color.fromTheme(context, AttrIds.colorSurfaceInverseEmphasisMedium)
        }
        // The raw line color paints the line and circle layers. This higher contrast variant tints
        // the icons and is stored as the stop list's tint.
        val lineGroupAccessibilityColor = ItineraryViewUtils.getHigherContrastColor2(context, lineGroupColor)
        //Higher contrast color for the icons.
        val contrastColor = lineGroupAccessibilityColor.colorInt

        val legs = itinerary.legs

        // This is null when the leg is the last one, so no exit pathway is shown.
        val nextLeg = legs.getOrNull(legIndex + 1)

        // This may be null. The non-null assertion further down then throws, after the fare and
        // caption are already bound.
        val boardingStop = primaryLeg.getFirstStop()

        //Set the color for the vertical line.
        val dotColor = lineGroupColor.colorInt
        val verticalLine = ViewExtensions.findView(ViewIds.vertical_line, this) as ImageView
        val verticalBackgroundDrawable = verticalLine.drawable
        ItineraryViewUtils.setLayerColors(verticalBackgroundDrawable, dotColor, ViewIds.line_shape)

        //Setting contrast color for icons and line colors.
        val rideDot = ViewExtensions.findView(ViewIds.ride_dot, this) as ImageView
        rideDot.setColorFilter(contrastColor)
        val circleView = ViewExtensions.findView(ViewIds.station_circle, this) as ImageView
        val circleBackground = circleView.background
        ItineraryViewUtils.setLayerColors(circleBackground, dotColor, ViewIds.circle_bottom_1, ViewIds.circle_bottom_2)
        circleView.setColorFilter(contrastColor)

        // Show fare
        val priceTextView = ViewExtensions.findView(ViewIds.price, this) as TextView
        // A null fare gives null text. A negative amount shows the fare-included string instead of
        // a price, while zero or more prints the fare itself.
        val priceText = primaryLeg.fare?.let {
            if (it.amount >= BigDecimal.ZERO) {
                it.toString()
            } else {
                resources.getString(StringResourceIds.ride_fare_fare_included)
            }
        }

        UiUtils.setTextOrHide(priceTextView, priceText)

        //Set the component's values on the item.
        val rideDistanceAndTime = ViewExtensions.findView(ViewIds.ride_distance_and_time, this) as TextView
        // For example, five stop references give four segments, so the caption reads as four
        // stops.
        val stopCount = stopsRef.size - 1 // Count only intermediate segments
        val stopsTxt = resources.getQuantityString(PluralIds.stops, stopCount, stopCount)
        val finalTime = TimeFormats.regularSpanFormatter.formatSpan(context, primaryLeg.startTime.timeMillis, primaryLeg.endTime.timeMillis)

        // With a single stop reference and hasMultipleStops false, stopCount is 0 and the leg
        // cannot expand.
        val clickable = hasMultipleStops || stopCount > 0

        rideDistanceAndTime.text = context.getString(StringResourceIds.tripplan_itinerary_journey_caption_transit, "$stopsTxt | $finalTime")

        if (clickable) {
            rideDistanceAndTime.setOnClickListener { setExpanded(legType, legIndex, hasMultipleStops) }
        } else {
            rideDistanceAndTime.setOnClickListener(null)
            // Clearing the listener leaves the view's clickable flag as it was, so the flag is
            // turned off explicitly.
            rideDistanceAndTime.isClickable = false
        }

        val expandedIcon = ViewExtensions.findView(ViewIds.expanded_icon, this) as ImageView
        expandedIcon.visibility = if (clickable) View.VISIBLE else View.GONE
        // The listener is set whether or not the leg is clickable; while the icon is gone it
        // receives no touches.
        expandedIcon.setOnClickListener { setExpanded(legType, legIndex, hasMultipleStops) }

        // The boarding stop is required from here on
        boardingStop!!

        val stationDetailsTextView: TextView = ViewExtensions.findView(ViewIds.station_details, this) as TextView
        val stationCode = boardingStop.code
        val stationDetailsText = if (stationCode != null) context.getString(StringResourceIds.android_stop_id, stationCode) else null
        // The older leg model holds no boarding platform, so only the stop code is shown.
        val stationDetails: CharSequence = StringUtils2.joinNonEmpty(StringUtils2.DEFAULT_SEPARATOR, stationDetailsText)
        // The also block belongs to View.VISIBLE, so the text is assigned only when the details
        // are non-empty. When the view is hidden, its previous text stays.
        stationDetailsTextView.visibility = if (stationDetails.isEmpty()) View.GONE else View.VISIBLE.also {
            stationDetailsTextView.text = stationDetails
        }

        // Station photo
        val stopServerId = boardingStop.serverId
        val imageView = ViewExtensions.findView(ViewIds.station_photo, this) as ImageView
        stopImagesManager.loadImage(stopServerId, imageView, DrawableResources2.img_camera_add_32)

        // Pathway
        val pathwayTextView: TextView = ViewExtensions.findView(ViewIds.pathway, this) as TextView
        var pathway: TransitStopPathway? = null
        // Only a following pathway walk leg with a destination pathway id yields a pathway. It is
        // found by matching serverId among that leg's stop pathways, and the first match wins.
        if (nextLeg is PathwayWalkLeg) {
            val pathwayId = nextLeg.destinationPathwayId
            if (pathwayId != null) {
                val stop = nextLeg.stopRef.get()
                pathway = stop?.pathways?.firstOrNull { it.serverId == pathwayId }
            }
        }

        var pathwayText: String? = null
        val exitName = pathway?.name
        // Guidance appears only for exits with a non-empty name; any other pathway leaves the text
        // null.
        if (pathway?.isExit() == true && exitName?.isNotEmpty() == true) {
            pathwayText = context.getString(StringResourceIds.pathway_guidance_exit, exitName)
        }

        UiUtils.setTextOrHide(pathwayTextView, pathwayText)

        //Set the station name and accessibility icons for the item.
        val stationNameFrame = ViewExtensions.findView(ViewIds.station_name, this) as ImagesOrTextsView
        val stopHeaderItems = ItineraryViewUtils.buildStopHeaderItems(context, boardingStop)
        // Without header items, the placeholder caption is shown and also serves as the
        // description read by TalkBack.
        if (stopHeaderItems != null) {
            stationNameFrame.setItems(stopHeaderItems)
            //Set station name as content description for talkback.
            stationNameFrame.contentDescription = context.getString(StringResourceIds.tripplan_itinerary_arrive_picker, boardingStop.name)
        } else {
            stationNameFrame.setText(StringResourceIds.tripplan_itinerary_passive_leg_end_caption_placeholder)
            //Set station name as content description for talkback.
            stationNameFrame.contentDescription = stationNameFrame.text
        }

        // The first (boarding) and last stops are dropped, so five references keep indices 1 to 3,
        // and a single reference gives an empty list. Unresolved references are skipped by
        // mapNotNull, so there can be fewer rows than stopCount minus one.
        val intermediateStops: List<TransitStop> = if (stopsRef.size > 1) {
            stopsRef.subList(1, stopsRef.size - 1).mapNotNull { it.get() }
        } else {
            emptyList()
        }

        // Update the intermediate stops list with its dot color
        val stopsView = ViewExtensions.findView(ViewIds.stops, this) as ItineraryStopsView
        val stops = stopsView.stops
        // List equality compares element by element, so a rebind with the same stops and tint
        // skips all row work.
        if (stopsView.tintColor != lineGroupAccessibilityColor || stops != intermediateStops) {
            stopsView.tintColor = lineGroupAccessibilityColor
            // The view's own list is refilled in place, because the row binding below reads stops
            // from it.
            stops.clear()
            stops.ensureCapacity(intermediateStops.size)
            stops.addAll(intermediateStops)
            val size = stops.size
            // The first two children are fixed, then each stop has a name view and a dot view
            val currentCount = (stopsView.childCount - 2) / 2
            if (currentCount != size) {
                if (currentCount > size) {
                    // Trailing pairs are removed. With 3 rows and 1 stop, removeViews(4, 4) keeps
                    // the two fixed children and the first pair.
                    stopsView.removeViews(size * 2 + 2, (currentCount - size) * 2)
                } else {
                    val inflater = LayoutInflater.from(stopsView.context)
                    val constraintSet = ConstraintSet()
                    // Each new view gets a string tag for the lookups below, a generated id for
                    // the constraints, and its stop index under view_tag_param1 for binding.
                    for (i in currentCount until size) {
                        val nameView = inflater.inflate(LayoutIds.wdg_itinerary_stops_view_stop_name, stopsView, false)
                        nameView.tag = "stop_$i"
                        nameView.id = View.generateViewId()
                        nameView.setTag(ViewIds.view_tag_param1, i)
                        val dotView = inflater.inflate(LayoutIds.wdg_itinerary_stops_view_stop_dot, stopsView, false)
                        dotView.tag = "dot_$i"
                        dotView.id = View.generateViewId()
                        dotView.setTag(ViewIds.view_tag_param1, i)
                        stopsView.addView(nameView)
                        stopsView.addView(dotView)
                    }
                    // The set is cloned after the views are added, so it knows their ids and keeps
                    // the existing constraints.
                    constraintSet.clone(stopsView)
                    for (i in currentCount until size) {
                        // For i = 0 the tag is "stop_-1", which no view has, so the first name
                        // anchors to the parent top with an 8 dp margin. Each later name sits
                        // below the previous name, which may belong to an existing row.
                        val previousNameView = stopsView.findViewWithTag<View>("stop_${i - 1}")
                        val nameView = stopsView.findViewWithTag<View>("stop_$i") ?: continue
                        val dotView = stopsView.findViewWithTag<View>("dot_$i") ?: continue
                        if (previousNameView == null) {
                            val topMargin = UiUtils.dpToPx(stopsView.context, 8.0f).toInt()
                            constraintSet.connect(nameView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, topMargin)
                            (nameView.layoutParams as ConstraintLayout.LayoutParams).topMargin = topMargin
                        } else {
                            constraintSet.connect(nameView.id, ConstraintSet.TOP, previousNameView.id, ConstraintSet.BOTTOM)
                        }
                        constraintSet.connect(nameView.id, ConstraintSet.START, ViewIds.content_guideline, ConstraintSet.START)
                        // Each dot is centered vertically on its name and horizontally on the
                        // guideline.
                        constraintSet.connect(dotView.id, ConstraintSet.TOP, nameView.id, ConstraintSet.TOP)
                        constraintSet.connect(dotView.id, ConstraintSet.BOTTOM, nameView.id, ConstraintSet.BOTTOM)
                        constraintSet.connect(dotView.id, ConstraintSet.START, ViewIds.guideline, ConstraintSet.START)
                        constraintSet.connect(dotView.id, ConstraintSet.END, ViewIds.guideline, ConstraintSet.END)
                    }
                    constraintSet.applyTo(stopsView)
                }
            }
            val childCount = stopsView.childCount
            // Children from index 2 carry their stop index; names get the stop name and dots get
            // the current tint. This pass also rebinds existing rows, which covers changes to the
            // tint or the stops when the count stays the same.
            for (i in 2 until childCount) {
                val child = stopsView.getChildAt(i)
                val index = child.getTag(ViewIds.view_tag_param1) as Int?
                if (index != null) {
                    val stop = stops.getOrNull(index)
                    if (stop != null) {
                        if (child is TextView) {
                            child.text = stop.name
                        } else if (child is ImageView) {
                            child.setColorFilter(stopsView.tintColor.colorInt)
                        }
                    }
                }
            }
        }

        // Arrival time is bound on every call, even when the stop rows were left unchanged.
        ItineraryViewUtils.bindArrivalTime(context, primaryLeg, ViewExtensions.findView(ViewIds.planned_arrival_group, this), ViewExtensions.findView(ViewIds.arrival_time, this) as TextView)
    }
}
