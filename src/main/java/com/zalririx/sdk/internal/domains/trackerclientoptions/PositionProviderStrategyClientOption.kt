package com.zalririx.sdk.internal.domains.trackerclientoptions

/** The strategy the tracker's position provider follows. Written as "name:value". */
data class PositionProviderStrategyClientOption(val positionProviderStrategy: String) : TrackerClientOption(OptionName.POSITION_PROVIDER_STRATEGY) {

    override fun toString(): String = "$optionName:$positionProviderStrategy"

    companion object {
        /** Parses "name:value", or gives null if it can't be parsed. */
        fun fromString(trackerClientOptionString: String): PositionProviderStrategyClientOption? {
            val parts = trackerClientOptionString.split(':', limit = 2)
            if (parts.size != 2) return null
            return PositionProviderStrategyClientOption(parts[1])
        }
    }
}
