/*
 * Lists the two kinds of check-in station source, each given a lowercase string.
 */
package com.zalririx.sdk.internal.domains

internal enum class CheckInStationSourceType(value: String) {
    BEACON("beacon"),
    POSITION("position"),
}
