/*
 * Checks an IETF language tag and keeps only the primary language subtag that java.util.Locale
 * parses from it, so region and script parts are dropped.
 */
package com.zalririx.sdk.api.domains

import java.util.Locale

public class Language private constructor(
    public val languageTag: String,
) {

    public companion object {
        @JvmStatic
        public fun of(ietfLanguageTag: String): Language {
            require(ietfLanguageTag.isNotEmpty() && ietfLanguageTag.length <= 35) {
                "Invalid IETF language tag found: '$ietfLanguageTag'. Empty or too long."
            }
            // forLanguageTag does not throw on an ill-formed tag and gives an empty language
            // instead, so the next check is where input such as "123" is rejected.
            val locale = Locale.forLanguageTag(ietfLanguageTag)
            require(locale.language.isNotEmpty()) { "Invalid IETF language tag found: $ietfLanguageTag" }
            // For "en-US", only "en" is stored.
            return Language(locale.language)
        }
    }
}
