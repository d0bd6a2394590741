package com.zalririx.sdk.api.domains

/** A calendar date as ISO-8601 text, e.g. "1990-04-21", kept as the server sends it. */
typealias ISO8601Date = String
