package com.cytadex.app.subscription.premium.packages

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A feature package of the premium subscription. */
@Parcelize
enum class SubscriptionPackageType : Parcelable {
    AD_FREE,
    COMPARE_ON_MAP,
    SAFE_RIDE,
    TRAFFIC_ON_MAP,
    TRIP_NOTIFICATIONS,
    TRIP_ON_MAP,
    VEHICLE_ON_MAP,
}
