/*
 * A built request: its URL string and the headers to send with it.
 */
package com.zalririx.sdk.api.services.http

data class ZalririxApiRequestTemplate(val url: String, val headers: Map<String, String>)
