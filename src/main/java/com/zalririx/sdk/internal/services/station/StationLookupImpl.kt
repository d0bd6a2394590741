/*
 * Merges the latest beacon and position station sets into snapshots and sends them to the state
 * machine as StationsChanged and to registered listeners. Observer callbacks store their set in
 * lastKnown and trigger a new snapshot. The first listener starts both observers, unless lookup is
 * disabled, and removing the last listener stops them and clears lastKnown. Position-provider
 * failures also stop lookup. findSource tells which set a chosen station came from.
 */
package com.zalririx.sdk.internal.services.station

import com.zalririx.sdk.api.domains.Instant
import com.zalririx.sdk.api.domains.Station
import com.zalririx.sdk.api.domains.StationLookupManagementError
import com.zalririx.sdk.internal.SdkError
import com.zalririx.sdk.internal.domains.CheckInStationSource
import com.zalririx.sdk.internal.domains.PositionProviderStatus
import com.zalririx.sdk.internal.services.position.PositionListener
import com.zalririx.sdk.internal.services.state.StationLookupInformer
import com.zalririx.sdk.internal.stateMachine.domains.JourneyState
import com.zalririx.sdk.internal.utils.WallClock

/**
 * Implementation of [StationLookup] interface.
 *
 * @param stationsByPosition a position based station observer
 * @param stationsByBeacon a beacon based station observer
 * @param stationLookupInformer source of support/enable state.
 * @param wallClock input for time validation.
 * @param stateChangeEventListener callback for reporting upstream state machine changes
 */
class StationLookupImpl(
    override val stationsByPosition: StationsByPosition,
    override val stationsByBeacon: StationsByBeacon,
    private val stationLookupInformer: StationLookupInformer,
    private val wallClock: WallClock<Instant>,
    private val stateChangeEventListener: (JourneyState) -> Unit,
) : StationLookup, PositionListener, StationListenerSource {

    private val listeners = Listeners()
    private val lastKnown = LastKnownStations(null, null)

    /**
     * Null only when no set has arrived since the last stop, which toState maps to LoadingState.
     * If both sets are stale, the snapshot holds an empty list instead, giving NoNearbyState.
     */
    private fun currentKnownStations(): StationSnapshot? = when {
        lastKnown.isEmpty -> null
        else -> {
            // The insertion-ordered set puts beacon stations first and keeps a station found in
            // both sets only once.
            val stations = mutableSetOf<Station>().apply {
                addAll(lastKnown.byBeacon.stationsNearCurrentTime())
                addAll(lastKnown.byPosition.stationsNearCurrentTime())
            }.toList()
            StationSnapshot(wallClock.now(), stations)
        }
    }

    private fun notifyStations() {
        val stations = currentKnownStations()
        stateChangeEventListener(JourneyState.StationsChanged(stations.toState()))
        // A copied snapshot is iterated, so a listener may add or remove listeners inside
        // onStations.
        stations.notify(listeners.snapshot())
    }

    /**
     * When enabled, this reports what is already known (LoadingState if nothing) before starting
     * both observers. When disabled, it reports Disabled and starts nothing.
     */
    private fun startLookup() {
        if (stationLookupInformer.isEnabled()) {
            stateChangeEventListener(JourneyState.StationsChanged(currentKnownStations().toState()))
            stationsByPosition.start()
            stationsByBeacon.start()
        } else {
            stateChangeEventListener(JourneyState.StationsChanged(StationState.Disabled))
        }
    }

    /**
     * Clearing both sets makes later snapshots null, so a restart reports LoadingState rather than
     * stations from before the stop.
     */
    private fun stopLookup() {
        stationsByPosition.stop()
        stationsByBeacon.stop()
        lastKnown.byBeacon = null
        lastKnown.byPosition = null
    }

    /**
     * An error from the informer is returned as is, with no change to the observers or the
     * reported state.
     */
    override fun setLookupEnabled(enabled: Boolean): StationLookupManagementError? =
        when (val lookupError = stationLookupInformer.setEnabled(enabled)) {
            null -> {
                stationsByPosition.setEnabled(stationLookupInformer.isEnabled())
                if (enabled) {
                    startLookup()
                } else {
                    // Disabled is reported here because stopLookup reports nothing itself.
                    stateChangeEventListener(JourneyState.StationsChanged(StationState.Disabled))
                    stopLookup()
                }
                null
            }
            else -> lookupError
        }

    override fun addStationListener(listener: StationListener?) {
        listener ?: return
        // The new listener gets the current snapshot before joining the set, so this call notifies
        // it only once.
        currentKnownStations().notify(listener)
        listeners.addListener(listener)
        // Only reaching exactly one listener starts lookup. Re-adding a registered listener leaves
        // the count unchanged and starts nothing.
        if (listeners.count() == 1) startLookup()
    }

    override fun removeStationListener(stationListener: StationListener) {
        listeners.removeListener(stationListener)
        if (listeners.isEmpty()) stopLookup()
    }

    private fun BeaconStationSet?.stationsNearCurrentTime(): List<Station> = when {
        this == null -> emptyList()
        // A set counts only while its age is below zeroCrossTime. With a 10 s limit, a set 9 s old
        // is used and one exactly 10 s old is dropped.
        this.timestamp.durationTo(wallClock.now()) < StationLookupConfig.zeroCrossTime -> stations
        else -> emptyList()
    }

    private fun PositionStationSet?.stationsNearCurrentTime(): List<Station> = when {
        this == null -> emptyList()
        this.timestamp.durationTo(wallClock.now()) < StationLookupConfig.zeroCrossTime -> stations
        else -> emptyList()
    }

    private fun StationSnapshot?.notify(listener: StationListener?) {
        this ?: return
        listener?.onStations(this)
    }

    private fun StationSnapshot?.notify(listeners: List<StationListener>) {
        listeners.forEach { item -> notify(item) }
    }

    override fun onPositionStatus(status: PositionProviderStatus) {
        when (status) {
            PositionProviderStatus.FAILED,
            PositionProviderStatus.DISABLED,
            PositionProviderStatus.NO_PERMISSION,
            PositionProviderStatus.SETTINGS_CHANGE_UNAVAILABLE,
            PositionProviderStatus.RESOLUTION_REQUIRED -> stopLookup()

            // Restart is skipped when there are no listeners, so lookup stays off until
            // addStationListener starts it.
            PositionProviderStatus.ENABLED ->
                if (!listeners.isEmpty()) startLookup()
        }
    }

    override fun onError(e: SdkError) {
        // The failure goes to the state machine and to every listener, but the observers keep
        // running.
        stateChangeEventListener(JourneyState.StationLookupFailed(-1))
        listeners.snapshot().forEach { it.onError(e) }
    }

    override fun onBeaconStations(stations: BeaconStationSet) {
        lastKnown.byBeacon = stations
        notifyStations()
    }

    override fun onPositionStations(stations: PositionStationSet) {
        lastKnown.byPosition = stations
        notifyStations()
    }

    /**
     * The beacon set wins when both contain the station. Matching is by id only and ignores the
     * sets' age, so a set too old for snapshots can still be returned.
     */
    override fun findSource(station: Station?): CheckInStationSource? {
        val beaconStations = lastKnown.byBeacon
        val byBeacon: BeaconStationSet? =
            if (beaconStations?.stations?.any { it.id == station?.id } == true) {
                beaconStations
            } else {
                null
            }
        byBeacon?.let {
            return CheckInStationSource.Beacon(it.timestamp, it.distance)
        }
        val positionStations = lastKnown.byPosition
        val byPosition: PositionStationSet? =
            if (positionStations?.stations?.any { it.id == station?.id } == true) {
                positionStations
            } else {
                null
            }
        byPosition?.let {
            return CheckInStationSource.Position(it.timestamp, it.nearbyStations, it.distance)
        }
        return null
    }

    /**
     * Each method locks the backing set on its own, and adding a listener twice keeps one entry.
     */
    inner class Listeners {
        private val listeners = mutableSetOf<StationListener>()

        fun addListener(listener: StationListener) {
            synchronized(listeners) { listeners.add(listener) }
        }

        fun removeListener(listener: StationListener) {
            synchronized(listeners) { listeners.remove(listener) }
        }

        fun count(): Int = synchronized(listeners) { listeners.count() }

        fun snapshot(): List<StationListener> = synchronized(listeners) { listeners.toList() }

        fun isEmpty() = synchronized(listeners) { listeners.isEmpty() }
    }
}
