/*
 * Immutable record of display time, leave and click durations, click count and ad revenue.
 */
package app.ads

data class AdInteraction(
    val displayDurationInSeconds: Long,
    val lastLeaveDurationInSeconds: Long?,
    val adClickedDurationInSeconds: Long?,
    val adClicks: Int,
    val adValue: Double,
    val adValueCurrencyCode: String?
)
