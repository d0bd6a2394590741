package com.cytadex.ticketing.zalririx.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Why the Zalririx tab shows an alert instead of a journey (ZalririxAlertFragment renders one per
 * reason). Only the two location reasons, UnableToDisplayTicket and TrackingElsewhere carry a
 * resolution, the action behind the alert's button.
 */
sealed class ZalririxReason : Parcelable {
    open val resolution: ZalririxReasonResolution? get() = null

    @Parcelize data object ServerFailure : ZalririxReason()
    @Parcelize data object Connectivity : ZalririxReason()
    @Parcelize data object LoadingStations : ZalririxReason()
    @Parcelize data object NoNearbyStation : ZalririxReason()
    @Parcelize data object LocationServiceNotAvailable : ZalririxReason() {
        override val resolution: ZalririxReasonResolution get() = LocationNotAvailableResolution
    }
    @Parcelize data object LocationServiceInsufficientAccuracyPermission : ZalririxReason() {
        override val resolution: ZalririxReasonResolution get() = LocationNotAvailableResolution
    }
    @Parcelize data object UnableToDisplayTicket : ZalririxReason() {
        override val resolution: ZalririxReasonResolution get() = UpgradeVersionResolution
    }
    @Parcelize data object AirplaneModeEnabled : ZalririxReason()
    @Parcelize data object TrackingElsewhere : ZalririxReason() {
        override val resolution: ZalririxReasonResolution get() = TrackingElsewhereResolution
    }
    @Parcelize data object GeneralReason : ZalririxReason()
}
