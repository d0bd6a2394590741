/*
 * Configures the itinerary-view trip-on-map quick action: it is always enabled, reports a fixed
 * source string, builds its snapshot through a stop-legs provider that reads the active itinerary,
 * and picks a genie per subscription package.
 */
package com.cytadex.app.actions.tripOnMap

import com.cytadex.app.subscription.premium.packages.SubscriptionPackageType
import com.cytadex.genies.Genie
import com.cytadex.itinerary.model.Itinerary

class TripOnMapQuickAction : TripOnMapQuickActionBase() {

    override fun isEnabled(): Boolean = true

    override fun getSource(): String = "itinerary_view_quick_action"

    private val provider: TripOnMapItemProvider<Itinerary> = TripOnMapStopLegsProvider(::getActiveData)

    override fun getDataProvider(): TripOnMapItemProvider<Itinerary> = provider

    /**
     * Null or any other package type gives no genie.
     */
    override fun getGenie(type: SubscriptionPackageType?): Genie? {
        return when (type) {
            SubscriptionPackageType.TRIP_ON_MAP -> Genie.ITINERARY_VIEW_TRIP_ON_MAP
            SubscriptionPackageType.VEHICLE_ON_MAP -> Genie.ITINERARY_VIEW_VEHICLE_ON_MAP
            else -> null
        }
    }
}
