package com.cytadex.app.feature.freemium

import android.content.Context
import app.converters.ConfigKeys
import com.cytadex.app.subscription.premium.packages.SubscriptionPackageType
import config.AppConfiguration

/**
 * The used count lives per type in private preferences, and the allowed maximum comes from
 * AppConfiguration.
 */
object FreemiumTries {

    /** SharedPreferences file holding the used tries count per package type. */
    private val prefsName = "com_cytadex_freemium"

    /**
     * key names the preference holding the used count, and maxTries is the configuration key for
     * the limit.
     */
    class TrialConfig(val key: String, val maxTries: AppConfiguration.Key<Int>)

    // Preference key and max tries configuration key for each package type
    @JvmField
    val triesConfigs = mapOf(
        SubscriptionPackageType.TRIP_ON_MAP to TrialConfig("trip_on_map", ConfigKeys.TRIP_ON_MAP_MAX_FREE_TRIES),
        SubscriptionPackageType.VEHICLE_ON_MAP to TrialConfig("vehicle_on_map", ConfigKeys.VEHICLE_ON_MAP_MAX_FREE_TRIES),
        SubscriptionPackageType.COMPARE_ON_MAP to TrialConfig("compare_on_map", ConfigKeys.COMPARE_ON_MAP_MAX_FREE_TRIES),
        SubscriptionPackageType.TRIP_NOTIFICATIONS to TrialConfig("trip_notifications", ConfigKeys.TRIP_NOTIFICATIONS_MAX_FREE_TRIES),
        SubscriptionPackageType.TRAFFIC_ON_MAP to TrialConfig("traffic_on_map", ConfigKeys.TRAFFIC_ON_MAP_MAX_FREE_TRIES),
    )

    /** Returns the number of times the free try has been used for [packageType]. */
    @JvmStatic
    fun getUsedTries(context: Context, packageType: SubscriptionPackageType): Int {
        /**
         * An unconfigured type counts as never used, and a missing preference also reads as 0.
         */
        val config = triesConfigs[packageType] ?: return 0
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getInt(config.key, 0)
    }

    /** Returns the max allowed tries for [packageType] from config, or 0 for a package type without free tries. */
    @JvmStatic
    fun getMaxTries(conf: AppConfiguration, packageType: SubscriptionPackageType): Int {
        // The elvis return exits with 0 before any configuration lookup when the type has no
        // TrialConfig.
        return conf[triesConfigs[packageType]?.maxTries ?: return 0]
    }

    /** Returns how many tries remain for [packageType], never less than 0. */
    @JvmStatic
    fun getRemainingTries(context: Context, conf: AppConfiguration, packageType: SubscriptionPackageType): Int {
        // For example, max 3 and used 1 gives 2, while max 3 and used 5 gives -2, clamped to 0.
        return (getMaxTries(conf, packageType) - getUsedTries(context, packageType)).coerceAtLeast(0)
    }
}
