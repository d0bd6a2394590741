/*
 * Defines how a content card is themed: colors and text appearances are theme attribute IDs
 * resolved against a Context, while the animation and accessory are drawable and layout resource
 * IDs. getCardStyle looks up a card's "card_style" extra in STYLES. PRIMARY serves both as a
 * standalone value and as the "primary" entry. Because this is a data class, two styles with the
 * same fields compare equal.
 */
package com.cytadex.braze.contentcards

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes

data class CytadexContentCardStyle(
    @AttrRes val backgroundColor: Int,
    @DrawableRes val backgroundAnimation: Int,
    @AttrRes val titleTextAppearance: Int,
    @AttrRes val titleTextColor: Int,
    @AttrRes val subtitleTextAppearance: Int,
    @AttrRes val subtitleTextColor: Int,
    @LayoutRes val accessoryLayout: Int,
    val minHeightInDp: Float,
    @AttrRes val containerBackgroundColor: Int,
    val elevationInDp: Float,
) {
    /**
     * Holds the fixed style catalogue, built once when the class loads. Adding a key to STYLES is
     * enough for getCardStyle to return the new style for that extra value.
     */
    companion object {
        /**
         * Differs from every STYLES entry but its own alias. It is the only style with a non-zero
         * containerBackgroundColor, taken from the framework's android.R rather than the module's
         * R. It also has the tallest minimum height at 128dp, a headline title appearance, and
         * colorPrimary/colorOnPrimary colors.
         */
        val PRIMARY = CytadexContentCardStyle(
            backgroundColor = R.attr.colorPrimary,
            backgroundAnimation = 0,
            titleTextAppearance = R.attr.textAppearanceHeadline6,
            titleTextColor = R.attr.colorOnPrimary,
            subtitleTextAppearance = R.attr.textAppearanceBodySmall,
            subtitleTextColor = R.attr.colorOnPrimary,
            accessoryLayout = R.layout.content_card_promotion_button_on_primary,
            minHeightInDp = 128f,
            containerBackgroundColor = android.R.attr.colorBackground,
            elevationInDp = 0f,
        )

        /**
         * Keys are case-sensitive extra values. The premium entries (big, solid, chevron, snow,
         * fireworks, confetti, offer) all use colorPremium, caption subtitles and a 72dp height.
         * They differ only in accessory layout, in animation, and in offer's colorFavorite
         * subtitle. The surface entries use colorSurface, body-small subtitles and 56dp. Their
         * _shadow variants raise elevation from 0 to 4dp, and their _chevron variants swap the
         * promotion button for content_card_arrow. Only snow, fireworks and confetti set an
         * animation. For example, "surface_shadow_chevron" gives colorSurface, 4dp elevation and
         * the arrow layout.
         */
        val STYLES: Map<String, CytadexContentCardStyle> = mapOf(
            "big" to CytadexContentCardStyle(
                backgroundColor = R.attr.colorPremium,
                backgroundAnimation = 0,
                titleTextAppearance = R.attr.textAppearanceBodyStrong,
                titleTextColor = R.attr.colorOnPremium,
                subtitleTextAppearance = R.attr.textAppearanceCaption,
                subtitleTextColor = R.attr.colorOnPremium,
                accessoryLayout = R.layout.cytadex_plus_outlined_button,
                minHeightInDp = 72f,
                containerBackgroundColor = 0,
                elevationInDp = 0f,
            ),
            "solid" to CytadexContentCardStyle(
                backgroundColor = R.attr.colorPremium,
                backgroundAnimation = 0,
                titleTextAppearance = R.attr.textAppearanceBodyStrong,
                titleTextColor = R.attr.colorOnPremium,
                subtitleTextAppearance = R.attr.textAppearanceCaption,
                subtitleTextColor = R.attr.colorOnPremium,
                accessoryLayout = R.layout.cytadex_plus_contained_button,
                minHeightInDp = 72f,
                containerBackgroundColor = 0,
                elevationInDp = 0f,
            ),
            "chevron" to CytadexContentCardStyle(
                backgroundColor = R.attr.colorPremium,
                backgroundAnimation = 0,
                titleTextAppearance = R.attr.textAppearanceBodyStrong,
                titleTextColor = R.attr.colorOnPremium,
                subtitleTextAppearance = R.attr.textAppearanceCaption,
                subtitleTextColor = R.attr.colorOnPremium,
                accessoryLayout = R.layout.cytadex_plus_arrow,
                minHeightInDp = 72f,
                containerBackgroundColor = 0,
                elevationInDp = 0f,
            ),
            "snow" to CytadexContentCardStyle(
                backgroundColor = R.attr.colorPremium,
                backgroundAnimation = R.drawable.lottie_snow,
                titleTextAppearance = R.attr.textAppearanceBodyStrong,
                titleTextColor = R.attr.colorOnPremium,
                subtitleTextAppearance = R.attr.textAppearanceCaption,
                subtitleTextColor = R.attr.colorOnPremium,
                accessoryLayout = R.layout.cytadex_plus_arrow,
                minHeightInDp = 72f,
                containerBackgroundColor = 0,
                elevationInDp = 0f,
            ),
            "fireworks" to CytadexContentCardStyle(
                backgroundColor = R.attr.colorPremium,
                backgroundAnimation = R.drawable.lottie_fireworks,
                titleTextAppearance = R.attr.textAppearanceBodyStrong,
                titleTextColor = R.attr.colorOnPremium,
                subtitleTextAppearance = R.attr.textAppearanceCaption,
                subtitleTextColor = R.attr.colorOnPremium,
                accessoryLayout = R.layout.cytadex_plus_arrow,
                minHeightInDp = 72f,
                containerBackgroundColor = 0,
                elevationInDp = 0f,
            ),
            "confetti" to CytadexContentCardStyle(
                backgroundColor = R.attr.colorPremium,
                backgroundAnimation = R.drawable.lottie_confetti,
                titleTextAppearance = R.attr.textAppearanceBodyStrong,
                titleTextColor = R.attr.colorOnPremium,
                subtitleTextAppearance = R.attr.textAppearanceCaption,
                subtitleTextColor = R.attr.colorOnPremium,
                accessoryLayout = R.layout.cytadex_plus_arrow,
                minHeightInDp = 72f,
                containerBackgroundColor = 0,
                elevationInDp = 0f,
            ),
            "surface" to CytadexContentCardStyle(
                backgroundColor = R.attr.colorSurface,
                backgroundAnimation = 0,
                titleTextAppearance = R.attr.textAppearanceBodyStrong,
                titleTextColor = R.attr.colorOnSurface,
                subtitleTextAppearance = R.attr.textAppearanceBodySmall,
                subtitleTextColor = R.attr.colorOnSurfaceEmphasisHigh,
                accessoryLayout = R.layout.content_card_promotion_button,
                minHeightInDp = 56f,
                containerBackgroundColor = 0,
                elevationInDp = 0f,
            ),
            "surface_shadow" to CytadexContentCardStyle(
                backgroundColor = R.attr.colorSurface,
                backgroundAnimation = 0,
                titleTextAppearance = R.attr.textAppearanceBodyStrong,
                titleTextColor = R.attr.colorOnSurface,
                subtitleTextAppearance = R.attr.textAppearanceBodySmall,
                subtitleTextColor = R.attr.colorOnSurfaceEmphasisHigh,
                accessoryLayout = R.layout.content_card_promotion_button,
                minHeightInDp = 56f,
                containerBackgroundColor = 0,
                elevationInDp = 4f,
            ),
            "surface_chevron" to CytadexContentCardStyle(
                backgroundColor = R.attr.colorSurface,
                backgroundAnimation = 0,
                titleTextAppearance = R.attr.textAppearanceBodyStrong,
                titleTextColor = R.attr.colorOnSurface,
                subtitleTextAppearance = R.attr.textAppearanceBodySmall,
                subtitleTextColor = R.attr.colorOnSurfaceEmphasisHigh,
                accessoryLayout = R.layout.content_card_arrow,
                minHeightInDp = 56f,
                containerBackgroundColor = 0,
                elevationInDp = 0f,
            ),
            "surface_shadow_chevron" to CytadexContentCardStyle(
                backgroundColor = R.attr.colorSurface,
                backgroundAnimation = 0,
                titleTextAppearance = R.attr.textAppearanceBodyStrong,
                titleTextColor = R.attr.colorOnSurface,
                subtitleTextAppearance = R.attr.textAppearanceBodySmall,
                subtitleTextColor = R.attr.colorOnSurfaceEmphasisHigh,
                accessoryLayout = R.layout.content_card_arrow,
                minHeightInDp = 56f,
                containerBackgroundColor = 0,
                elevationInDp = 4f,
            ),
            "offer" to CytadexContentCardStyle(
                backgroundColor = R.attr.colorPremium,
                backgroundAnimation = 0,
                titleTextAppearance = R.attr.textAppearanceBodyStrong,
                titleTextColor = R.attr.colorOnPremium,
                subtitleTextAppearance = R.attr.textAppearanceCaption,
                subtitleTextColor = R.attr.colorFavorite,
                accessoryLayout = R.layout.cytadex_plus_arrow,
                minHeightInDp = 72f,
                containerBackgroundColor = 0,
                elevationInDp = 0f,
            ),
            "primary" to PRIMARY,
        )
    }
}
