/*
 * A stop-based quick action that reports itself disabled and returns no genie for any subscription
 * type, so deactivating its button never shows a tooltip.
 */
package com.cytadex.app.actions.tripOnMap

import com.cytadex.app.subscription.premium.packages.SubscriptionPackageType
import com.cytadex.genies.Genie

class LineScheduleQuickAction : TripOnMapQuickActionBase() {

    private val stopProvider = TransitStopDataProvider(::requireStop)

    override fun getSource() = "line_schedule_quick_action"

    override fun getDataProvider() = stopProvider

    override fun getGenie(type: SubscriptionPackageType?): Genie? = null

    override fun isEnabled(): Boolean = false
}
