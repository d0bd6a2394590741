/*
 * A raw, unencoded query name/value pair; UrlQueryParams encodes both parts when it builds the
 * query string.
 */
package com.zalririx.sdk.api.services.http

data class UrlQueryParam(val name: String, val value: String)
