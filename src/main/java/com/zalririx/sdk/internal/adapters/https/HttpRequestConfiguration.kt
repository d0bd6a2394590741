package com.zalririx.sdk.internal.adapters.https

import com.zalririx.sdk.api.http.AuthorizationStyle

/** The headers sent with every request and how requests authorize the user. */
internal class HttpRequestConfiguration(
    private val headers: Map<String, String>,
    private val authorizationStyle: AuthorizationStyle,
) {
    fun headers(): Map<String, String> = headers

    fun authorizationStyle(): AuthorizationStyle = authorizationStyle
}
