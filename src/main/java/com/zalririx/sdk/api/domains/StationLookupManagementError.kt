/*
 * Closed set of station lookup errors, with one singleton case for lookup prohibited during
 * tracking.
 */
package com.zalririx.sdk.api.domains

sealed interface StationLookupManagementError {
    data object StationLookupProhibitedDuringTracking : StationLookupManagementError
}
