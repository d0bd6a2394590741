package com.cytadex.core.common.util

import android.content.Context
import android.location.LocationManager

/**
 * Verify if any one from the given [providers] is enabled
 * return true if any one is enabled. false otherwise.
 */
fun Context.isAnyProviderEnabled(vararg providers: String): Boolean {
    // getProviders(true) lists only enabled providers.
    val enabledProviders = (getSystemService(Context.LOCATION_SERVICE) as LocationManager).getProviders(true)
    // With no providers given, the result is false.
    for (provider in providers) {
        if (enabledProviders.contains(provider)) {
            return true
        }
    }
    return false
}
