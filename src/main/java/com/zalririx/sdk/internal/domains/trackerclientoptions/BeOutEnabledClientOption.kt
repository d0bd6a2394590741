package com.zalririx.sdk.internal.domains.trackerclientoptions

/** Be-out detection is on for the tracker. A flag: its name alone, no value. */
object BeOutEnabledClientOption : TrackerClientOption(OptionName.BE_OUT_ENABLED)
