package com.zalririx.sdk.internal.domains

import com.zalririx.sdk.api.http.AuthorizationStyle

/**
 * What the host app configures the SDK with: its domain and name, the server the SDK talks to, the
 * headers sent with every request, how users are authorized and whether station lookup starts at
 * once.
 */
data class ZalririxSdkParameters(
    val appDomain: AppDomain,
    val appName: AppName,
    val zalririxServerUrl: String,
    val customHeaders: Map<String, String>,
    val authorizationStyle: AuthorizationStyle,
    val quickStartStationLookup: Boolean,
)
