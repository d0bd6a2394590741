/*
 * Wraps a relative path and rejects any value that begins with a slash when it is constructed.
 */
package com.zalririx.sdk.api.services.http

data class ResourcePath(val value: String) {
    init {
        require(!value.startsWith("/")) { "Path $value should not start with /" }
    }
}
