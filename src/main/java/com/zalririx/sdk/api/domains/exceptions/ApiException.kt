package com.zalririx.sdk.api.domains.exceptions

/**
 * Exception carrying an error code and message
 */
class ApiException(val code: Int, override val message: String?) : RuntimeException(message)
