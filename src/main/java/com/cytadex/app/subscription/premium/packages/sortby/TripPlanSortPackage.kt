/*
 * Resolves the trip plan sort package state from configuration and the user's subscription alone.
 * The when branches run in order: a flag other than SUBSCRIPTION gives INACTIVE, a subscriber gets
 * activeState(), and otherwise the offers switch decides.
 */
package com.cytadex.app.subscription.premium.packages.sortby

import config.AppConfiguration
import com.cytadex.CytadexApplication
import com.cytadex.app.feature.FeatureFlag
import com.cytadex.app.subscription.premium.packages.SubscriptionPackage
import com.cytadex.app.subscription.premium.packages.SubscriptionPackageState
import com.cytadex.app.subscription.premium.packages.SubscriptionPackageType
import com.cytadex.commons.appdata.loadPart
import app.converters.ConfigKeys
import app.subscriptions.SubscriptionManager

class TripPlanSortPackage(application: CytadexApplication<*, *, *>, type: SubscriptionPackageType) :
    SubscriptionPackage(application, type) {
    override suspend fun calculateState(): SubscriptionPackageState? {
        val config: AppConfiguration = application.appDataManager.loadPart("CONFIGURATION")
        return when {
            config[ConfigKeys.TRIP_PLAN_SORT_FEATURE_FLAG] != FeatureFlag.SUBSCRIPTION -> SubscriptionPackageState.INACTIVE
            SubscriptionManager.getInstance(application).hasSubscription() -> activeState()
            else -> {
                // For a non-subscriber, OFFER appears only when subscription offers are enabled,
                // otherwise the package stays INACTIVE exactly as if the flag were off.
                if (config[ConfigKeys.SUBSCRIPTION_OFFERS_ENABLED]) {
                    SubscriptionPackageState.OFFER
                } else {
                    SubscriptionPackageState.INACTIVE
                }
            }
        }
    }
}
