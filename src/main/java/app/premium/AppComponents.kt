/*
 * Holds the premium subscription packages for one application and keeps their state current.
 * Building the map is deferred until first read, when four packages are created, a refresh of each
 * is started and a broadcast receiver is registered. That receiver repeats the refresh whenever an
 * app-data-loaded broadcast names the CONFIGURATION or USER_CONTEXT part. Every refresh runs in
 * its own coroutine on the IO dispatcher, so reading the map never waits for states, and Factory
 * hands ArgSingletonHolder the constructor call for a given application.
 */
package app.premium

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.util3.ArgSingletonHolder
import com.cytadex.CytadexApplication
import com.cytadex.app.subscription.premium.packages.SubscriptionPackage
import com.cytadex.app.subscription.premium.packages.SubscriptionPackageType
import com.cytadex.app.subscription.premium.packages.safety.SafeRideSubscriptionPackage
import com.cytadex.app.subscription.premium.packages.tom.TripOnMapSubscriptionPackage
import com.cytadex.app.subscription.premium.packages.traffic.TrafficOnMapSubscriptionPackage
import com.cytadex.app.subscription.premium.packages.vom.VehicleOnMapSubscriptionPackage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import logging.Logger

class AppComponents(
    @JvmField val application: CytadexApplication<*, *, *>,
) {

    /**
     * SupervisorJob keeps one failed coroutine from cancelling the scope or its sibling refreshes.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * The premium subscription's packages by type. Each package's state is worked out when the
     * map is first read and again whenever the configuration or the user context loads; until then
     * it is not known.
     */
    @JvmField
    val state = lazy {
        val packages = mapOf<SubscriptionPackageType, SubscriptionPackage>(
            SubscriptionPackageType.SAFE_RIDE to SafeRideSubscriptionPackage(application, SubscriptionPackageType.SAFE_RIDE),
            SubscriptionPackageType.TRAFFIC_ON_MAP to TrafficOnMapSubscriptionPackage(application, SubscriptionPackageType.TRAFFIC_ON_MAP),
            SubscriptionPackageType.TRIP_ON_MAP to TripOnMapSubscriptionPackage(application, SubscriptionPackageType.TRIP_ON_MAP),
            SubscriptionPackageType.VEHICLE_ON_MAP to VehicleOnMapSubscriptionPackage(application, SubscriptionPackageType.VEHICLE_ON_MAP),
        )
        // The first refresh is only launched here, so a caller can receive the map before any
        // package state has been computed.
        refresh(packages.values)
        CytadexApplication.registerAppDataLoadedReceiver(application, object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // A broadcast naming any other part, or carrying no part extra at all, is ignored.
                if (intent.getStringExtra("part") in setOf("CONFIGURATION", "USER_CONTEXT")) refresh(packages.values)
            }
        })
        packages
    }

    private fun refresh(packages: Collection<SubscriptionPackage>) {
        for (subscriptionPackage in packages) {
            // One coroutine per package, so refreshes run concurrently and a slow package does not
            // hold up the rest.
            scope.launch {
                try {
                    subscriptionPackage.refreshState()
                } catch (e: Exception) {
                    // A failure is logged with the package's type and then swallowed, so it never
                    // reaches the broadcast receiver or the caller.
                    Logger.error("AppComponents", e, "Failed to calculate %s state", subscriptionPackage.type)
                }
            }
        }
    }

    companion object {
        @JvmField
        val FACTORY = Factory()
    }

    class Factory : ArgSingletonHolder<AppComponents, CytadexApplication<*, *, *>>() {
        /**
         * Builds a new instance for the given application; whether it is reused is left to
         * ArgSingletonHolder.
         */
        override fun create(arg: CytadexApplication<*, *, *>): AppComponents = AppComponents(arg)
    }
}
