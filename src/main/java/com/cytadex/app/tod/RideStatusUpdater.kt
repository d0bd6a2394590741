/*
 * Forwards ride status callbacks into a shared state flow by wrapping each change in a RideEvent.
 * A status other than ACTIVE first clears the active ride fields, stops tracking and broadcasts a
 * status-change action.
 */
package com.cytadex.app.tod

import com.cytadex.CytadexApplication
import com.cytadex.app.tod.model.TodRideStatus
import kotlinx.coroutines.flow.MutableStateFlow
import realtime.RealTimeInfo

/**
 * A listener that updates the status of the current active ride (TOD ride).
 */
class RideStatusUpdater(
    val application: CytadexApplication<*, *, *>,
    val rideStateFlow: MutableStateFlow<RideEvent?>,
) : RideStatusListener() {

    override fun onRealTimeInfoChanged(oldRealTimeInfo: RealTimeInfo?, newRealTimeInfo: RealTimeInfo) {
        if (newRealTimeInfo.status != TodRideStatus.ACTIVE) {
            activeRideId = null
            activeRide = null
            activeRealTimeInfo = null
            stopTracking()
            TodRidesProvider.sendAction(application, "com.cytadex.tod_rides_provider.action.ride_status_change")
        }

        // Runs for every status, so collectors also receive the change that ended the ride, after
        // the active state was cleared.
        val rideEvent = RideEvent.RideStatusChange(oldRealTimeInfo, newRealTimeInfo)
        rideStateFlow.value = rideEvent
    }

    override fun onRideIdChanged(newRideId: String) {
        val rideEvent = RideEvent.RideIdChange(newRideId)
        rideStateFlow.value = rideEvent
        TodRidesProvider.sendAction(application, "com.cytadex.tod_rides_provider.action.ride_status_change")
    }
}
