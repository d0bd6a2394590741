/*
 * Emits whether the app holds coarse or fine location permission, by combining the tracker's two
 * per-permission flows with a constant false.
 */
package com.cytadex.core.location.events

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import analytics.ui.AppPermissionTracker

class GetLocationPermissionChangesStream(private val appPermissionTracker: AppPermissionTracker) {

    /**
     * The combined flow emits only after every source has emitted once, and the constant false
     * never changes the result of the OR.
     */
    operator fun invoke(): Flow<Boolean> = combine(
        appPermissionTracker.permissionFlow(ACCESS_COARSE_LOCATION),
        appPermissionTracker.permissionFlow(ACCESS_FINE_LOCATION),
        flowOf(false),
    ) { isCoarseGranted, isFineGranted, fallback -> isCoarseGranted || isFineGranted || fallback }
}
