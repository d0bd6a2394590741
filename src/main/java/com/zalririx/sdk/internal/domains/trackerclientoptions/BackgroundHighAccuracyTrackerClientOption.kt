package com.zalririx.sdk.internal.domains.trackerclientoptions

import com.zalririx.sdk.internal.services.position.accuracy.BackgroundHighAccuracyStrategyName

/** The strategy for high-accuracy positions in the background. Written as "name:value". */
data class BackgroundHighAccuracyTrackerClientOption(val highAccuracyStrategyName: BackgroundHighAccuracyStrategyName) : TrackerClientOption(OptionName.BACKGROUND_HIGH_ACCURACY_STRATEGY) {

    override fun toString(): String = "$optionName:${highAccuracyStrategyName.name}"

    companion object {
        /** Parses "name:value", or gives null if it can't be parsed. */
        fun fromString(trackerClientOptionString: String): BackgroundHighAccuracyTrackerClientOption? {
            val parts = trackerClientOptionString.split(':', limit = 2)
            if (parts.size != 2) return null
            return BackgroundHighAccuracyTrackerClientOption(BackgroundHighAccuracyStrategyName(parts[1]))
        }
    }
}
