/*
 * Wraps a 10-digit hyphenated number and rejects it on construction unless it matches the
 * xxx-xxx-xxx-x layout and its first eight digits modulo 97 equal its last two. toString returns
 * the raw string.
 */
package com.zalririx.sdk.api.domains.pass.swisspass

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

@Serializable
@JvmInline
value class CkmNumber(val value: String) {
    init {
        require("""\d{3}-\d{3}-\d{3}-\d""".toRegex().matches(value)) {
            "'$value' does not match the SwissPassNumber format (xxx-xxx-xxx-x)"
        }
        // Runs after the format check, so both substrings below hold only digits.
        validateModulo97(value)
    }

    override fun toString() = value

    companion object {
        private fun validateModulo97(value: String) {
            val valueWithoutHyphens = value.replace("-", "")
            val firstLongAsString = valueWithoutHyphens.substring(startIndex = 0, endIndex = 8)
            val firstLong = firstLongAsString.toInt()

            val secondIntAsString = valueWithoutHyphens.substring(startIndex = 8, endIndex = valueWithoutHyphens.length)
            val secondInt = secondIntAsString.toInt()

            // Example: for 123-456-780-3, 12345678 % 97 = 3 and "03" parses to 3, so the check
            // passes.
            require(firstLong % 97 == secondInt) {
                "Modulo 97 validation of SwissPassNumber '$value' failed. "
            }
        }

        @JvmStatic
        @Throws(IllegalArgumentException::class)
        fun create(value: String) = CkmNumber(value)
    }
}
