package com.zalririx.sdk.internal.domains.trackerclientoptions

import com.zalririx.sdk.internal.utils.TrackerClientOptionSerializer
import kotlinx.serialization.KSerializer

/**
 * Base class for all client side tracker options.
 */
abstract class TrackerClientOption(val optionName: OptionName) {

    /**
     * String representation, used for converting the list of trackerOptions to an
     * array of strings
     *
     * Examples:
     *
     *  - syncInterval:30000
     *  - processedMotionData
     */
    override fun toString(): String {
        // Options without a value print just their name; options with a value override this as
        // "name:value".
        return optionName.toString()
    }

    /**
     * List of all available options, each with its string name.
     */
    enum class OptionName(private val optionName: String) {
        BACKGROUND_HIGH_ACCURACY_STRATEGY("highAccuracyStrategy"),
        SYNC_INTERVAL("syncInterval"),
        CHECKOUT_WARNING_IGNORED("checkoutWrngIgnored"),
        CHECKOUT_WARNING_INTERVAL("checkoutWarningInterval"),
        HEARTBEAT_INTERVAL("heartbeatInterval"),
        TRACKING_IDLE_TIMER("trackingIdleTimer"),
        BE_OUT_ENABLED("beOutEnabled"),
        BE_OUT_POLLING_INTERVAL("beOutPollingInterval"),
        ADVANCED_ANALYTICS_DISABLED("advancedAnalyticsDisabled"),
        PROCESSED_MOTION_DATA("processedMotionData"),
        POSITION_PROVIDER_STRATEGY("positionProviderStrategy");

        /**
         * This string, not the enum constant name, is what gets written and what the factory
         * matches, so changing it changes the accepted input.
         */
        override fun toString() = optionName
    }

    companion object {
        /**
         * Serializer for this base class
         */
        fun serializer(): KSerializer<TrackerClientOption> {
            return TrackerClientOptionSerializer
        }
    }
}
