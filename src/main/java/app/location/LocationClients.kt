/*
 * Bundles the fused location client, the settings client and an executor into one object passed as
 * a single dependency.
 */
package app.location

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.SettingsClient
import java.util.concurrent.Executor

internal class LocationClients(
    val locationClient: FusedLocationProviderClient,
    val settingsClient: SettingsClient,
    val executor: Executor
)
