package com.zalririx.sdk.api

import android.content.Context
import com.zalririx.sdk.api.http.AuthorizationStyle
import com.zalririx.sdk.api.http.PlainAuthorizationStyle
import com.zalririx.sdk.internal.SdkFactory
import com.zalririx.sdk.internal.adapters.preferences.AndroidPreferencesProvider
import com.zalririx.sdk.internal.domains.AppDomain
import com.zalririx.sdk.internal.domains.AppName
import com.zalririx.sdk.internal.domains.CustomHeaders
import com.zalririx.sdk.internal.domains.ZalririxSdkParameters
import com.zalririx.sdk.internal.services.tracking.SharedPreferencesProvider

/**
 * A builder for the Zalririx SDK.
 *
 * @param context The Android application context
 * @param apiBaseUrl The base url to override
 * @param appDomain The AppDomain being used
 * @param appName The name of the host app
 * @param authorizationStyle: Defines how the access token should authenticate the user
 * @param sharedPreferencesProvider The Android SharedPreferences provider
 * @param quickStartStationLookup Whether quick start station lookup is enabled
 */
public data class ZalririxSdkBuilder(
    private var context: Context? = null,
    private var appDomain: AppDomain? = null,
    private var appName: AppName? = null,
    private var apiBaseUrl: ApiBaseUrl? = null,
    private var authorizationStyle: AuthorizationStyle = PlainAuthorizationStyle(),
    private var customHeaders: CustomHeaders? = null,
    private var sharedPreferencesProvider: SharedPreferencesProvider,
    private var quickStartStationLookup: Boolean = true,
) {

    /**
     * @param appName The name of the host app
     */
    public fun appName(appName: AppName) {
        // These setters return Unit, so they cannot be chained. They are meant for use inside the
        // zalririxSdkBuilder init closure.
        this.appName = appName
    }

    /**
     * @param apiBaseUrl The base url to override
     */
    public fun apiBaseUrl(apiBaseUrl: ApiBaseUrl) {
        this.apiBaseUrl = apiBaseUrl
    }

    /**
     * @param appDomain The AppDomain being used
     */
    public fun appDomain(appDomain: AppDomain) {
        this.appDomain = appDomain
    }

    /**
     * Defines which authorization style to use
     *
     * @param authorizationStyle: Defines how the access tokens should authenticate the user.
     */
    public fun authorizationStyle(authorizationStyle: AuthorizationStyle) {
        this.authorizationStyle = authorizationStyle
    }

    /**
     * @param context The Android application context
     */
    public fun context(context: Context) {
        this.context = context
    }

    /**
     * @param quickStartStationLookup Whether quick start station lookup is enabled
     */
    public fun quickStartStationLookup(quickStartStationLookup: Boolean) {
        this.quickStartStationLookup = quickStartStationLookup
    }

    /**
     * Builds the SDK.
     *
     * @throws IllegalStateException if the app domain, the app name or the context is missing
     */
    public fun build(): ZalririxSdk {
        // The checks run in the order domain, name, context, so the exception names the first of
        // these that is missing.
        val validatedAppDomain = appDomain
            ?: throw IllegalStateException("Missing App Domain")

        val validatedAppName = appName
            ?: throw IllegalStateException("Missing App Name")

        // Falls back to the default base URL when no override is set.
        val validatedBaseUrl = apiBaseUrl?.url?.toString() ?: "https://api.ticketing.example/"

        // Null custom headers become an empty map, so the parameters never hold null headers.
        val zalririxSDKParameters = ZalririxSdkParameters(
            validatedAppDomain,
            validatedAppName,
            validatedBaseUrl,
            customHeaders?.customHeaders?.toMap() ?: emptyMap(),
            authorizationStyle,
            quickStartStationLookup,
        )

        // Checked only after the parameters are assembled, so a missing context is reported only
        // once the domain and name are present.
        val validatedContext = this.context ?: throw IllegalStateException("Missing context")

        return SdkFactory.create(validatedContext, zalririxSDKParameters)
    }

    /**
     * An empty companion still lets callers add extension functions on
     * ZalririxSdkBuilder.Companion.
     */
    public companion object
}

/**
 * Initiates a new [ZalririxSdkBuilder] object.
 *
 * @param context The Android application context.
 * @param init Allows the use of an initializer closure with the [ZalririxSdkBuilder] object.
 */
public fun zalririxSdkBuilder(
    context: Context,
    init: ZalririxSdkBuilder.() -> Unit
): ZalririxSdkBuilder {
    val builder = ZalririxSdkBuilder(
        context = context,
        sharedPreferencesProvider = AndroidPreferencesProvider(context),
    )
    // Runs after the context and preferences provider are set, so the closure may override them.
    // build() is not called here.
    builder.init()
    return builder
}
