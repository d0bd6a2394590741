/*
 * Sits between the UI-facing OffersViewModel contract and ItinerariesStateHolder. Reads come from
 * a cached TrackerDataX snapshot, and commands such as check-in, checkout and tracking activation
 * go to the holder after a state check. The controller registers itself as a TrackerEventSink when
 * it is built, so the holder pushes each new snapshot through onTrackerDataChanged. That method
 * replaces the cache and then notifies the optional TrackerListener. Until a full TrackerData
 * arrives, every tracker-derived property returns null and client-option lookups fall back to
 * their defaults.
 */
package com.zalririx.sdk.internal.services.tracking

import android.app.Notification
import android.util.Log

import com.zalririx.sdk.api.domains.Duration
import com.zalririx.sdk.api.services.tracking.CheckInError
import com.zalririx.sdk.api.services.tracking.domain.TrackerState
import com.zalririx.sdk.internal.TrackerEvent
import com.zalririx.sdk.internal.domains.TrackerWarning
import com.zalririx.sdk.internal.domains.events.CheckoutReason
import com.zalririx.sdk.internal.domains.events.TicketClosedEvent
import com.zalririx.sdk.internal.domains.events.TicketOpenedEvent
import com.zalririx.sdk.internal.domains.trackerclientoptions.BackgroundHighAccuracyTrackerClientOption
import com.zalririx.sdk.internal.domains.trackerclientoptions.BeOutEnabledClientOption
import com.zalririx.sdk.internal.domains.trackerclientoptions.BeOutPollingIntervalTrackerClientOption
import com.zalririx.sdk.internal.domains.trackerclientoptions.SyncIntervalTrackerClientOption
import com.zalririx.sdk.internal.domains.trackerclientoptions.TrackingIdleTimerClientOption
import com.zalririx.sdk.internal.services.ServerClock
import com.zalririx.sdk.internal.services.position.accuracy.BackgroundHighAccuracyStrategyName
import com.zalririx.sdk.internal.services.tracking.domain.CheckInParamsWithPositions
import com.zalririx.sdk.internal.services.tracking.domain.TrackerData
import com.zalririx.sdk.internal.services.tracking.domain.TrackerDataNotLoaded
import com.zalririx.sdk.internal.services.tracking.domain.TrackerDataPreCheckIn
import com.zalririx.sdk.internal.services.tracking.domain.TrackerDataX
import com.zalririx.sdk.internal.services.tracking.listeners.TrackerEventSink
import com.zalririx.sdk.internal.services.tracking.listeners.TrackerListener

import kotlin.coroutines.resume

/**
 * Controls communication between ui layer and tracking engine
 */
class TrackerController(
    private val trackersManager: ItinerariesStateHolder,
    private val serverClock: ServerClock
) : OffersViewModel, TrackerEventSink {

    companion object {
        /**
         * Gives travel authorisations only while the snapshot is TRACKING; in any other state it
         * yields null, so callers stop seeing them once checkout begins.
         */
        private val TrackerData.trackingTravelAuthorisations
            get() = takeIf { it.state == TrackerState.TRACKING }?.travelAuthorisationsAndTravellers

        /**
         * Checkout is forwarded only from TRACKING; in any other state the call does nothing and
         * reports nothing.
         */
        private fun checkoutIfTracking(controller: TrackerController, reason: CheckoutReason, it: TrackerData) {
            if (it.state == TrackerState.TRACKING)
                controller.trackersManager.checkout(it, reason)
        }

        // Returns null when the tracker is not yet tracking (NOT_LOADED or CHECK_IN)
        private fun applyTrackingActive(controller: TrackerController, trackingActive: Boolean, it: TrackerData): Any? {
            fun checkoutIgnored(it: TrackerData) =
                Log.d(
                    "Tracker",
                    "Checkout ignored, because tracker is in ${it.state} state"
                )

            // Branches on controller.trackerState, the state of the controller's cached snapshot.
            // In CHECKOUT, CLOSING and CLOSED the Int returned by the log call is non-null, so the
            // caller treats the request as handled and does not throw.
            return when (controller.trackerState) {
                TrackerState.TRACKING -> {
                    controller.trackersManager.setTrackingActive(it, trackingActive)
                    // A non-null Unit tells setTrackingActive that the request was accepted.
                    Unit
                }

                TrackerState.CHECKOUT, TrackerState.CLOSING, TrackerState.CLOSED -> {
                    checkoutIgnored(it)
                }
                // This null is what makes setTrackingActive throw.
                TrackerState.NOT_LOADED, TrackerState.CHECK_IN -> null
            }
        }

        private val TrackerData.clientOptionsOf get() = clientOptions

        /**
         * Measured from check-in to the current server-clock instant, so the device clock plays no
         * part.
         */
        private fun TrackerData.elapsedTimeSinceCheckIn(controller: TrackerController) =
            checkedInAt.durationTo(controller.serverClock.now().instant())

        private val TrackerData.checkedInAtOf get() = checkedInAt

        private val TrackerData.idOf get() = id

        /**
         * Relies on TrackerState's declaration order: only states declared after CHECK_IN expose
         * the station name.
         */
        private val TrackerData.checkInStationNameIfCheckedIn
            get() = takeIf { it.state > TrackerState.CHECK_IN }?.checkInStationName

    }

    private var listener: TrackerListener? = null

    /**
     * Starts as TrackerDataNotLoaded, so all tracker-derived reads return null until the holder
     * first calls onTrackerDataChanged.
     */
    private var trackerData: TrackerDataX = TrackerDataNotLoaded

    init {
        // Registration happens during construction, before any listener can be set, so changes
        // pushed before setListener update only the cache.
        trackersManager.register(this)
    }

    override val trackerState: TrackerState get() = trackerData.state

    /**
     * Asks the holder to load trackers only in NOT_LOADED or CHECK_IN and returns true then; in
     * any later state nothing is loaded and it returns false.
     */
    fun ensureLoaded(): Boolean {
        return when (trackerState) {
            TrackerState.NOT_LOADED,
            TrackerState.CHECK_IN -> {
                trackersManager.loadTrackers()
                true
            }
            else -> {
                false
            }
        }
    }

    override fun addTicketOpenedEvent() {
        trackersManager.addEvent(TicketOpenedEvent(serverClock.now()))
    }

    override fun addTicketClosedEvent() {
        trackersManager.addEvent(TicketClosedEvent(serverClock.now()))
    }

    override val trackerId get() = doWithTracker { it.idOf }

    override val trackerElapsedTime get() = doWithTracker { it.elapsedTimeSinceCheckIn(this) }

    override val trackerStartTime get() = doWithTracker { it.checkedInAtOf }

    /**
     * An empty set when no TrackerData is loaded, so each option lookup below falls back to its
     * default.
     */
    private val clientOptions
        get() = doWithTracker {
                it.clientOptionsOf
            } ?: setOf()

    override val communityId get() = doWithTracker { it.communityId }

    override val externalData get() = doWithTracker { it.externalData?.toMutableMap() }

    override val travelAuthorisationsAndTravellers get() = doWithTracker { it.trackingTravelAuthorisations }

    override val checkInStationName get() = doWithTracker { it.checkInStationNameIfCheckedIn }

    fun setNotification(notification: Notification) {
        trackersManager.setServiceNotification(notification)
    }

    /**
     * Uses the first TrackingIdleTimerClientOption if there is one; otherwise 3 * 60 * 1000 =
     * 180000 ms, i.e. three minutes.
     */
    override fun trackingIdleTimeout(): Duration =
        (clientOptions.filterIsInstance<TrackingIdleTimerClientOption>()
            .firstOrNull()?.trackingIdleTimer) ?: Duration.ofMillis(3 * 60 * 1000L)

    /**
     * The option works as a flag: its presence alone enables BeOut, whatever it holds.
     */
    override fun isBeOutEnabled(): Boolean =
        clientOptions.filterIsInstance<BeOutEnabledClientOption>().firstOrNull() != null

    /**
     * The option's value is taken as milliseconds, e.g. 30000 becomes a 30-second Duration;
     * without the option the class default is used.
     */
    override fun syncInterval(): Duration =
        (clientOptions.filterIsInstance<SyncIntervalTrackerClientOption>().firstOrNull()
            ?.let { it.syncInterval }?.let { Duration.ofMillis(it.toLong()) }
            ?: SyncIntervalTrackerClientOption.DEFAULT_SYNC_INTERVAL)

    fun backgroundHighAccuracyStrategy(): BackgroundHighAccuracyStrategyName =
        clientOptions.filterIsInstance<BackgroundHighAccuracyTrackerClientOption>()
            .firstOrNull()?.highAccuracyStrategyName ?: BackgroundHighAccuracyStrategyName.default()

    /**
     * Same conversion as syncInterval: the stored value is read as milliseconds, and the class
     * default applies when the option is absent.
     */
    override fun beOutPollingInterval(): Duration =
        (clientOptions.filterIsInstance<BeOutPollingIntervalTrackerClientOption>().firstOrNull()
            ?.let { it.beOutPollingInterval }?.let { Duration.ofMillis(it.toLong()) }
            ?: BeOutPollingIntervalTrackerClientOption.DEFAULT_POLL_INTERVAL)

    fun setListener(listener: TrackerListener?) {
        this.listener = listener
    }

    fun setTrackerData(trackerData: TrackerDataX) {
        this.trackerData = trackerData
    }

    /**
     * Valid only in CHECK_IN; otherwise the caller's suspended continuation is resumed at once
     * with InvalidState, so it never waits on the holder.
     */
    fun checkIn(checkInParams: CheckInParamsWithPositions) {
        if (TrackerState.CHECK_IN == trackerState) {
            trackersManager.checkIn(checkInParams)
        } else {
            checkInParams.continuation.resume(CheckInError.InvalidState)
        }
    }

    fun checkout(checkoutReason: CheckoutReason) {
        doWithTracker { checkoutIfTracking(this, checkoutReason, it) }
    }

    /**
     * Throws when no TrackerData is loaded or the state is NOT_LOADED or CHECK_IN; in CHECKOUT,
     * CLOSING or CLOSED the request is only logged.
     */
    fun setTrackingActive(trackingActive: Boolean) {
        doWithTracker { applyTrackingActive(this, trackingActive, it) }
            ?: throw IllegalStateException("Tracker must be in TrackerState.TRACKING state, now in: $trackerState")
    }

    override fun onTrackerDataChanged(source: TrackerDataX) {
        // The cache is replaced before the listener runs, so a listener that reads trackerState or
        // other properties sees the new snapshot.
        setTrackerData(source)
        listener?.onTrackerDataChanged(this, source, trackerState)
    }

    /**
     * The trackerData argument is not passed on; the listener receives the controller instead.
     */
    override fun onTrackerEvent(trackerData: TrackerData?, trackerEvent: TrackerEvent) {
        listener?.onTrackerEvent(this, trackerEvent)
    }

    override fun onTrackerWarning(warning: TrackerWarning) {
        listener?.onTrackerWarning(warning)
    }

    /**
     * Exhaustive over TrackerDataX: the block runs only for a full TrackerData, and both
     * placeholder objects give null.
     */
    private fun <R> doWithTracker(block: (TrackerData) -> R?): R? {
        // Binding the mutable property to a local val lets the smart cast to TrackerData apply
        // inside the branch.
        return when (val trackerData = trackerData) {
            is TrackerData -> block(trackerData)
            TrackerDataNotLoaded,
            TrackerDataPreCheckIn -> null
        }
    }

}
