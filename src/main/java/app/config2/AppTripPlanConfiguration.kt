/*
 * Trip plan settings: algorithm type (default FILTER), leg preview options, and a
 * future-arrivals-only flag that is on by default.
 */
package app.config2

import com.cytadex.data.core.configuration.TripPlanAlgorithmType

data class AppTripPlanConfiguration(
    val algorithmType: TripPlanAlgorithmType = TripPlanAlgorithmType.FILTER,
    val legPreviewConfiguration: AppTripPlanLegPreviewConfiguration = AppTripPlanLegPreviewConfiguration(),
    val showOnlyFutureArrivals: Boolean = true
)
