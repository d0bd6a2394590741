package com.zalririx.sdk.internal.domains

import kotlinx.serialization.Serializable

/** Headers (name -> value) the host app sends with every request. */
@Serializable
data class CustomHeaders(val customHeaders: Map<String, String> = emptyMap())
