/*
 * Bundles arrival and trip plan settings; the defaults give a sixty-minute arrival threshold and
 * default trip plan settings.
 */
package app.config2

import kotlin.time.DurationUnit
import kotlin.time.toDuration

data class AppConfiguration(
    val arrivalConfiguration: AppArrivalConfiguration = AppArrivalConfiguration(
        absoluteTimeThreshold = 60.toDuration(DurationUnit.MINUTES)
    ),
    val tripPlanConfiguration: AppTripPlanConfiguration = AppTripPlanConfiguration()
)
