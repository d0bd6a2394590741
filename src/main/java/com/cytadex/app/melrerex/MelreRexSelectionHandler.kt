/*
 * Applies a trip selection change to the activity. It reports analytics when the update carries a
 * source key, and it refreshes vehicle markers, the route and the camera once the map is ready. It
 * then updates the info banner, the slide counter, the alert icon, the reset button and the pager.
 * The map controller is taken from activity.lazyHelper with an as cast. The pager is set only when
 * its current item differs from the selected position.
 */
package com.cytadex.app.melrerex

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsUtils
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.app.R
import com.cytadex.map.whenMapReady
import app.resources4.MetroContext
import app.util3.AttributeUtils
import uiutils.SpanUtils

class MelreRexSelectionHandler(
    private val activity: MelreRexActivity
) : Function1<TripsSelectionUpdate, Unit> {

    override fun invoke(p1: TripsSelectionUpdate) {
        val currArrival = p1.currArrival
        val position = p1.adapterPosition

        // Analytics runs only when the update has a non-null analyticKey.
        p1.analyticKey?.let { analyticKey ->
            val arrival = currArrival.arrival
            // Stops remaining is the arrival stopSequence minus the vehicle's progress sequence,
            // e.g. 12 - 9 = 3. It is null when the vehicle or its progress is unknown, so the
            // attribute is left out.
            val numberofStops = arrival.vehicleLocation?.progress?.stopSequence?.let { arrival.stopSequence - it.toInt() }
            activity.reportEvent(AnalyticsEvent.Builder(AnalyticsEventKey.LINE_SELECTED)
                    .putString(AnalyticsAttributeKey.SOURCE, analyticKey)
                    .putServerId(AnalyticsAttributeKey.LINE_ID, currArrival.line.id)
                    .putOptionalServerId(AnalyticsAttributeKey.TRIP_ID, arrival.tripId)
                    .putBoolean(AnalyticsAttributeKey.IS_REAL_TIME, arrival.isRealTime())
                    .putOptionalString(AnalyticsAttributeKey.ITEM_ID, arrival.vehicleLocation?.vehicleId)
                    .putOptionalInt(AnalyticsAttributeKey.STOPS_COUNT, numberofStops)
                    .putOptionalString(AnalyticsAttributeKey.SERVICE_ALERT_TYPE,
                            AnalyticsUtils.toServiceAlertType(currArrival.serviceAlert?.status?.category))
                    .build())
        }

        (activity.lazyHelper.value as MelreRexMapController).run {
            val prevArrival = p1.prevArrival
            mapFragment.whenMapReady {
                // The previous and current vehicles are both removed and redrawn, because
                // showVehicleMarker picks the selected or plain layer from the view model's
                // current selection.
                prevArrival?.arrival?.vehicleLocation?.let { vehicle ->
                    removeVehicleMarker(vehicle.vehicleId)
                    showVehicleMarker(prevArrival, vehicle)
                }
                currArrival.arrival.vehicleLocation?.let { vehicle ->
                    removeVehicleMarker(vehicle.vehicleId)
                    showVehicleMarker(currArrival, vehicle)
                }
                addRoutePolyline(currArrival, currArrival.arrival.patternId)
                zoomToStopArrival(currArrival)
            }
        }

        // The banner shows only when agencyVomSupported is known and EMPTY is active for the
        // arrival. true gives the line-unavailable text; false gives the agency text with a
        // clickable learn-more part.
        if (currArrival.agencyVomSupported != null && MelreRexActivity.MelreRexMetadataType.EMPTY.isActive(currArrival)) {
            if (currArrival.agencyVomSupported == true) {
                activity.infoView.text = activity.getString(R.string.live_location_line_temporarily_unavailable)
                activity.infoView.visibility = View.VISIBLE
                activity.reportEvent(AnalyticsEvent.Builder(AnalyticsEventKey.CONTENT_SHOWN)
                        .putString(AnalyticsAttributeKey.TYPE, "no_rt_message_impression")
                        .putServerId(AnalyticsAttributeKey.LINE_ID, currArrival.line.id)
                        .putBoolean(AnalyticsAttributeKey.IS_LIVE_LOCATION_ENABLED, true)
                        .build())
            } else {
                val message = activity.getString(R.string.live_location_agency_unavailable) + "\u05bf" + "\n"
                val settingsUrlText = activity.getString(R.string.action_learn_more)
                // settingsUrlText is appended, so the same text passed to setClickableText appears
                // in infoView.
                activity.infoView.text = message + settingsUrlText + " "
                // Read once here and captured by the click lambda; it may be null.
                val metroContext = activity.appDataManager.getAppDataPart("METRO_CONTEXT") as MetroContext?
                SpanUtils.setClickableText(
                        activity.infoView, settingsUrlText, false) {
                    activity.openLiveLocationInfo(metroContext, currArrival)
                }
                activity.infoView.visibility = View.VISIBLE
                activity.reportEvent(AnalyticsEvent.Builder(AnalyticsEventKey.CONTENT_SHOWN)
                        .putString(AnalyticsAttributeKey.TYPE, "no_rt_message_impression")
                        .putServerId(AnalyticsAttributeKey.LINE_ID, currArrival.line.id)
                        .putBoolean(AnalyticsAttributeKey.IS_LIVE_LOCATION_ENABLED, false)
                        .build())
            }
        } else {
            activity.infoView.visibility = View.GONE
        }

        // size falls back to 0 when there is no trips value. For example, position 2 of 5 arrivals
        // formats 3 and 5.
        val size = activity.viewModel.tripsUpdate.value?.arrivals?.size ?: 0
        val positionOneIndexed = position + 1
        val slideNumText = activity.getString(R.string.format_forward_slash, positionOneIndexed, size)
        val slideNumSpannable = SpannableString(slideNumText)
        val positionOneIndexedStr = positionOneIndexed.toString()
        // Only the first occurrence of the position digits is coloured; when indexOf returns -1
        // the text stays uncoloured.
        val indexOfCurrentSlidePosition = slideNumText.indexOf(positionOneIndexedStr)
        if (indexOfCurrentSlidePosition != -1) {
            val color = AttributeUtils.resolveAttribute(activity, R.attr.colorOnSurface).data
            val span = ForegroundColorSpan(color)
            slideNumSpannable.setSpan(span, indexOfCurrentSlidePosition,
                    indexOfCurrentSlidePosition + positionOneIndexedStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        activity.slidesIndicator.text = slideNumSpannable
        activity.slidesIndicator.visibility = View.VISIBLE
        activity.slidesProgress.visibility = View.GONE

        currArrival.serviceAlert.let { serviceAlert ->
            if (serviceAlert == null) {
                // INVISIBLE, unlike GONE, keeps the indicator's space in the layout.
                activity.serviceAlertIndicator.visibility = View.INVISIBLE
            } else {
                val status = serviceAlert.status
                activity.serviceAlertIndicator.setImageResource(status.category.iconResId)
                activity.serviceAlertIndicator.contentDescription = activity.serviceAlertIndicator.resources.getString(status.category.accessibilityResId)
                activity.serviceAlertIndicator.visibility = View.VISIBLE
                activity.serviceAlertIndicator.setOnClickListener {
                    activity.startActivity(NavigateMetroDordeNexAction.Companion.forAlertFromServer(it.context, status, serviceAlert.alertId))
                }
            }
        }

        // Reset is disabled only on the first slide, position 0.
        activity.resetButton.isEnabled = if (position == 0) false else true
        if (activity.viewPager.currentItem != position) {
            activity.viewPager.currentItem = position
        }
    }
}
