/*
 * Tag wraps a string value, and create passes the value through Validator.validate before wrapping
 * it in a TagRest.
 */
package com.zalririx.sdk.api.domains

import com.zalririx.sdk.internal.domains.TagRest
import com.zalririx.sdk.internal.utils.Validator

interface Tag {
    fun value(): String

    companion object {
        @JvmStatic
        fun create(value: String): Tag {
            Validator.validate(value)
            return TagRest(value)
        }
    }
}
