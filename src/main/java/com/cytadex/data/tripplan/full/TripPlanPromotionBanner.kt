/*
 * Holds a promotion banner's section id, analytic, optional texts, optional call-to-action icon
 * and text, and deep link as a value subtype of TripPlanBanner. Equality, hash code and text form
 * cover all eight properties in the same order. The icon is taken in as a PersistentImage but
 * exposed only as an Image, so readers of the banner see the wider type.
 */
package com.cytadex.data.tripplan.full

import com.cytadex.core.model.image.Image
import com.cytadex.core.model.image.PersistentImage

public class TripPlanPromotionBanner(
    override val sectionId: String,
    public val analytic: String,
    public val engagingText: String?,
    public val title: String?,
    public val subtitle: String?,
    ctaIcon: PersistentImage?,
    public val ctaText: String?,
    public val deepLink: String,
) : TripPlanBanner() {
    /**
     * Typed as the wider Image, so callers cannot reach PersistentImage members through this
     * property.
     */
    public val ctaIcon: Image? = ctaIcon

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TripPlanPromotionBanner) return false

        if (sectionId != other.sectionId) return false
        if (analytic != other.analytic) return false
        if (engagingText != other.engagingText) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        // Icons compare through the Image's own equals, so the banner's equality depends on how
        // that type defines it.
        if (ctaIcon != other.ctaIcon) return false
        if (ctaText != other.ctaText) return false
        if (deepLink != other.deepLink) return false

        return true
    }

    /**
     * Nullable fields add 0 when absent; e.g. with every optional field null the value is just
     * sectionId, analytic and deepLink mixed by 31 with zeros between.
     */
    override fun hashCode(): Int {
        var result = sectionId.hashCode()
        result = 31 * result + analytic.hashCode()
        result = 31 * result + (engagingText?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (ctaIcon?.hashCode() ?: 0)
        result = 31 * result + (ctaText?.hashCode() ?: 0)
        result = 31 * result + deepLink.hashCode()
        return result
    }

    /**
     * Null optional fields print as the text null.
     */
    override fun toString(): String {
        return "TripPlanPromotionBanner(" +
                "sectionId=$sectionId, " +
                "analytic=$analytic, " +
                "engagingText=$engagingText, " +
                "title=$title, " +
                "subtitle=$subtitle, " +
                "ctaIcon=$ctaIcon, " +
                "ctaText=$ctaText, " +
                "deepLink=$deepLink" +
                ")"
    }
}
