/*
 * Persists one tracker's tracking events in SQLite and drops repeated beacon scans before they are
 * written. record passes each BeaconScanEvent through a single BeaconScanFilter that remembers the
 * last accepted scan, and inserts other events directly. recordClose goes through the same path,
 * and hasCloseEvent reloads the stored events to see whether a close was written.
 */
package com.zalririx.sdk.internal.services.tracking

import com.zalririx.sdk.api.domains.Duration
import com.zalririx.sdk.api.services.tracking.domain.TrackerId
import com.zalririx.sdk.internal.domains.BeaconScanEvent
import com.zalririx.sdk.internal.domains.events.CloseEvent
import com.zalririx.sdk.internal.domains.events.TrackingEvent
import com.zalririx.sdk.internal.utils.WallClock
import com.zalririx.sdk.internal.utils.SystemTimeProvider
import com.zalririx.sdk.internal.adapters.sqlite.EventsSqliteAdapter

internal class TrackingEventStore(private val sqliteAdapter: EventsSqliteAdapter, private val trackerId: TrackerId) : ComponentEntryPoint {

    private var listener: ItinerariesState? = null

    override fun record(trackingEvent: TrackingEvent) {
        if (trackingEvent is BeaconScanEvent && !beaconScanFilter.accept(trackingEvent)) {
            return
        }
        sqliteAdapter.insert(trackerId, trackingEvent)
    }

    /**
     * Int.MAX_VALUE as the limit makes the load return every stored event for this tracker, so the
     * scan grows with the event count.
     */
    override fun hasCloseEvent(): Boolean =
        sqliteAdapter.load(trackerId, Int.MAX_VALUE).events
            .any { it is CloseEvent }

    override fun recordClose(closeEvent: CloseEvent) {
        record(closeEvent)
    }

    override fun setListener(listener: ItinerariesState?) {
        this.listener = listener
    }

    class BeaconScanFilter(private val wallClock: WallClock) {
        private var lastEvent: BeaconScanEvent? = null

        @Synchronized // Synchronized to avoid race condition with multithreading.
        fun accept(event: BeaconScanEvent): Boolean {
            // The first scan is always accepted and becomes the reference.
            if (lastEvent == null) {
                lastEvent = event
                return true
            }
            // Scans without a beacon are dropped once a scan has been recorded
            val firstBeacon = event.firstBeacon ?: return false
            return when {
                // A different first beacon replaces the reference, so scans that alternate between
                // two beacons are all recorded.
                !firstBeacon.isSameAs(lastEvent!!.firstBeacon) -> {
                    lastEvent = event
                    true
                }
                // Same beacon: accepted only after 60000 ms, e.g. reference at t=0, repeat at
                // t=59999 ms dropped, at t=60000 ms accepted as the new reference.
                isDuplicateWindowElapsed() -> {
                    lastEvent = event
                    true
                }
                else -> false
            }
        }

        private fun isDuplicateWindowElapsed() =
            (wallClock.now().toEpochMilli() - lastEvent!!.timestamp.toEpochMilli()) >= DUPLICATE_WINDOW.toMillis()

        companion object {

            /**
             * Minimum period between two recorded scans of the same beacon
             */
            private val DUPLICATE_WINDOW = Duration.ofMillis(1 * 60 * 1000L)
        }

    }

    companion object {
        private val TAG = TrackingEventStore::class.java.simpleName
    }

    /**
     * One filter per store, built on the system clock, so duplicate suppression is per tracker.
     */
    private val beaconScanFilter: BeaconScanFilter = BeaconScanFilter(SystemTimeProvider)

}
