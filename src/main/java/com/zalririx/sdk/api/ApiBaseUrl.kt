package com.zalririx.sdk.api

import java.net.URL

/** The server address the SDK sends its requests to, overriding the default one. */
data class ApiBaseUrl(val url: URL)
