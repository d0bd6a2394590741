package com.zalririx.sdk.internal.utils

/** Checks a value the host app hands in before the SDK wraps it. */
internal object Validator {
    /** @throws IllegalArgumentException for an empty or whitespace-only value */
    fun validate(value: String) {
        require(value.isNotBlank()) { "value must not be blank: '$value'" }
    }
}
