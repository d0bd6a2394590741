package com.zalririx.sdk.api

import android.content.Context
import com.zalririx.sdk.internal.adapters.preferences.AndroidPreferencesProvider
import com.zalririx.sdk.internal.utils.AuthTokenPreferences
import com.zalririx.sdk.internal.utils.TripPlanPreferencesEvent

/**
 * Whether the SDK should use the access token authorization style.
 *
 * True when [TripPlanPreferencesEvent] holds a value and [AuthTokenPreferences] holds none.
 */
internal fun Context.useAccessTokenAuthStyle(): Boolean {
    val preferencesProvider = AndroidPreferencesProvider(this)
    val tripPlanPreferences =
        TripPlanPreferencesEvent(preferencesProvider)
    val authTokenPreferences = AuthTokenPreferences(preferencesProvider)

    // Both values are read from storage on every call, through the same preferences provider.
    // Nothing is cached.
    val hasTripPlanValue = tripPlanPreferences.load() != null
    val hasAuthTokenValue = authTokenPreferences.load() != null
    return hasTripPlanValue && !hasAuthTokenValue
}
