package com.cytadex.feature.settings.metro

import androidx.compose.material3.k9_2
import androidx.compose.material3.x3_2
import androidx.compose.runtime.l_2
import components.AlertMessageScope
import components.FullAlertMessageScope
import kotlin.jvm.functions.Function3
import resources.PainterResources
import resources.StringResources
import rows.LargeSectionHeaderScope
import rows.MenuListItemScope
import rows.SlotScope
import rows.SmallVariantSectionHeaderScope
import textstyle.TextAlignment
import app.theme.ContentColors
import theme.Palette

/**
 * Composable bodies of the metro settings screens, selected by [kind].
 */
class MetroSettingsComposables(val kind: Int) : Function3<Any?, Any?, Any?, Any> {

    /**
     * Branches are chosen by kind: 0 through 3 match exactly, and every other value, negatives
     * included, falls to the last branch. Each branch casts param1 to its own scope type and
     * param3 to Int, so a mismatched argument throws ClassCastException.
     */
    override fun invoke(param1: Any?, param2: Any?, param3: Any?): Any {
        when (kind) {
            0 -> {
                val scope = param1 as AlertMessageScope
                val composer = param2 as l_2
                val flags = param3 as Int
                // Runs the body unless the composer can skip it
                if (composer.p(flags and 1, (flags and 0x11) != 16)) {
                    // Only this title passes an explicit TextAlignment; the error title in kind 1
                    // passes null in that position.
                    k9_2.b(
                        StringResources.load(composer, metroui.R.string.search_metro_empty_title), null, 0L, 0L, 0L,
                        TextAlignment(3), 0L, 0, false, 0, 0, null, composer, 0, 0, 261118
                    )
                } else {
                    composer.E()
                }
                return Unit
            }
            1 -> {
                val scope = param1 as FullAlertMessageScope
                val composer = param2 as l_2
                val flags = param3 as Int
                if (composer.p(flags and 1, (flags and 0x11) != 16)) {
                    k9_2.b(
                        StringResources.load(composer, com.cytadex.feature.tripplan.R.string.general_error_title), null,
                        0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.E()
                }
                return Unit
            }
            2 -> {
                val scope: SlotScope = param1 as LargeSectionHeaderScope
                val composer = param2 as l_2
                var flags = param3 as Int
                // Records whether the receiver changed since the last composition
                if ((flags and 6) == 0) {
                    // Bit 8 picks which composer check runs. Its result is stored as 4 when true
                    // and 2 when false, so the 0x13 test below can see it.
                    flags = flags or (if (if ((flags and 8) == 0) composer.L(scope) else composer.z(scope)) 4 else 2)
                }
                // The second argument is false only for the pattern 18 = 0x12: bits 0x10 and 0x2
                // set with bit 0x1 clear.
                if (composer.p(flags and 1, (flags and 0x13) != 18)) {
                    val text = StringResources.load(
                        composer,
                        com.cytadex.feature.tripplan.R.string.tripplan_transit_preference_subtitle
                    )
                    val header = LargeSectionHeaderScope
                    // Moves the receiver bits 0xE up by 15 into 0x70000; for example flags 4
                    // becomes 0x20000.
                    scope.Text(text, null, 0L, 0, null, composer, flags shl 15 and 0x70000, 30)
                } else {
                    composer.E()
                }
                return Unit
            }
            3 -> {
                val scope = param1 as MenuListItemScope
                val composer = param2 as l_2
                val flags = param3 as Int
                if (composer.p(flags and 1, (flags and 0x11) != 16)) {
                    x3_2.a(
                        PainterResources.painter(com.cytadex.feature.tripplan.R.drawable.ic_arrow_end_24, 0, composer),
                        null,
                        null,
                        ContentColors.emphasisMediumColor(
                            ContentColors.onSurfaceColor(composer.N(ContentColors.localPalette) as Palette, composer),
                            composer
                        ),
                        composer, 56, 4
                    )
                } else {
                    composer.E()
                }
                return Unit
            }
            else -> {
                val scope: SlotScope = param1 as SmallVariantSectionHeaderScope
                val composer = param2 as l_2
                var flags = param3 as Int
                if ((flags and 6) == 0) {
                    flags = flags or (if (if ((flags and 8) == 0) composer.L(scope) else composer.z(scope)) 4 else 2)
                }
                if (composer.p(flags and 1, (flags and 0x13) != 18)) {
                    val text = StringResources.load(
                        composer,
                        com.cytadex.feature.tripplan.R.string.walk_options_time_header
                    )
                    val header = SmallVariantSectionHeaderScope
                    scope.Text(text, null, 0L, 0, null, composer, flags shl 15 and 0x70000, 30)
                } else {
                    composer.E()
                }
                return Unit
            }
        }
    }
}
