package com.zalririx.sdk.internal.domains.trackerclientoptions

/** The tracker ignores checkout warnings. A flag: its name alone, no value. */
object CheckoutWarningIgnoredTrackerClientOption : TrackerClientOption(OptionName.CHECKOUT_WARNING_IGNORED)
