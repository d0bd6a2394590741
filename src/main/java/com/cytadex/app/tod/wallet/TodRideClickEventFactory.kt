/*
 * Builds the analytics event for a tap on a TOD ride. It is a button-click event with a fixed type
 * string, plus the ride's id and its issue time.
 */
package com.cytadex.app.tod.wallet

import android.content.Context
import app.analytics2.AnalyticsEvent
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.app.tod.model.TodRide
import app.adapter.plugins.WalletItemTapHandler

internal class TodRideClickEventFactory : WalletItemTapHandler<TodRide> {

    override fun createTapEvent(context: Context, ride: TodRide): AnalyticsEvent {
        // run makes the ride an implicit receiver, so getId and getIssuedAt inside apply reach the
        // ride.
        return ride.run {
            AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK).apply {
                putString(AnalyticsAttributeKey.TYPE, "tod_ride_clicked")
                putString(AnalyticsAttributeKey.ID, getId())
                putLong(AnalyticsAttributeKey.TIME, getIssuedAt())
            }.build()
        }
    }
}
