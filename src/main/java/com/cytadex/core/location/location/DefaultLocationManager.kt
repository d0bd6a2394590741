/*
 * Supplies the device's last location and returns null when location permission is not granted.
 * getLastLocation first checks the permission flow. It then asks the fused client, and only if
 * that call throws does it read the cached fixes of the platform's enabled providers, folding them
 * into one best estimate by provider, age, distance and accuracy. Any non-null result is stored in
 * an AtomicReference, and lastKnownLocation reads that reference, so the property stays null until
 * a call finds a location.
 */
package com.cytadex.core.location.location

import android.annotation.SuppressLint
import android.location.Location
import android.location.LocationManager as AndroidLocationManager
import androidlocation.AndroidLocationEngine
import androidlocation.GPS_PRIORITY_TIME_DELTA_MS
import androidlocation.SIGNIFICANT_TIME_DELTA_MS
import com.cytadex.core.location.events.GetLocationPermissionChangesStream
import app.location.LocationClients
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.tasks.await

internal class DefaultLocationManager(
    private val scope: CoroutineScope,
    permissionChangesStream: GetLocationPermissionChangesStream,
    private val fusedLocationEngine: LocationClients,
    private val androidLocationEngine: AndroidLocationEngine,
) : LocationManager {

    /**
     * The stream is built on first use and then reused, and each permission check collects only
     * its first value.
     */
    private val permissionChanges: Flow<Boolean> by lazy { permissionChangesStream() }

    private val lastKnownLocationRef = AtomicReference<Location?>(null)

    @SuppressLint("MissingPermission")
    override suspend fun getLastLocation(): Location? {
        if (!isLocationPermissionGranted()) {
            return null
        }
        // Fall back to the platform providers only when the fused client fails
        val location = runCatching<Location?> {
            fusedLocationEngine.locationClient.lastLocation.await()
        }.getOrElse {
            // The !! throws if the system service is absent, and that exception propagates from
            // getLastLocation because it is not caught here.
            val manager: AndroidLocationManager =
                androidLocationEngine.context.getSystemService(AndroidLocationManager::class.java)!!
            // Only enabled providers are read. When the fused provider is among them, it alone is
            // queried, and providers without a cached fix are dropped.
            val providers: List<String> = manager.getProviders(true)
            (if (providers.contains(AndroidLocationManager.FUSED_PROVIDER)) listOf(AndroidLocationManager.FUSED_PROVIDER) else providers)
                .asSequence()
                .mapNotNull { manager.getLastKnownLocation(it) }
                .fold(null as Location?) { current, newlyReceived ->
                    if (current == null || newlyReceived.provider == AndroidLocationManager.FUSED_PROVIDER) {
                        // The first fix, or any fix from the fused provider, replaces the running
                        // choice outright.
                        return@fold newlyReceived
                    }
                    val isCurrentGps = AndroidLocationManager.GPS_PROVIDER == current.provider
                    val isNewlyReceivedGps = AndroidLocationManager.GPS_PROVIDER == newlyReceived.provider
                    // This value is positive when the incoming fix is newer; for example, times of
                    // 10000 and 4000 give 6000 ms.
                    val timeDelta = newlyReceived.time - current.time

                    val isSignificantlyNewer = timeDelta > SIGNIFICANT_TIME_DELTA_MS
                    val isSignificantlyOlder = timeDelta < -SIGNIFICANT_TIME_DELTA_MS
                    val isNewer = timeDelta > 0

                    // Keep a GPS fix over a non-GPS location that is not recent enough
                    if (isCurrentGps && !isNewlyReceivedGps && timeDelta < GPS_PRIORITY_TIME_DELTA_MS) {
                        return@fold current
                    }

                    // If the new location is significantly newer, use it
                    // because the user has likely moved
                    if (isSignificantlyNewer) {
                        return@fold newlyReceived
                    } else if (isSignificantlyOlder) {
                        // If the new location is significantly older, it must be worse
                        return@fold current
                    }

                    // An incoming fix more than 500 metres away from the current choice wins,
                    // whatever its accuracy.
                    val isFarAway = newlyReceived.distanceTo(current) > 500.0f
                    if (isFarAway) {
                        return@fold newlyReceived
                    }

                    // Accuracy is a radius, so a smaller value is better; for example, 30 minus 50
                    // gives -20, which counts as more accurate.
                    val accuracyDelta: Float = newlyReceived.accuracy - current.accuracy
                    val isLessAccurate = accuracyDelta > 0
                    val isMoreAccurate = accuracyDelta < 0
                    val isSignificantlyLessAccurate = accuracyDelta > 200

                    val isFromSameProvider = newlyReceived.provider == current.provider

                    when {
                        // Determine location quality using a combination of timeliness and accuracy
                        isMoreAccurate -> newlyReceived
                        // A newer fix wins at equal or better accuracy. A newer fix from the same
                        // provider still wins when it is worse by at most 200 metres.
                        isNewer && !isLessAccurate -> newlyReceived
                        isNewer && !isSignificantlyLessAccurate && isFromSameProvider -> newlyReceived
                        else -> current
                    }
                }
        }
        // A null result leaves the previously stored location in place.
        if (location != null) {
            lastKnownLocationRef.set(location)
        }
        return location
    }

    suspend fun isLocationPermissionGranted(): Boolean {
        // A flow that completes without emitting gives null here, which counts as not granted.
        return permissionChanges.firstOrNull() == true
    }

    override val lastKnownLocation: Location?
        get() = lastKnownLocationRef.get()
}
