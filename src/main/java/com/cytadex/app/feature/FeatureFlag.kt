/*
 * Three-state feature flag read from configuration, where SUBSCRIPTION means access depends on a
 * subscription package's state.
 */
package com.cytadex.app.feature

import config.AppConfiguration
import app.resources4.ComponentHolder
import app.util3.VersionInfo

enum class FeatureFlag {
    OFF,
    ON,
    SUBSCRIPTION;

    companion object {
        // Builds older than limitToVersion get subscription features turned on.
        @JvmStatic
        fun limitSubscriptionFeatureFlagToVersion(
            userContext: ComponentHolder,
            conf: AppConfiguration,
            key: AppConfiguration.Key<FeatureFlag>,
            limitToVersion: Int?,
        ): FeatureFlag? {
            val usable = conf.getUsable(key)

            val currentVersion = VersionInfo.parse(userContext.component.appVersion)
            // The override applies only when the app version parses and a limit is given. For
            // example, with limit 500 and a SUBSCRIPTION flag, build 480 gets ON while build 500
            // keeps SUBSCRIPTION.
            if (currentVersion != null && limitToVersion != null) {
                if (usable == SUBSCRIPTION && currentVersion.build < limitToVersion) {
                    return ON
                }
            }

            return usable
        }
    }
}
