/*
 * Works out the state of the traffic-on-map subscription package from the configuration part and
 * the subscription manager. Checks run in order: the traffic feature flag must equal SUBSCRIPTION.
 * Then an existing subscription gives activeState(). Otherwise the offer switch picks OFFER or
 * INACTIVE.
 */
package com.cytadex.app.subscription.premium.packages.traffic

import config.AppConfiguration
import com.cytadex.CytadexApplication
import com.cytadex.app.feature.FeatureFlag
import com.cytadex.app.subscription.premium.packages.SubscriptionPackage
import com.cytadex.app.subscription.premium.packages.SubscriptionPackageState
import com.cytadex.app.subscription.premium.packages.SubscriptionPackageType
import com.cytadex.commons.appdata.loadPart
import app.converters.ConfigKeys
import app.subscriptions.SubscriptionManager

class TrafficOnMapSubscriptionPackage(application: CytadexApplication<*, *, *>, type: SubscriptionPackageType) :
    SubscriptionPackage(application, type) {
    override suspend fun calculateState(): SubscriptionPackageState {
        val appConfiguration: AppConfiguration = application.appDataManager.loadPart("CONFIGURATION")
        val mapFeatureFlags = appConfiguration[ConfigKeys.TRAFFIC_FEATURE_FLAG]
        // Any flag value other than SUBSCRIPTION returns INACTIVE here, and the subscription
        // manager is never asked.
        if (mapFeatureFlags != FeatureFlag.SUBSCRIPTION) {
            return SubscriptionPackageState.INACTIVE
        }

        if (SubscriptionManager.getInstance(application).hasSubscription()) {
            return activeState()
        }

        // This line is reached only when the flag is SUBSCRIPTION and no subscription exists.
        return if (appConfiguration[ConfigKeys.IS_SUBSCRIPTION_OFFER_ENABLED]) SubscriptionPackageState.OFFER else SubscriptionPackageState.INACTIVE
    }
}
