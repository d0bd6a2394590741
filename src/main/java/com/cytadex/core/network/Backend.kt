/*
 * Enumerates the remote backends, with each constant fixing the base URL of one service.
 */
package com.cytadex.core.network

/**
 * Every base URL ends with a slash, so relative paths resolve beneath it rather than replacing its
 * last segment.
 */
enum class Backend(

    val baseUrl: String,
) {
    APP_SERVER(
        baseUrl = "https://app5.service.example/services-app/services/",
    ),
    APP_SECURED_SERVER(
        baseUrl = "https://app4.service.example/services-app/services/",
    ),
    CDN_SERVER(
        baseUrl = "https://app4cdn.service.example/services-app/services/",
    ),
    CDN_RESOURCES(
        baseUrl = "https://static.service.example/v4/",
    ),
    OFFLINE_RESOURCES(
        baseUrl = "https://static.service.example/offlineData/",
    ),
    TVM(
        baseUrl = "https://anonymousstream.service.example/",
    ),
    SDK(
        baseUrl = "https://sdk.service.example/services-app/services/",
    ),
}
