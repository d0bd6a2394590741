package com.cytadex.core.analytics.model

import android.content.Context
import android.location.Location
import android.location.LocationManager
import dagger.internal.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Creates the [AnalyticsRecord] of a flow. Every record shares the factory's scope, where its
 * configuration version and location are looked up.
 */
class AnalyticsRecordFactory(
    private val scope: CoroutineScope,
    private val configVersionProvider: Provider<Long>,
    private val locationProvider: Provider<Location>,
) {
    fun createRecord(context: Context, flowKey: AnalyticsFlowKey): AnalyticsRecord =
        AnalyticsRecord(context, flowKey, scope, configVersionProvider, locationProvider)

    companion object {
        /**
         * The factory of the app: records get the last location any provider of the system knows
         * (none without the location permission); no configuration version is attached.
         */
        @JvmStatic
        fun create(context: Context): AnalyticsRecordFactory {
            val locationManager = context.applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // The record reads both values as possibly missing (null), which these Java
            // providers may return.
            val noConfigVersion = Provider<Long?> { null }
            val lastKnownLocation = Provider<Location?> {
                try {
                    locationManager.getProviders(true)
                        .mapNotNull { locationManager.getLastKnownLocation(it) }
                        .maxByOrNull { it.time }
                } catch (e: SecurityException) {
                    null
                }
            }
            @Suppress("UNCHECKED_CAST")
            return AnalyticsRecordFactory(
                CoroutineScope(SupervisorJob() + Dispatchers.IO),
                noConfigVersion as Provider<Long>,
                lastKnownLocation as Provider<Location>,
            )
        }
    }
}
