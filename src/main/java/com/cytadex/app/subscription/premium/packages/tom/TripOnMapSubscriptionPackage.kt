/*
 * Computes the trip-on-map package state from configuration, the user context part and the
 * subscription status. Both parts are loaded up front, then the when checks, in order, the
 * configured package type, the version-limited feature flag, the subscription and finally the
 * offers switch.
 */
package com.cytadex.app.subscription.premium.packages.tom

import config.AppConfiguration
import com.cytadex.CytadexApplication
import com.cytadex.app.feature.FeatureFlag
import com.cytadex.app.subscription.premium.packages.SubscriptionPackage
import com.cytadex.app.subscription.premium.packages.SubscriptionPackageState
import com.cytadex.app.subscription.premium.packages.SubscriptionPackageType
import com.cytadex.commons.appdata.loadPart
import app.converters.ConfigKeys
import app.subscriptions.SubscriptionManager
import app.resources4.ComponentHolder

class TripOnMapSubscriptionPackage(application: CytadexApplication<*, *, *>, type: SubscriptionPackageType) :
    SubscriptionPackage(application, type) {
    override suspend fun calculateState(): SubscriptionPackageState? {
        val appDataManager = application.appDataManager
        val resolver: ComponentHolder = appDataManager.loadPart("USER_CONTEXT")
        val config: AppConfiguration = appDataManager.loadPart("CONFIGURATION")
        // Two gates must both pass before subscription matters: the configured package type must
        // equal TRIP_ON_MAP and the flag returned by limitSubscriptionFeatureFlagToVersion for
        // this user context must be SUBSCRIPTION.
        return when {
            (config[ConfigKeys.TOM_SUBSCRIPTION_PACKAGE_TYPE] != SubscriptionPackageType.TRIP_ON_MAP) -> SubscriptionPackageState.INACTIVE
            (FeatureFlag.limitSubscriptionFeatureFlagToVersion(resolver, config, ConfigKeys.IS_TOM_FEATURE_SUPPORTED, null) != FeatureFlag.SUBSCRIPTION) -> SubscriptionPackageState.INACTIVE
            SubscriptionManager.getInstance(application).hasSubscription() -> activeState()
            else -> {
                // A non-subscriber sees OFFER only when offers are enabled, otherwise INACTIVE.
                if (config[ConfigKeys.SUBSCRIPTION_OFFERS_ENABLED]) {
                    SubscriptionPackageState.OFFER
                } else {
                    SubscriptionPackageState.INACTIVE
                }
            }
        }
    }
}
