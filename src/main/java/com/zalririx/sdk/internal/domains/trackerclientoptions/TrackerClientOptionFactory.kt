/*
 * Turns one serialized option string back into a TrackerClientOption by checking it against each
 * OptionName text in turn. Options that carry a value are handed to their class's own fromString,
 * while flag options return the referenced instance as is; a string matching no name gives null.
 */
package com.zalririx.sdk.internal.domains.trackerclientoptions

import com.zalririx.sdk.internal.domains.trackerclientoptions.TrackerClientOption.OptionName

/**
 * A factory to create tracker options from their
 * string representation
 */
object TrackerClientOptionFactory {

    /**
     * Supported client options
     */
    fun fromString(trackerClientOptionString: String): TrackerClientOption? {
        // The first true branch wins; no current name is a prefix of another, so the order has no
        // effect unless a name is added that starts with an existing one.
        return when {
            // Only the name prefix is checked here; a bad value after the colon makes the delegate
            // return null, which is passed on.
            trackerClientOptionString.startsWith(OptionName.SYNC_INTERVAL.toString()) -> {
                SyncIntervalTrackerClientOption.fromString(trackerClientOptionString)
            }

            trackerClientOptionString.startsWith(OptionName.BACKGROUND_HIGH_ACCURACY_STRATEGY.toString()) -> {
                BackgroundHighAccuracyTrackerClientOption.fromString(trackerClientOptionString)
            }

            // Exact match, unlike most branches: "checkoutWrngIgnored:1" matches nothing and gives
            // null.
            trackerClientOptionString == OptionName.CHECKOUT_WARNING_IGNORED.toString() -> {
                CheckoutWarningIgnoredTrackerClientOption
            }
            trackerClientOptionString == OptionName.ADVANCED_ANALYTICS_DISABLED.toString() -> {
                AdvancedAnalyticsDisabledTrackerClientOption
            }
            trackerClientOptionString.startsWith(OptionName.CHECKOUT_WARNING_INTERVAL.toString()) -> {
                CheckoutWarningIntervalClientOption.fromString(trackerClientOptionString)
            }
            trackerClientOptionString.startsWith(OptionName.HEARTBEAT_INTERVAL.toString()) -> {
                HeartbeatIntervalClientOption.fromString(trackerClientOptionString)
            }
            trackerClientOptionString.startsWith(OptionName.TRACKING_IDLE_TIMER.toString()) -> {
                TrackingIdleTimerClientOption.fromString(trackerClientOptionString)
            }
            // Any suffix is accepted, so "beOutEnabled:false" still returns this same instance.
            trackerClientOptionString.startsWith(OptionName.BE_OUT_ENABLED.toString()) -> {
                BeOutEnabledClientOption
            }
            trackerClientOptionString.startsWith(OptionName.BE_OUT_POLLING_INTERVAL.toString()) -> {
                BeOutPollingIntervalTrackerClientOption.fromString(trackerClientOptionString)
            }
            trackerClientOptionString.startsWith(OptionName.PROCESSED_MOTION_DATA.toString()) -> {
                ProcessedMotionDataTrackerClientOption
            }
            trackerClientOptionString.startsWith(OptionName.POSITION_PROVIDER_STRATEGY.toString()) -> {
                PositionProviderStrategyClientOption.fromString(trackerClientOptionString)
            }
            else -> null
        }
    }

}
