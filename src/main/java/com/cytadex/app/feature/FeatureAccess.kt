/*
 * Decides whether a flag-controlled feature may be used: Allowed, Disallowed, or a popup that must
 * be shown first. The flag is resolved through the version limit, then OFF and ON answer directly.
 * SUBSCRIPTION looks up the package's state in the app components. For VEHICLE_ON_MAP, a recent
 * unlock time read from shared preferences grants access before that state is checked.
 */
package com.cytadex.app.feature

import app.converters.ConfigKeys
import com.cytadex.app.feature.freemium.FreemiumTries
import com.cytadex.app.subscription.premium.packages.SubscriptionPackageState
import com.cytadex.app.subscription.premium.packages.SubscriptionPackageType
import config.AppConfiguration
import java.util.concurrent.TimeUnit
import app.subscription.freemium.FreemiumPresenter
import app.subscription.freemium.CytadexPlusPopup
import app.premium.AppComponents
import unlock.UnlockFeatureManager
import app.resources4.ComponentHolder

class FeatureAccess(
    val userContext: ComponentHolder,
    val conf: AppConfiguration,
    val key: AppConfiguration.Key<FeatureFlag>,
    val packageType: SubscriptionPackageType?,
    val version: Int?,
    val source: String,
) {
    fun evaluate(): FeatureAccessResult {
        // A null flag from configuration counts as Disallowed.
        val flag = FeatureFlag.limitSubscriptionFeatureFlagToVersion(userContext, conf, key, version)
            ?: return FeatureAccessResult.Disallowed

        return when (flag) {
            FeatureFlag.OFF -> FeatureAccessResult.Disallowed
            FeatureFlag.ON -> FeatureAccessResult.Allowed
            FeatureFlag.SUBSCRIPTION -> {
                // A SUBSCRIPTION flag without a package type can never be satisfied, so it is
                // Disallowed.
                val packageType = packageType ?: return FeatureAccessResult.Disallowed
                val unlockFeatureManager = UnlockFeatureManager.FACTORY.get()

                when (packageType) {
                    SubscriptionPackageType.VEHICLE_ON_MAP -> {
                        val lastUnlockTime = unlockFeatureManager.unlockTime.read(
                            unlockFeatureManager.context.getSharedPreferences("unlock_feature_manager", 0)
                        )

                        // For example, a configured value of 30 gives 1,800,000 ms, so an unlock
                        // 10 minutes ago returns Allowed.
                        val exposure = TimeUnit.MINUTES.toMillis(
                            conf.getUsable(ConfigKeys.VEHICLE_ON_MAP_UNLOCK_MINUTES).toLong()
                        )

                        // A recent unlock keeps the feature available for the configured minutes.
                        if (System.currentTimeMillis() - lastUnlockTime!! <= exposure) {
                            return FeatureAccessResult.Allowed
                        }
                    }

                    else -> {
                        /* ignore */
                    }
                }

                val appComponents = AppComponents.FACTORY.get()

                // A package type absent from the current state map is Disallowed.
                val sp = appComponents.state.value[packageType] ?: return FeatureAccessResult.Disallowed

                // A missing state is treated as INACTIVE.
                when (sp.stateData.get() ?: SubscriptionPackageState.INACTIVE) {
                    SubscriptionPackageState.INACTIVE -> FeatureAccessResult.Disallowed
                    SubscriptionPackageState.OFFER -> {
                        val maxTries = FreemiumTries.getMaxTries(conf, packageType)

                        // With freemium tries configured (maxTries above 0) the freemium presenter
                        // is offered. With 0 tries the paid popup is offered instead.
                        val popup = if (maxTries > 0) {
                            FreemiumPresenter(conf, packageType, source)
                        } else {
                            CytadexPlusPopup(packageType, source)
                        }

                        return FeatureAccessResult.ResolutionRequired(resolution = popup)
                    }
                    // A purchase still awaiting activation already grants access.
                    SubscriptionPackageState.PENDING_ACTIVATION -> FeatureAccessResult.Allowed
                    SubscriptionPackageState.ACTIVE -> FeatureAccessResult.Allowed
                }
            }
        }
    }

}
