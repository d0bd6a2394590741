package androidlocation

import android.content.Context

/**
 * A fix this much newer (or older) than the current one replaces it (or is dropped) whatever its
 * accuracy: two minutes.
 */
const val SIGNIFICANT_TIME_DELTA_MS: Long = 2 * 60 * 1000L

/** A non-GPS fix replaces a GPS fix only once it is at least this much newer: 30 seconds. */
const val GPS_PRIORITY_TIME_DELTA_MS: Long = 30 * 1000L

/**
 * The platform's own location providers, read through the system LocationManager of [context]
 * when the fused client gives no fix.
 */
class AndroidLocationEngine(val context: Context)
