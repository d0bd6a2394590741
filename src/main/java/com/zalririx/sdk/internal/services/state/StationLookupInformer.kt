package com.zalririx.sdk.internal.services.state

import com.zalririx.sdk.api.domains.StationLookupManagementError
import com.zalririx.sdk.internal.domains.ZalririxSdkParameters

/**
 * Whether the station lookup is on. It starts as the SDK parameters' quick-start setting; the host
 * app may switch it, except while a journey is active (checking in, tracking, checking out).
 */
class StationLookupInformer(
    zalririxSdkParameters: ZalririxSdkParameters,
    private val journeyStateInformer: JourneyStateHolder,
) {
    @Volatile
    private var enabled: Boolean = zalririxSdkParameters.quickStartStationLookup

    fun isEnabled(): Boolean = enabled

    /** Switches the lookup, or gives the error that forbids it and leaves it as it was. */
    fun setEnabled(enabled: Boolean): StationLookupManagementError? {
        if (journeyStateInformer.isActive()) {
            return StationLookupManagementError.StationLookupProhibitedDuringTracking
        }
        this.enabled = enabled
        return null
    }
}
