/*
 * Holds fourteen named text styles, which CytadexThemeSpec maps onto Material3 Typography slots.
 * Equality, hashing and printing are written out over all fourteen. A companion helper swaps one
 * font family for another in a single style.
 */
package app.theme

import font.AppFont
import androidx.compose.ui.text.TextStyle

/**
 * This is not a data class, so there is no copy or componentN. The overrides below supply value
 * equality.
 */
class CytadexTypography(
    val h3Style: TextStyle,
    val h4Style: TextStyle,
    val h5Style: TextStyle,
    val h6Style: TextStyle,
    val bodyStyle: TextStyle,
    val bodyStrongStyle: TextStyle,
    val bodySmallStyle: TextStyle,
    val bodySmallStrongStyle: TextStyle,
    val buttonStyle: TextStyle,
    val captionStyle: TextStyle,
    val captionStrongStyle: TextStyle,
    val footnoteStyle: TextStyle,
    val supportiveStyle: TextStyle,
    val supportiveStrongStyle: TextStyle,
) {

    companion object {

        /**
         * Returns a copy of [current] that uses [AppFont.fallback] when it uses
         * [AppFont.original]; otherwise returns [current] unchanged.
         */
        internal fun withFallbackFont(
            current: TextStyle,
        ): TextStyle {
            // A style whose fontFamily is null or any other family fails this check. It is
            // returned as the same instance, not a copy.
            if (current.fontFamily == AppFont.original) {
                // copy replaces only the font family and keeps every other attribute of the style.
                return current.copy(fontFamily = AppFont.fallback)
            }
            return current
        }
    }

    /**
     * Compares all fourteen styles in declaration order with TextStyle's value equality and
     * returns false at the first difference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CytadexTypography) return false
        if (h3Style != other.h3Style) return false
        if (h4Style != other.h4Style) return false
        if (h5Style != other.h5Style) return false
        if (h6Style != other.h6Style) return false
        if (bodyStyle != other.bodyStyle) return false
        if (bodyStrongStyle != other.bodyStrongStyle) return false
        if (bodySmallStyle != other.bodySmallStyle) return false
        if (bodySmallStrongStyle != other.bodySmallStrongStyle) return false
        if (buttonStyle != other.buttonStyle) return false
        if (captionStyle != other.captionStyle) return false
        if (captionStrongStyle != other.captionStrongStyle) return false
        if (footnoteStyle != other.footnoteStyle) return false
        if (supportiveStyle != other.supportiveStyle) return false
        if (supportiveStrongStyle != other.supportiveStrongStyle) return false
        return true
    }

    /**
     * Folds the same fourteen styles as equals, in the same order, with multiplier 31. A style
     * added to equals must be added here too.
     */
    override fun hashCode(): Int {
        var result = h3Style.hashCode()
        result = 31 * result + h4Style.hashCode()
        result = 31 * result + h5Style.hashCode()
        result = 31 * result + h6Style.hashCode()
        result = 31 * result + bodyStyle.hashCode()
        result = 31 * result + bodyStrongStyle.hashCode()
        result = 31 * result + bodySmallStyle.hashCode()
        result = 31 * result + bodySmallStrongStyle.hashCode()
        result = 31 * result + buttonStyle.hashCode()
        result = 31 * result + captionStyle.hashCode()
        result = 31 * result + captionStrongStyle.hashCode()
        result = 31 * result + footnoteStyle.hashCode()
        result = 31 * result + supportiveStyle.hashCode()
        result = 31 * result + supportiveStrongStyle.hashCode()
        return result
    }

    /**
     * The labels drop the Style suffix, so h3Style prints as h3.
     */
    override fun toString(): String {
        return "CytadexTypography(" +
                "h3=$h3Style, " +
                "h4=$h4Style, " +
                "h5=$h5Style, " +
                "h6=$h6Style, " +
                "body=$bodyStyle, " +
                "bodyStrong=$bodyStrongStyle, " +
                "bodySmall=$bodySmallStyle, " +
                "bodySmallStrong=$bodySmallStrongStyle, " +
                "button=$buttonStyle, " +
                "caption=$captionStyle, " +
                "captionStrong=$captionStrongStyle, " +
                "footnote=$footnoteStyle, " +
                "supportive=$supportiveStyle, " +
                "supportiveStrong=$supportiveStrongStyle" +
                ")"
    }
}
