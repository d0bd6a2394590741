package com.zalririx.sdk.internal.domains.trackerclientoptions

/** The tracker sends processed motion data. A flag: its name alone, no value. */
object ProcessedMotionDataTrackerClientOption : TrackerClientOption(OptionName.PROCESSED_MOTION_DATA)
