/*
 * Wraps a Locale so that equality, hashing and the string form all go through its language tag.
 */
package locale

import java.util.Locale

internal class LocaleItem(val locale: Locale) {
    override fun equals(other: Any?): Boolean {
        if (other == null)
            return false

        if (other !is LocaleItem)
            return false

        if (this === other)
            return true

        // Locales built in different ways but with the same tag, such as en-US, count as equal.
        return locale.toLanguageTag() == other.locale.toLanguageTag()

    }

    override fun hashCode(): Int =
        locale.toLanguageTag().hashCode()

    override fun toString(): String =
        locale.toLanguageTag()
}
