/*
 * Works out the state of the vehicle-on-map subscription package from the user-context and
 * configuration parts and the subscription manager. Checks run in order, and the first one that
 * fails returns INACTIVE. The configured package type must be VEHICLE_ON_MAP, then the
 * version-limited feature flag must equal SUBSCRIPTION. Past both checks, an existing subscription
 * gives activeState(), and otherwise the offer switch picks OFFER or INACTIVE.
 */
package com.cytadex.app.subscription.premium.packages.vom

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

class VehicleOnMapSubscriptionPackage(application: CytadexApplication<*, *, *>, type: SubscriptionPackageType) :
    SubscriptionPackage(application, type) {
    override suspend fun calculateState(): SubscriptionPackageState {
        val appDataManager = application.appDataManager
        val context: ComponentHolder = appDataManager.loadPart("USER_CONTEXT")
        val configuration: AppConfiguration = appDataManager.loadPart("CONFIGURATION")

        val subscriptionPackageType = configuration[ConfigKeys.SUBSCRIPTION_PACKAGE_TYPE]
        // Any other configured package type makes this package INACTIVE before the feature flag is
        // read at all.
        if (subscriptionPackageType != SubscriptionPackageType.VEHICLE_ON_MAP) {
            return SubscriptionPackageState.INACTIVE
        }

        // The context part and the threshold 584 go to limitSubscriptionFeatureFlagToVersion, and
        // its result is then compared like a plain flag value.
        val featureFlagState = FeatureFlag.limitSubscriptionFeatureFlagToVersion(context, configuration, ConfigKeys.IS_TOM_FEATURE_SUPPORTED, 584)
        if (featureFlagState != FeatureFlag.SUBSCRIPTION) {
            return SubscriptionPackageState.INACTIVE
        }

        if (SubscriptionManager.getInstance(application).hasSubscription()) {
            return activeState()
        }

        // This line is reached only when the type and flag checks pass and no subscription exists.
        return if (configuration[ConfigKeys.IS_SUBSCRIPTION_OFFER_ENABLED]) SubscriptionPackageState.OFFER else SubscriptionPackageState.INACTIVE
    }
}
