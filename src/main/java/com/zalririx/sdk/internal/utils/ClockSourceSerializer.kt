package com.zalririx.sdk.internal.utils

import com.zalririx.sdk.internal.domains.ClockSource

/** Clock sources by name; a name this SDK does not know reads as UNKNOWN. */
internal object ClockSourceSerializer : EnumSerializer<ClockSource>(ClockSource.values(), ClockSource.UNKNOWN)
