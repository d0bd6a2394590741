/*
 * Fills one wait-leg row of an itinerary. bindTransitLegDetails draws the line, stop, pathway hint
 * and click target from a primary wait leg, and fills the arrivals list with each leg's own
 * timetable. bindNextArrivals refreshes that same NextArrivalsView from a real-time cache. Both
 * write into one view, so the later call wins. Subclasses fix the leg type and supply the
 * voice-over text for the clickable background.
 */
package app.itinerary.legs

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Group

import com.cytadex.app.AttrIds
import com.cytadex.app.DrawableResources2
import com.cytadex.app.StringResourceIds
import com.cytadex.app.ViewIds
import app.accessibility.AccessibilityHelper
import app.image.glide2.ImageLoader
import app.itinerary.leg.ItineraryLegView
import com.cytadex.app.itinerary.view.NextArrivalsView
import com.cytadex.app.itinerary2.ItineraryViewUtils
import com.cytadex.commons.extension.findView as viewById
import com.cytadex.commons.utils.Color
import com.cytadex.commons.utils.UiUtils
import com.cytadex.design.view.ImagesOrTextsView
import com.cytadex.design.view.MessageBoxView
import com.cytadex.extension.findBaseActivity
import app.itinerary.leg.LegClickListener
import com.cytadex.genies.Genie
import com.cytadex.itinerary.model.Itinerary
import com.cytadex.itinerary.model.leg.Leg
import com.cytadex.itinerary.model.leg.PathwayWalkLeg
import com.cytadex.itinerary.model.leg.WaitToTransitLineLeg
import com.cytadex.util.time.Time

import app.converters2.AbstractItineraryUpdater.ItineraryCache
import settings.AppSettings
import tooltips.GenieTooltip

import java.util.Collections

/**
 * Passes 0 as the default style resource to the parent; subclasses choose the leg type and must
 * supply backgroundViewVoiceOverResId.
 */
abstract class AbstractWaitLegView<L : Leg>(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    ItineraryLegView<L>(context, attrs, defStyleAttr, 0) {

    override val canShowAd: Boolean = true

    /**
     * Final, so every subclass restores the itinerary-leg ad source each time the view is reset.
     * The ad view (CytadexAdView) is not in the build, so there is no ad to restore.
     */
    public final override fun onReset() {
    }

    /**
     * String resource id that becomes the content description of the clickable background view in
     * bindTransitLegDetails.
     */
    abstract val backgroundViewVoiceOverResId: Int

    /**
     * Builds one LegSchedule per leg and hands them all to the arrivals view in a single update;
     * an empty list is passed on as is.
     */
    fun bindNextArrivals(
        itineraryRealTimeInfo: ItineraryCache,
        legs: List<WaitToTransitLineLeg>,
    ) {
        val legSchedules = legs.map { leg ->
            val serverId = leg.lineRef.serverId
            val stopServerId = leg.waitAtStopRef.serverId
            // The line reference must already resolve; a null line throws here.
            val lineGroupServerId = leg.lineRef.get()!!.lineGroup.serverId
            val agencyFilter = AppSettings.get().isAgencyFilterEnabled
            // With the agency filter on, the lookup starts 1 ms before the leg starts, e.g. a
            // start of 5000 ms gives 4999 ms. Without it, null is passed.
            val fromTime = if (agencyFilter) Time(leg.startTime.timeMillis - 1L) else null

            // A result that is non-null but holds no times counts as missing below, the same as
            // null.
            val realTimeSchedule =
                itineraryRealTimeInfo.getSchedule(serverId, lineGroupServerId, stopServerId, fromTime)
            // Fall back to the leg's own schedule when no real-time arrivals are available
            val schedule =
                if (realTimeSchedule != null && !realTimeSchedule.schedule.times.isEmpty()) realTimeSchedule.schedule else leg.departuresInfo.schedule

            // The flag is true here, whereas bindTransitLegDetails passes false for its
            // timetable-only schedules.
            NextArrivalsView.LegSchedule(leg, schedule, true)
        }

        viewById<NextArrivalsView>(ViewIds.next_arrivals, this).update(configuration, metroContext, legSchedules)
    }

    /**
     * Takes its line, stop and origin from primaryWaitLeg and its arrival rows from waitLegs, and
     * passes leg and legIndex only to the click listener; the line and stop references must
     * resolve or the !! calls throw.
     */
    fun bindTransitLegDetails(
        itinerary: Itinerary,
        leg: Leg,
        legIndex: Int,
        primaryWaitLeg: WaitToTransitLineLeg,
        waitLegs: List<WaitToTransitLineLeg>,
    ) {
        val itineraryLegs = Collections.unmodifiableList(itinerary.legs)
        // This is the leg before this one, used for the pathway hint; for legIndex 0 the index is
        // -1, so getOrNull yields null and the hint is hidden.
        val previousLeg = itineraryLegs.getOrNull(legIndex - 1)

        val origin = primaryWaitLeg.origin
        val lineRef = primaryWaitLeg.lineRef
        val line = lineRef.get()
        val stop = primaryWaitLeg.waitAtStopRef.get()

        // Any null along the group, agency or type chain leaves transitType null, which selects
        // the bus icon below.
        val transitType = line!!.lineGroup?.agency?.get()?.type?.get()

        val verticalLineIcon = viewById<ImageView>(ViewIds.vertical_line_icon, this)
        UiUtils.setImageResource(
            verticalLineIcon,
            transitType?.vehicleType?.iconResId ?: DrawableResources2.ic_transit_type_bus_24_on_surface
        )

        val viewMessageGroup = viewById<Group>(ViewIds.message_group, this)
        val viewMessage = viewById<MessageBoxView>(ViewIds.message, this)
        // The message group is shown only when the wait is on board, the line continuing as another, and hidden otherwise.
        if (primaryWaitLeg.waitOnVehicle) {
            viewMessage.setSubtitle(
                viewMessageGroup.context.getString(
                    StringResourceIds.tripplan_itinerary_transfer_line_info,
                    line.lineGroup.shortName,
                    primaryWaitLeg.destination.description
                )
            )
            viewMessageGroup.visibility = View.VISIBLE
        } else {
            viewMessageGroup.visibility = View.GONE
        }

        // Picks the line group's night or day color by UI mode; a missing color or missing group
        // falls back to the theme's inverse medium-emphasis surface color.
        val entityColor = run {
            val group = line.lineGroup
            if (group != null) {
                (if (UiUtils.isNightUiMode(context)) group.nightColor else group.dayColor) ?: Color.fromTheme(
                    context,
                    AttrIds.colorSurfaceInverseEmphasisMedium
                )
            } else {
                Color.fromTheme(context, AttrIds.colorSurfaceInverseEmphasisMedium)
            }
        }

        val colorInt = entityColor.argb
        // The line shape uses colorInt, while the icon background and title circle use this
        // contrast color, and the icon itself is tinted back to colorInt.
        val contrastColor = ItineraryViewUtils.getHigherContrastColor2(context, entityColor).argb
        ItineraryViewUtils.setLayerColors(
            viewById<ImageView>(ViewIds.vertical_line, this).drawable,
            colorInt,
            ViewIds.line_shape
        )
        ItineraryViewUtils.setLayerColors(verticalLineIcon.background, contrastColor, ViewIds.icon)
        verticalLineIcon.imageTintList = ColorStateList.valueOf(colorInt)
        viewById<ImageView>(ViewIds.title_circle, this).apply {
            ItineraryViewUtils.setLayerColors(background, colorInt, ViewIds.circle_mid_1, ViewIds.circle_mid_2)
            setColorFilter(contrastColor)
        }

        ImageLoader.setImage(viewById<ImageView>(ViewIds.logo, this), origin.image)

        val viewStationTitle = viewById<ImagesOrTextsView>(ViewIds.station_title, this)
        // A null header list hides the title; otherwise the title gets the items and a description
        // built from the stop name.
        ItineraryViewUtils.buildStopHeaderItems(context, stop!!)?.let {
            viewStationTitle.setItems(it)
            viewStationTitle.contentDescription = viewStationTitle.context.getString(
                StringResourceIds.tripplan_itinerary_arrive_picker,
                stop.name
            )
            viewStationTitle.visibility = View.VISIBLE
        } ?: run {
            viewStationTitle.visibility = View.GONE
        }

        val viewStationId = viewById<TextView>(ViewIds.station_id, this)
        // The stop id line is shown only when the stop has a code.
        stop.code?.let {
            viewStationId.text = viewStationId.context.getString(StringResourceIds.android_stop_id, it)
            viewStationId.visibility = View.VISIBLE
        } ?: run {
            viewStationId.visibility = View.GONE
        }

        stopImagesManager.bindStopImage(
            stop.serverId,
            viewById<ImageView>(ViewIds.station_photo, this),
            DrawableResources2.img_camera_add_32
        )

        // The entrance hint appears only if the previous leg is a PathwayWalkLeg with an origin
        // pathway id, its stop resolves, a pathway with that server id exists and its name is not
        // blank; every other case sets the view to GONE.
        val viewPathway = viewById<TextView>(ViewIds.pathway, this)
        (previousLeg as? PathwayWalkLeg)?.takeIf { it.originPathwayId != null }?.let { pathwayLeg ->
            pathwayLeg.stopRef.get()?.pathways?.firstOrNull { it.serverId == pathwayLeg.originPathwayId }?.name?.takeIf { it.isNotBlank() }?.let { pathwayName ->
                viewPathway.text = viewPathway.context.getString(StringResourceIds.pathway_guidance_entrance, pathwayName)
                viewPathway.visibility = View.VISIBLE
            } ?: run {
                viewPathway.visibility = View.GONE
            }
        } ?: run {
            viewPathway.visibility = View.GONE
        }

        // Fills the arrivals view with each wait leg's own timetable; a later bindNextArrivals
        // call replaces these with real-time schedules where available.
        val legSchedules = waitLegs.map { waitLeg ->
            NextArrivalsView.LegSchedule(waitLeg, waitLeg.departuresInfo.schedule, false)
        }

        val viewNextArrivals = viewById<NextArrivalsView>(ViewIds.next_arrivals, this)
        viewNextArrivals.update(configuration, metroContext, legSchedules)
        // Builds the view's description from the multiple-wait heading and the description that
        // update left on it.
        AccessibilityHelper.setContentDescriptionFrom(
            viewNextArrivals,
            context.getString(StringResourceIds.voiceover_tripplan_itinerary_wait_multiple),
            viewNextArrivals.contentDescription
        )
        // The tooltip is shown only when a base activity can be found from the context, at zero
        // offsets.
        findBaseActivity(context)?.let {
            GenieTooltip.INSTANCE.show(Genie.TIME_COMPONENT_GENIE, viewNextArrivals, it, 0, 0)
        }

        // The service alert digest (LineServiceAlertDigestView), the trip-on-map and trip-notification
        // entry points and the train assistance button (AccessibilityConfiguration, which the app
        // serves no service of) are not in the build, so none of them is bound.

        viewById<View>(ViewIds.background, this).apply {
            contentDescription = context.getString(backgroundViewVoiceOverResId)
            // Inside apply, this is the background view, so the qualified this passes the leg row
            // itself to the listener.
            setOnClickListener(LegClickListener(legIndex, itinerary, leg, this@AbstractWaitLegView))
        }
    }
}
