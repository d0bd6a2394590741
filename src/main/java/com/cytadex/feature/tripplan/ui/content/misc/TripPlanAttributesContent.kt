/*
 * Renders trip-plan attribute groups as rows of tags. Each TagAttribute is mapped by a local
 * composable function to a TagContentConfig holding a container color, an optional voiceover
 * string and a content lambda. Groups whose tags all map to null draw nothing. Rows that are drawn
 * are separated by 8dp spacers. Colors come from a single read of ContentColors.current that the
 * mapping function shares. VoiceoverText is a separate text helper using high-emphasis content
 * color.
 */
package com.cytadex.feature.tripplan.ui.content.misc

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cytadex.data.arrivals.model.CongestionLevel
import com.cytadex.feature.tripplan.R
import com.cytadex.feature.tripplan.model.TagAttribute
import com.cytadex.feature.tripplan.model.TagAttributeGroup
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import app.ui.tags.TagContentConfig
import tags.TagList
import app.theme.ContentColors
import theme.LocalMoovitTypography
import theme.emphasisHighColor
import theme.resolveContentColor
import theme.surfacePremiumOrDefault

@Composable
fun TripPlanAttributes(
    attributes: ImmutableList<TagAttributeGroup>,
) {
    // Read once in the composable body so every branch of the local extension below uses the same
    // captured palette.
    val colors = ContentColors.current

    // Must stay composable because its branches call stringResource. Returning null hides the tag;
    // only the congestion branch can return null. Otherwise each branch chooses a container color,
    // an optional voiceover and the content to draw.
    @Composable
    fun TagAttribute.toContentConfig(): TagContentConfig? = when (this) {
        is TagAttribute.EmissionLevelTagAttribute -> {
            // Emission tags use the good surface at half alpha, the same tint as the top fuel and
            // battery band and the calories tag.
            val surfaceC = colors.surfaceGood.copy(alpha = 0.5f)
            val label = stringResource(R.string.suggested_routes_co2_label, co2Text)
            TagContentConfig(
                containerColor = surfaceC,
                voiceover = null,
                content = { EmissionTagContent(label) }
            )
        }

        is TagAttribute.MaxPriceTagAttribute -> {
            val text = stringResource(R.string.suggested_routes_max_price, maxPriceText)
            val surfaceC = colors.surfaceInfoVariant.surfacePremiumOrDefault()
            TagContentConfig(
                containerColor = surfaceC,
                voiceover = null,
                content = { MaxPriceTagContent(text) }
            )
        }

        is TagAttribute.FuelCostTagAttribute -> {
            val surfaceC = colors.surfaceInfoVariant.surfacePremiumOrDefault()
            TagContentConfig(
                containerColor = surfaceC,
                voiceover = null,
                content = { FuelCostTagContent(this) }
            )
        }

        is TagAttribute.FuelLevelTagAttribute -> {
            // The level picks a surface and tint pair by band: 19 or less is critical, 20 to 59 is
            // problem, and anything higher is good. For example, level 45 gets the problem surface
            // and the problem tint. The tint colors the icon, while the surface becomes the
            // container.
            val voiceOverLevel = level
            val (surfaceColor, tintColor) = when {
                voiceOverLevel <= 19 -> colors.surfaceCritical to colors.critical
                voiceOverLevel <= 59 -> colors.surfaceProblem to colors.problem
                else -> colors.surfaceGood.copy(alpha = 0.5f) to colors.good
            }
            // The icon shows no number, so the voiceover carries the level value for
            // accessibility.
            val voiceOver = stringResource(R.string.voiceover_fuel_level, voiceOverLevel)
            TagContentConfig(
                containerColor = surfaceColor,
                voiceover = voiceOver,
                content = { FuelLevelIcon(tintColor) }
            )
        }

        is TagAttribute.BatteryLevelTagAttribute -> {
            // Uses the same bands as the fuel tag. For example, level 10 gives the critical
            // surface and tint. The icon also receives the attribute itself.
            val voiceOverLevel = level
            val (surfaceColor, tintColor) = when {
                voiceOverLevel <= 19 -> colors.surfaceCritical to colors.critical
                voiceOverLevel <= 59 -> colors.surfaceProblem to colors.problem
                else -> colors.surfaceGood.copy(alpha = 0.5f) to colors.good
            }
            val voiceOver = stringResource(R.string.voiceover_battery_level, voiceOverLevel)
            TagContentConfig(
                containerColor = surfaceColor,
                voiceover = voiceOver,
                content = { BatteryLevelIcon(this, tintColor) }
            )
        }

        is TagAttribute.CaloriesBurnLevelTagAttribute -> {
            val text = stringResource(R.string.calories, level)
            TagContentConfig(
                containerColor = colors.surfaceGood.copy(alpha = 0.5f),
                voiceover = null,
                content = { CaloriesTagContent(text) }
            )
        }

        is TagAttribute.CongestionTagAttribute -> {
            // Only FULL or PACKED produce a tag. Any other level makes the whole local function
            // return null, so the tag is dropped from its group rather than shown in a neutral
            // color.
            val (surfaceColor, activeColor) = when (level) {
                CongestionLevel.FULL, CongestionLevel.PACKED -> colors.surfaceCritical to colors.critical
                else -> return null
            }
            // The voiceover is a fixed string with no level value, since only the two critical
            // levels ever reach this point.
            val voiceOver = stringResource(R.string.crowdedness_on_route)
            TagContentConfig(
                containerColor = surfaceColor,
                voiceover = voiceOver,
                content = { CongestionIcon(activeColor) }
            )
        }

        is TagAttribute.AccessibilityTagAttribute -> {
            val surfaceC = colors.surfaceInfoVariant.surfacePremiumOrDefault()
            val voiceOver = stringResource(R.string.accessibility_trip_plan_route)
            TagContentConfig(
                containerColor = surfaceC,
                voiceover = voiceOver,
                content = { AccessibilityIcon() }
            )
        }

        is TagAttribute.TextTagAttribute -> {
            val surfaceC = colors.surfaceInfoVariant.surfacePremiumOrDefault()
            TagContentConfig(
                containerColor = surfaceC,
                voiceover = null,
                content = { TextTagContent(this) }
            )
        }

        is TagAttribute.PriceTagAttribute -> {
            val surfaceC = colors.surfaceInfoVariant.surfacePremiumOrDefault()
            val voiceOver =
                stringResource(R.string.voiceover_suggested_routes_fare, priceText)
            TagContentConfig(
                containerColor = surfaceC,
                voiceover = voiceOver,
                content = { PriceTagContent(this) }
            )
        }

        is TagAttribute.FavoriteTagAttribute -> {
            // Favorite tags tint the favorite color to 16% alpha for the container.
            val surfaceC = colors.favorite.copy(alpha = 0.16f)
            val voiceOver =
                stringResource(R.string.voiceover_favorite_routes_saved_no_action)
            TagContentConfig(
                containerColor = surfaceC,
                voiceover = voiceOver,
                content = { FavoriteIcon() }
            )
        }
    }

    // Tracks whether any row has been drawn yet, so spacers go only between drawn rows. For groups
    // [A with no shown tags, B, C], the output is B, a spacer, then C, with no leading spacer.
    var isFirst = true
    for (attributesGroup in attributes) {
        val tagsToDisplay = buildList<TagContentConfig> {
            for (tag in attributesGroup.tags) {
                // A null config, such as a non-critical congestion tag, is skipped instead of
                // ending the group.
                val tagToDisplay = tag.toContentConfig() ?: continue
                add(tagToDisplay)
            }
        }.toImmutableList()

        // A group left empty after mapping draws nothing and does not clear isFirst.
        if (tagsToDisplay.isNotEmpty()) {
            if (!isFirst) {
                Spacer(Modifier.height(8.dp))
            }
            TagList(tags = tagsToDisplay)
            isFirst = false
        }
    }
}

/**
 * Draws a plain text line with the high-emphasis content color, resolved through
 * resolveContentColor, in the supportive strong typography style.
 */
@Composable
fun VoiceoverText(text: String) {
    Text(
        text = text,
        color = ContentColors.current.emphasisHighColor().resolveContentColor(),
        style = LocalMoovitTypography.current.supportiveStrongStyle
    )
}
