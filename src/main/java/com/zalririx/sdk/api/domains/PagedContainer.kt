/*
 * Holds one batch of items together with an optional Page describing the next request.
 */
package com.zalririx.sdk.api.domains

data class PagedContainer<T>(
    val nextPage: Page?,
    val items: List<T>,
)
