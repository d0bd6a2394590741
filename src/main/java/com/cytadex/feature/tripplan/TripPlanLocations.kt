/*
 * Extension helpers adapt trip plan locations and UI modes for display and storage. Nullable
 * parameter locations become favorite entries or label text, and a timestamp is cut down to whole
 * minutes.
 */
package com.cytadex.feature.tripplan

import android.icu.util.Calendar
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.cytadex.core.model.geo.LocationType
import com.cytadex.core.model.time.UtcTime
import com.cytadex.data.favorites.FavoriteSource
import com.cytadex.data.favorites.location.FavoriteLocation2
import com.cytadex.data.tripplan.model.TripPlanLocation
import com.cytadex.feature.tripplan.model.TripPlanContentUiMode
import com.cytadex.feature.tripplan.model.TripPlanParamLocation

/**
 * Returns null when the receiver or its coordinates are null. Otherwise it builds an automatically
 * sourced favorite stamped with the current time, with the description as its single address line,
 * or no lines when there is none.
 */
internal fun TripPlanParamLocation?.toFavoriteLocation(): FavoriteLocation2? {
    if (this == null) return null
    return (coordinates ?: return null).let {
        FavoriteLocation2(
            creationTime = UtcTime.now(),
            coordinates = it,
            addressLines = description?.let { listOf(it) } ?: emptyList(),
            source = FavoriteSource.AUTOMATIC,
            null,
            null,
        )
    }
}

@Composable
internal fun TripPlanLocation.getLocationLabel(): String {
    return description ?: stringResource(StringResourceIds.map_tapped_location)
}

@Composable
internal fun TripPlanParamLocation?.getLocationText(@StringRes hintTextRes: Int): String {
    // A null receiver shows the caller's hint text, and a current-location entry shows the short
    // current-location hint whatever its description is.
    return this?.let {
        if (it.isCurrentLocation) {
            stringResource(StringResourceIds.trip_plan_current_location_hint_short)
        } else {
            it.description ?: stringResource(StringResourceIds.map_tapped_location)
        }
    } ?: stringResource(hintTextRes)
}

internal val TripPlanParamLocation?.isCurrentLocation: Boolean
    get() = this?.locationType == LocationType.CURRENT

internal val TripPlanContentUiMode.isNotMap: Boolean
    get() = this != TripPlanContentUiMode.MAP

/** Refine mode: the trip plan shown again after the user looked at the map. */
internal fun TripPlanContentUiMode.isInRefineMode(): Boolean = this == TripPlanContentUiMode.TRIP_PLAN_AFTER_MAP

/**
 * Zeroes seconds and milliseconds but keeps minutes and hours, so 10:15:42.500 becomes
 * 10:15:00.000.
 */
internal fun truncateToMinute(time: Long): Long {
    val calendar = Calendar.getInstance().apply { timeInMillis = time }
    intArrayOf(Calendar.SECOND, Calendar.MILLISECOND).forEach { calendar[it] = 0 }
    return calendar.timeInMillis
}
