/*
 * Builds display text for trip-plan preferences: a walking subtitle assembled from the
 * slow-walking flag and the optional maximum walking minutes, and a string resource id for each
 * route type.
 */
package com.cytadex.feature.tripplan.preferences

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.cytadex.data.tripplan.preferences.TripPlanRouteType
import com.cytadex.domain.tripplan.TripPlanWalkingPrefs
import com.cytadex.feature.tripplan.R

@Composable
fun TripPlanWalkingPrefs.walkOptionsSubtitle(): String {
    val isSlowWalking: Boolean = this.isSlowWalking
    val maxWalkingTime = maxWalkingMinutes
    // With slow walking off and no maximum set, the generic subtitle is returned and nothing is
    // built.
    if (!isSlowWalking && maxWalkingTime == null) {
        return stringResource(R.string.tripplan_prefernces_walk_options_subtitle)
    }

    // Example: slow walking on with maxWalkingMinutes 20 gives the slow text, then the dot
    // delimiter, then the max text formatted with 20; slow walking off with 20 gives only the max
    // text.
    val builder = StringBuilder()
    if (isSlowWalking) {
        builder.append(stringResource(R.string.tripplan_prefernces_walk_options_slow_set_subtitle))
    }
    // Delimiter only goes between two parts
    if (builder.isNotEmpty() && maxWalkingTime != null) {
        builder.append(stringResource(R.string.string_list_delimiter_dot))
    }
    if (maxWalkingTime != null) {
        builder.append(
            stringResource(
                R.string.tripplan_prefernces_walk_options_max_set_subtitle,
                maxWalkingTime,
            )
        )
    }
    return builder.toString()
}

/**
 * Returns a resource id, not text. The when is exhaustive over the enum, so a new route type needs
 * a label here.
 */
val TripPlanRouteType.routeTypeLabel: Int
    get() = when (this) {
        TripPlanRouteType.LEAST_WALKING -> R.string.least_walking
        TripPlanRouteType.FASTEST -> R.string.fastest
        TripPlanRouteType.LEAST_TRANSFERS -> R.string.least_transfers
    }
