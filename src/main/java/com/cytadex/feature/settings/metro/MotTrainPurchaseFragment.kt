/*
 * Combines ten unrelated one-argument mappings into one Function1 selected by caseIndex. They
 * return fixed values (Unit, true, false), keys of trip plan items and list models, a pair of
 * regex groups, a CharSequence length or string, an explicit-location test, and a translation from
 * JourneyTracking not-ready reasons to ZalririxReason values. Any caseIndex above 8, including
 * negatives, falls through to the reason mapping.
 */
package com.cytadex.feature.settings.metro

import android.os.Bundle
import com.zalririx.sdk.api.services.tracking.JourneyTracking
import com.cytadex.data.tripplan.full.FullTripPlanItem
import com.cytadex.ticketing.zalririx.model.ZalririxReason
import com.cytadex.tripplanner.TripPlannerIntermediateLocation
import com.cytadex.tripplanner.TripPlannerIntermediateLocationType
import kotlin.NoWhenBranchMatchedException
import model.ListItemModel

class MotTrainPurchaseFragment(
    val caseIndex: Int,
) : Function1<Any?, Any?> {
    /**
     * The Bundle is ignored, so every instance built this way uses case 3 and always returns true.
     */
    constructor(bundle: Bundle) : this(3) {
    }

    override fun invoke(o: Any?): Any? {
        return when (caseIndex) {
            // Cases 0, 3 and 7 ignore their input entirely.
            0 -> Unit
            1 -> {
                val item: FullTripPlanItem = o as FullTripPlanItem
                // Returns the nested data id; any other input type throws ClassCastException.
                item.data.id
            }
            2 -> {
                val itemModel: ListItemModel = o as ListItemModel
                itemModel.key
            }
            3 -> true
            4 -> {
                // Pairs the second and fourth capture groups, empty when absent
                val result: MatchResult = o as MatchResult
                // A group that did not take part in the match becomes an empty string. For
                // example, group 2 "A" with group 4 absent gives ("A", "").
                val first: String = result.groups[2]?.value ?: ""
                val second: String = result.groups[4]?.value ?: ""
                first to second
            }
            5 -> {
                val sequence: CharSequence = o as CharSequence
                // Returns the character count as an Int and ignores content.
                sequence.length
            }
            6 -> {
                val sequence: CharSequence = o as CharSequence
                sequence.toString()
            }
            7 -> false
            8 -> {
                val location: TripPlannerIntermediateLocation = o as TripPlannerIntermediateLocation
                // True only for EXPLICIT; every other location type gives false.
                location.type == TripPlannerIntermediateLocationType.EXPLICIT
            }
            else -> {
                val reason: JourneyTracking.NotReadyReason = o as JourneyTracking.NotReadyReason
                // The mapping is many-to-one. LOCATION_SERVICES_WRONG_ACCURACY shares the
                // insufficient-accuracy-permission reason, and both EXPIRED_CLIENT and
                // STATION_LOOKUP_DISABLED become GeneralReason. Any enum constant not listed
                // throws NoWhenBranchMatchedException rather than defaulting.
                when (reason) {
                    JourneyTracking.NotReadyReason.SERVER_FAILURE -> ZalririxReason.ServerFailure
                    JourneyTracking.NotReadyReason.CONNECTIVITY -> ZalririxReason.Connectivity
                    JourneyTracking.NotReadyReason.LOADING_STATIONS -> ZalririxReason.LoadingStations
                    JourneyTracking.NotReadyReason.NO_NEARBY_STATION -> ZalririxReason.NoNearbyStation
                    JourneyTracking.NotReadyReason.LOCATION_SERVICE_NOT_AVAILABLE ->
                        ZalririxReason.LocationServiceNotAvailable
                    JourneyTracking.NotReadyReason.LOCATION_SERVICE_INSUFFICIENT_ACCURACY_PERMISSION ->
                        ZalririxReason.LocationServiceInsufficientAccuracyPermission
                    JourneyTracking.NotReadyReason.LOCATION_SERVICES_WRONG_ACCURACY ->
                        ZalririxReason.LocationServiceInsufficientAccuracyPermission
                    JourneyTracking.NotReadyReason.UNABLE_TO_DISPLAY_TICKET -> ZalririxReason.UnableToDisplayTicket
                    JourneyTracking.NotReadyReason.AIRPLANE_MODE_ENABLED -> ZalririxReason.AirplaneModeEnabled
                    JourneyTracking.NotReadyReason.TRACKING_ELSEWHERE -> ZalririxReason.TrackingElsewhere
                    JourneyTracking.NotReadyReason.EXPIRED_CLIENT,
                    JourneyTracking.NotReadyReason.STATION_LOOKUP_DISABLED -> ZalririxReason.GeneralReason
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
