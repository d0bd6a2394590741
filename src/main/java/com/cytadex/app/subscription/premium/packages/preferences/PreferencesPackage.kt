/*
 * Derives the preferences package state from the stored CONFIGURATION part: the subscription
 * feature flag gates everything, then a held subscription gives the active state, then an enabled
 * offer gives OFFER, and anything else stays INACTIVE.
 */
package com.cytadex.app.subscription.premium.packages.preferences

import com.cytadex.CytadexApplication
import com.cytadex.app.feature.FeatureFlag
import com.cytadex.app.subscription.premium.packages.SubscriptionPackage
import com.cytadex.app.subscription.premium.packages.SubscriptionPackageState
import com.cytadex.app.subscription.premium.packages.SubscriptionPackageType
import com.cytadex.commons.appdata.loadPart
import app.converters.ConfigKeys
import config.AppConfiguration
import app.subscriptions.SubscriptionManager

class PreferencesPackage(application: CytadexApplication<*, *, *>, type: SubscriptionPackageType) : SubscriptionPackage(application, type) {
    override suspend fun calculateState(): SubscriptionPackageState {
        val appConfiguration: AppConfiguration = application.appDataManager.loadPart("CONFIGURATION")
        // This check comes first, so when the flag is not SUBSCRIPTION the package is INACTIVE
        // even for a subscriber or with the offer enabled.
        if (appConfiguration.get(ConfigKeys.SUBSCRIPTION_FEATURE_FLAG) != FeatureFlag.SUBSCRIPTION) return SubscriptionPackageState.INACTIVE
        if (SubscriptionManager.getInstance(application).hasSubscription()) return activeState()
        if (appConfiguration[ConfigKeys.OFFER_ENABLED]) return SubscriptionPackageState.OFFER
        return SubscriptionPackageState.INACTIVE
    }
}
