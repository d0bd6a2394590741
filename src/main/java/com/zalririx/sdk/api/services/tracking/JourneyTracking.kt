/*
 * Declares the contract for a journey-tracking service. Callers can observe the SDK phase either
 * as a Flow of SdkState or through a pushed Listener. They start and end a journey with checkIn
 * and checkOut, and supply the Android notification used for the service. Warnings come both as a
 * Flow of sets and as a one-off list, and nested enums carry the reasons attached to each phase.
 */
package com.zalririx.sdk.api.services.tracking

import android.app.Notification
import annotations.ApiMarker
import com.zalririx.sdk.api.domains.Station
import com.zalririx.sdk.api.services.CheckoutWarningListener
import com.zalririx.sdk.api.services.tracking.domain.CheckInParams
import com.zalririx.sdk.api.services.tracking.domain.TrackerId
import java.util.EnumSet
import kotlinx.coroutines.flow.Flow

interface JourneyTracking {
    fun sdkState(): Flow<SdkState>

    @ApiMarker fun setStateListener(listener: Listener?)

    /**
     * Every callback except onWarningsChanged mirrors one SdkState variant with the same fields;
     * for example, onTrackingIdle receives exactly what TrackingIdle holds.
     */
    @ApiMarker interface Listener {
        fun onNotReady(reasons: EnumSet<NotReadyReason>)
        fun onReady(nearbyStations: List<Station>)
        fun onCheckingIn()
        fun onTracking(tracker: Tracker)
        fun onTrackingIdle(tracker: Tracker, reasons: EnumSet<TrackingIdleReason>)
        fun onCheckingOut(reasons: EnumSet<CheckingOutReason>)
        fun onClosing()
        fun onClosed(trackerId: TrackerId, closingSource: ClosingSource)
        fun onSync()
        fun onWarningsChanged(warnings: List<Warning>)
    }

    fun notifyState()

    @Throws(InterruptedException::class)
    suspend fun checkIn(params: CheckInParams): CheckInError?

    fun hasActiveTracker(): Boolean

    /**
     * IllegalStateException is unchecked, so this annotation documents the exception for Java
     * callers without forcing a catch.
     */
    @Throws(IllegalStateException::class)
    fun checkOut(fromWarning: Boolean)

    @ApiMarker fun setServiceNotification(notification: Notification)

    fun updateServiceNotification(notification: Notification)

    fun setCheckoutWarningListener(checkoutWarningListener: CheckoutWarningListener?)

    enum class ClosingSource {
        APP,
        BACKEND
    }

    enum class TrackingIdleReason {
        LOCATION_SERVICE_NOT_AVAILABLE,
        LOCATION_SERVICES_INSUFFICIENT_ACCURACY_PERMISSION,
        LOCATION_SERVICES_WRONG_ACCURACY
    }

    enum class CheckingOutReason {
        NO_CHECKOUT_LOCATION
    }

    fun warning(): Flow<Set<Warning>>

    fun getWarnings(): List<Warning>

    sealed class Warning {
        data object OutOfCommunity : Warning()

        // Because recoverAction is left out of equals, two warnings for the same permissions but
        // with different lambdas collapse into one element of a Set, such as the sets warning()
        // emits.
        class BluetoothMissingPermissions(val permissions: Set<String>,
        val recoverAction: () -> Unit) : Warning() {

            // Equality only considers the permissions, not the recover action
            override fun equals(other: Any?): Boolean {
                if (other is BluetoothMissingPermissions) {
                    return permissions == other.permissions
                }
                return false
            }

            override fun hashCode(): Int = permissions.hashCode()
        }

        data object BluetoothDisabled : Warning()

        data object PowerSavingEnabled : Warning()

        data object LocationOutdated : Warning()

        data object OldClient : Warning()
    }

    @ApiMarker interface State {
        val name: String?
        val value: Int

        companion object {
            /**
             * The codes are distinct and rise in the order the phases are listed, so a phase can
             * be identified by its value alone.
             */
            const val SYNC = 0x1
            const val NOT_READY = 0x2
            const val READY = 0x3
            const val CHECKING_IN = 0x5
            const val TRACKING = 0x7
            const val TRACKING_IDLE = 0xB
            const val CHECKING_OUT = 0xD

            const val CLOSING = 0x11
            const val CLOSED = 0x13
        }
    }

    enum class NotReadyReason(
        /**
         * Indicates whether the reason is transient or not
         */
        val isTransient: Boolean) {
        SERVER_FAILURE(true),
        CONNECTIVITY(true),

        LOADING_STATIONS(false),
        NO_NEARBY_STATION(false),

        LOCATION_SERVICE_NOT_AVAILABLE(false),

        LOCATION_SERVICE_INSUFFICIENT_ACCURACY_PERMISSION(false),

        UNABLE_TO_DISPLAY_TICKET(false),

        EXPIRED_CLIENT(false),

        LOCATION_SERVICES_WRONG_ACCURACY(false),
        AIRPLANE_MODE_ENABLED(false),

        TRACKING_ELSEWHERE(false),

        STATION_LOOKUP_DISABLED(false);

        companion object {
            @JvmStatic
            val transientNotReadyReasons: EnumSet<NotReadyReason>
                get() = EnumSet.noneOf(NotReadyReason::class.java).also { result ->
                    for (reason in entries) {
                        if (reason.isTransient) result.add(reason)
                    }
                }
        }
    }
}
