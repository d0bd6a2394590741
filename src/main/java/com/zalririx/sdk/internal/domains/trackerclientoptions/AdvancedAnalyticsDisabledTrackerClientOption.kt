package com.zalririx.sdk.internal.domains.trackerclientoptions

/** Turns the tracker's advanced analytics off. A flag: its name alone, no value. */
object AdvancedAnalyticsDisabledTrackerClientOption : TrackerClientOption(OptionName.ADVANCED_ANALYTICS_DISABLED)
