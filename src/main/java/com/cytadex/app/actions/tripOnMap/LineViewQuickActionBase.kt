/*
 * Shared base for the line-view quick actions: it supplies one stop-and-line pair through
 * StopLineDataProvider and picks a tooltip genie from the subscription type.
 */
package com.cytadex.app.actions.tripOnMap

import com.cytadex.app.subscription.premium.packages.SubscriptionPackageType
import com.cytadex.genies.Genie

abstract class LineViewQuickActionBase : TripOnMapQuickActionBase() {
    private val lineDataProvider = StopLineDataProvider(::requireLineData)
    override fun getSource() = "line_view_quick_action"
    override fun getDataProvider() = lineDataProvider
    /**
     * Only TRIP_ON_MAP and VEHICLE_ON_MAP map to a genie, while any other type or null gives null
     * and thus no tooltip.
     */
    override fun getGenie(type: SubscriptionPackageType?): Genie? {
        return when (type) {
            SubscriptionPackageType.TRIP_ON_MAP -> Genie.LINE_VIEW_TRIP_ON_MAP
            SubscriptionPackageType.VEHICLE_ON_MAP -> Genie.LINE_VIEW_VEHICLE_ON_MAP
            else -> null
        }
    }
}
