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
 * configuration version and location are looked up: the last location any enabled provider of
 * the system knows (none without the location permission); no configuration version is attached.
 */
class AnalyticsRecordFactory(
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO),
) {
    fun createRecord(context: Context, flowKey: AnalyticsFlowKey): AnalyticsRecord {
        val locationManager = context.applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // The record reads both values as possibly missing (null), which these Java providers may
        // return.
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
        return AnalyticsRecord(
            context,
            flowKey,
            scope,
            noConfigVersion as Provider<Long>,
            lastKnownLocation as Provider<Location>,
        )
    }
}
