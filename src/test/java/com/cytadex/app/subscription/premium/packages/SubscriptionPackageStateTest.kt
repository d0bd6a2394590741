/*
 * Checks how the traffic and vehicle-on-map packages compute their state. Before each check, given
 * swaps in new loaders for the CONFIGURATION and USER_CONTEXT parts and stores or removes the
 * subscribed sku. stateOf then drives calculateState to completion while running the main looper.
 * The cases go from a feature flag, an offer flag, a subscription, an app version and a package
 * type to OFFER, ACTIVE or INACTIVE.
 */
package com.cytadex.app.subscription.premium.packages

import android.content.Context
import android.os.Looper
import app.resources4.ComponentHolder
import app.subscriptions.SubscriptionManager
import com.cytadex.CytadexApplication
import com.cytadex.app.subscription.premium.packages.traffic.TrafficOnMapSubscriptionPackage
import com.cytadex.app.subscription.premium.packages.vom.VehicleOnMapSubscriptionPackage
import com.cytadex.commons.appdata.AppDataManager
import com.cytadex.commons.appdata.AppDataPartLoader
import com.cytadex.network.model.ServerId
import config.AppConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import user.UserInfo

/** The traffic and vehicle-on-map packages working out their state from the configuration and subscription. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionPackageStateTest {

    /**
     * A getter, so each use reads the application Robolectric set up for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as CytadexApplication<*, *, *>

    /**
     * Invalidating the parts first discards anything already loaded, so the next read goes through
     * the loaders installed just below.
     */
    private fun given(config: Map<String, String>, appVersion: String = "5.200.0.900", subscribed: Boolean = false) {
        app.appDataManager.invalidatePart("CONFIGURATION")
        app.appDataManager.invalidatePart("USER_CONTEXT")
        app.appDataManager.parts["CONFIGURATION"] = object : AppDataPartLoader<AppConfiguration>() {
            override fun loadLocal(context: Context, storage: AppDataManager, part: String) = AppConfiguration(config)
        }
        app.appDataManager.parts["USER_CONTEXT"] = object : AppDataPartLoader<ComponentHolder>() {
            override fun loadLocal(context: Context, storage: AppDataManager, part: String) =
                ComponentHolder(UserInfo("u", 1, ServerId(1), appVersion))
        }
        // The manager is a process-wide singleton, so its own context holds the stored skus.
        val skus = SubscriptionManager.getInstance(app).appContext.getSharedPreferences("subscriptions_manager", 0).edit()
        (if (subscribed) skus.putStringSet("subscribed_skus", setOf("plus_monthly")) else skus.remove("subscribed_skus")).commit()
    }

    /**
     * The Unconfined dispatcher runs calculateState on this thread until it first suspends. The
     * loop then idles the main looper up to 1000 times, 5 ms apart (about 5 s). getCompleted
     * throws IllegalStateException if the result is still unfinished after that.
     */
    private fun stateOf(pkg: SubscriptionPackage): SubscriptionPackageState? {
        val result = CoroutineScope(Dispatchers.Unconfined).async { pkg.calculateState() }
        for (i in 0 until 1000) {
            if (result.isCompleted) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return result.getCompleted()
    }

    @Test
    fun trafficOnMapIsOfferedOnlyBehindTheSubscriptionFlag() {
        val traffic = TrafficOnMapSubscriptionPackage(app, SubscriptionPackageType.TRAFFIC_ON_MAP)
        // Flag ON means the traffic package shows as INACTIVE even with a subscription; only the
        // SUBSCRIPTION value leads to OFFER or ACTIVE below.
        given(mapOf("TRAFFIC_FEATURE_FLAG" to "ON", "IS_SUBSCRIPTION_OFFER_ENABLED" to "1"), subscribed = true)
        assertEquals(SubscriptionPackageState.INACTIVE, stateOf(traffic))
        given(mapOf("TRAFFIC_FEATURE_FLAG" to "SUBSCRIPTION", "IS_SUBSCRIPTION_OFFER_ENABLED" to "1"))
        assertEquals(SubscriptionPackageState.OFFER, stateOf(traffic))
        // With the offer flag missing and no subscription, there is no offer.
        given(mapOf("TRAFFIC_FEATURE_FLAG" to "SUBSCRIPTION"))
        assertEquals(SubscriptionPackageState.INACTIVE, stateOf(traffic))
        given(mapOf("TRAFFIC_FEATURE_FLAG" to "SUBSCRIPTION"), subscribed = true)
        assertEquals(SubscriptionPackageState.ACTIVE, stateOf(traffic))
    }

    @Test
    fun vehicleOnMapIsFreeOnBuildsOlderThan584() {
        val vom = VehicleOnMapSubscriptionPackage(app, SubscriptionPackageType.VEHICLE_ON_MAP)
        val config = mapOf("SUBSCRIPTION_PACKAGE_TYPE" to "VEHICLE_ON_MAP", "IS_TOM_FEATURE_SUPPORTED" to "SUBSCRIPTION",
            "IS_SUBSCRIPTION_OFFER_ENABLED" to "1")
        // Build 583 and below counts as INACTIVE; 584 reaches OFFER with the same configuration.
        given(config, appVersion = "5.100.0.583")
        assertEquals(SubscriptionPackageState.INACTIVE, stateOf(vom))
        given(config, appVersion = "5.100.0.584")
        assertEquals(SubscriptionPackageState.OFFER, stateOf(vom))
        // Adding a pair whose key is already in the map replaces that value, so here only the
        // package type changes, and a subscriber still sees INACTIVE.
        given(config + ("SUBSCRIPTION_PACKAGE_TYPE" to "TRIP_ON_MAP"), subscribed = true)
        assertEquals(SubscriptionPackageState.INACTIVE, stateOf(vom))
    }
}
