/*
 * Holds the arrival settings: a single absolute time threshold duration.
 */
package app.config2

import kotlin.time.Duration

data class AppArrivalConfiguration(
    val absoluteTimeThreshold: Duration
)
