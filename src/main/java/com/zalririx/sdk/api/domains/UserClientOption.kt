/*
 * Wraps a client option string, and unlike Tag.create, of applies no validation before building a
 * UserClientOptionRest.
 */
package com.zalririx.sdk.api.domains

import com.zalririx.sdk.internal.domains.UserClientOptionRest

interface UserClientOption {
    fun value(): String

    companion object {
        @JvmStatic
        fun of(value: String): UserClientOption = UserClientOptionRest(value)
    }
}
