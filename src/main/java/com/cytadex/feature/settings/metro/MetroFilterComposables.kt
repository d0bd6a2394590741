/*
 * Supplies five composable slot bodies picked by kind. Kind 0 draws a plain divider inside a lazy
 * item scope, and kind 1 draws the button content of a list item. Kinds 2 and 3 draw the large
 * section header titles for the transit filter and sort options, and any other kind draws the max
 * walking time title of a menu list item. Every branch casts its three arguments to a receiver
 * scope, the composer and an Int of change flags, and returns Unit. Kinds 1 and above first fill
 * in the receiver's change bits before testing whether to draw.
 */
package com.cytadex.feature.settings.metro

import androidx.compose.foundation.lazy.d_2
import androidx.compose.runtime.l_2
import components.Dividers
import kotlin.jvm.functions.Function3
import resources.StringResources
import rows.LargeSectionHeaderScope
import rows.ListItemScope
import rows.MenuListItemScope
import rows.SlotScope

/**
 * Composable bodies of the trip plan filter settings, selected by [kind].
 */
class MetroFilterComposables(val kind: Int) : Function3<Any?, Any?, Any?, Any> {

    override fun invoke(param1: Any?, param2: Any?, param3: Any?): Any {
        when (kind) {
            0 -> {
                val itemScope = param1 as d_2
                val composer = param2 as l_2
                val flags = param3 as Int
                // Runs the body unless the composer can skip it
                if (composer.p(flags and 1, (flags and 0x11) != 16)) {
                    Dividers.divider(null, 0.0f, 0L, composer, 0, 7)
                } else {
                    composer.E()
                }
                return Unit
            }
            1 -> {
                val scope: SlotScope = param1 as ListItemScope
                val composer = param2 as l_2
                var flags = param3 as Int
                // Records whether the receiver changed since the last composition
                if ((flags and 6) == 0) {
                    // Bit 8 of the incoming flags decides whether composer.L or composer.z tests
                    // the scope; a true result writes 4 into bits 1–2 and a false one writes 2.
                    flags = flags or (if (if ((flags and 8) == 0) composer.L(scope) else composer.z(scope)) 4 else 2)
                }
                // 0x13 is 19, so flags 18 (bits 2 and 16 set, bit 1 clear) makes the second
                // argument false, while flags 20 makes it true.
                if (composer.p(flags and 1, (flags and 0x13) != 18)) {
                    val listItem = ListItemScope
                    // The receiver's two-bit field is shifted into the places each callee reads:
                    // shl 3 and 0x70 turns 4 into 32 for paddedModifier, and shl 12 and 0xe000
                    // turns 4 into 0x4000 for ButtonContent.
                    scope.ButtonContent(
                        scope.paddedModifier(composer, flags shl 3 and 0x70 or 6),
                        null,
                        null,
                        composer,
                        0xc00 or (flags shl 12 and 0xe000)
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
                if ((flags and 6) == 0) {
                    flags = flags or (if (if ((flags and 8) == 0) composer.L(scope) else composer.z(scope)) 4 else 2)
                }
                if (composer.p(flags and 1, (flags and 0x13) != 18)) {
                    val text = StringResources.load(
                        composer,
                        com.cytadex.feature.tripplan.R.string.tripplan_transit_filter_title
                    )
                    val header = LargeSectionHeaderScope
                    // flags shl 15 and 0x70000 lifts the receiver bits into the last flag group,
                    // so 4 becomes 0x20000 and 2 becomes 0x10000.
                    scope.Text(text, null, 0L, 0, null, composer, flags shl 15 and 0x70000, 30)
                } else {
                    composer.E()
                }
                return Unit
            }
            3 -> {
                val scope: SlotScope = param1 as LargeSectionHeaderScope
                val composer = param2 as l_2
                var flags = param3 as Int
                if ((flags and 6) == 0) {
                    flags = flags or (if (if ((flags and 8) == 0) composer.L(scope) else composer.z(scope)) 4 else 2)
                }
                // Same flag handling as kind 2; only the string resource differs.
                if (composer.p(flags and 1, (flags and 0x13) != 18)) {
                    val text = StringResources.load(
                        composer,
                        com.cytadex.feature.tripplan.R.string.tripplan_sort_title
                    )
                    val header = LargeSectionHeaderScope
                    scope.Text(text, null, 0L, 0, null, composer, flags shl 15 and 0x70000, 30)
                } else {
                    composer.E()
                }
                return Unit
            }
            else -> {
                // The fallback covers every kind other than 0 to 3, so an unknown kind still needs
                // a MenuListItemScope as param1, or the cast throws ClassCastException.
                val scope: SlotScope = param1 as MenuListItemScope
                val composer = param2 as l_2
                var flags = param3 as Int
                if ((flags and 6) == 0) {
                    flags = flags or (if (if ((flags and 8) == 0) composer.L(scope) else composer.z(scope)) 4 else 2)
                }
                if (composer.p(flags and 1, (flags and 0x13) != 18)) {
                    val text = StringResources.load(
                        composer,
                        com.cytadex.feature.tripplan.R.string.walk_options_max_time_title
                    )
                    val menuItem = MenuListItemScope
                    scope.Text(text, null, 0L, 0, null, composer, flags shl 15 and 0x70000, 30)
                } else {
                    composer.E()
                }
                return Unit
            }
        }
    }
}
