/*
 * Builds a URL-and-headers request template from a resource path plus optional query parameters
 * and app headers. The credentialed variant suspends, so it needs a coroutine.
 */
package com.zalririx.sdk.api.services.http

interface ZalririxApiRequestBuilder {
    fun build(
        path: ResourcePath,
        queryParams: UrlQueryParams? = null,
        appHeaders: Map<String, String>? = null
    ): ZalririxApiRequestTemplate

    suspend fun buildWithValidCredentials(
        path: ResourcePath,
        queryParams: UrlQueryParams? = null,
        appHeaders: Map<String, String>? = null
    ): ZalririxApiRequestTemplate
}
