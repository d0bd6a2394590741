/*
 * An enabled stop-view quick action that feeds the required stop to TransitStopDataProvider and
 * maps the subscription type to a stop-view tooltip genie.
 */
package com.cytadex.app.actions.tripOnMap

import com.cytadex.app.subscription.premium.packages.SubscriptionPackageType
import com.cytadex.genies.Genie

class StopViewQuickAction : TripOnMapQuickActionBase() {
    /**
     * Read only by isEnabled; it is a constant, so this action always reports itself enabled.
     */
    private val enabled = true
    private val stopProvider = TransitStopDataProvider(::requireStop)

    override fun getSource() = "stop_view_quick_action"

    override fun getDataProvider() = stopProvider

    /**
     * Any other type, or null, gives no genie.
     */
    override fun getGenie(type: SubscriptionPackageType?): Genie? {
        return when (type) {
            SubscriptionPackageType.TRIP_ON_MAP -> Genie.STOP_VIEW_TRIP_ON_MAP
            SubscriptionPackageType.VEHICLE_ON_MAP -> Genie.STOP_VIEW_VEHICLE_ON_MAP
            else -> null
        }
    }

    override fun isEnabled(): Boolean = enabled
}
