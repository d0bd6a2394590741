/*
 * Serves six composable content blocks through one Function3, picking the block by the index fixed
 * at construction. The blocks are section header texts for accessibility preferences, trip-plan
 * transit filter, trip-plan sort and walk options, the terms of service string handed to k9_2.b,
 * and an error image. Each call takes a scope or an unused first argument, the Composer, and an
 * Int of change flags. Scoped blocks first fold the scope's change state into those flags. Every
 * block emits only when composer.p returns true, otherwise skips its group, and returns Unit.
 */
package com.cytadex.feature.accessibility

import androidx.compose.foundation.Image
import androidx.compose.material3.k9_2
import androidx.compose.runtime.Composer
import com.cytadex.feature.tripplan.StringResourceIds
import commonresources.CommonDrawableIds
import commonresources.CommonStringIds
import app.compose.widgets.DefaultTextAttributesHolder
import components.LargeSectionHeaderScope
import components.SmallVariantSectionHeaderScope
import components.TextScope
import resources.PainterResources
import resources.StringResources

/**
 * Composable contents of the accessibility screens, selected by [index].
 */
class AccessibilityHeaderSlot(@JvmField val index: Int) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * p1 and p3 are cast to the types the chosen block expects, so a scope of the wrong class or a
     * non-Int flag value throws ClassCastException; blocks 1 and 2 never read p1.
     */
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (index) {
            0 -> {
                val scope: TextScope = p1 as SmallVariantSectionHeaderScope
                val composer = p2 as Composer
                var flags = p3 as Int
                // Records in the change flags whether the scope changed
                if ((flags and 6) == 0) {
                    // Runs only when bits 2 and 4 are both clear; bit 8 selects changedInstance
                    // over changed. Example: flags 0 with a new scope becomes 4, and with the same
                    // scope becomes 2.
                    flags = flags or if (if ((flags and 8) == 0) composer.changed(scope) else composer.changedInstance(scope)) 4 else 2
                }
                // The second argument is false only when bits 0x13 read exactly 18 (bit 16 and 2
                // set, 1 clear): flags 0x12 after an unchanged scope gives 18, so false, while
                // 0x14 gives 0x10, so true.
                if (composer.p(flags and 1, (flags and 0x13) != 18)) {
                    val text = StringResources.load(composer, AccessibilityStringIds.settings_accessibility_preferences_header)
                    // flags shl 15 and 0x70000 moves the scope bits 2, 4 and 8 up to 0x10000,
                    // 0x20000 and 0x40000, so a changed scope (4) reaches Text as 0x20000.
                    scope.Text(text, null, 0L, 0, null, composer, flags shl 15 and 0x70000, 30)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val composer = p2 as Composer
                val flags = p3 as Int
                // With no scope parameter only bits 16 and 1 are tested: flags 0x10 gives 16 and
                // passes false, while 0x11 or 0 pass true.
                if (composer.p(1 and flags, (flags and 0x11) != 16)) {
                    k9_2.b(
                        StringResources.load(composer, CommonStringIds.terms_of_service_link), null, 0L, 0L, 0L, null,
                        0L, 0, false, 0, 0, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val composer = p2 as Composer
                val flags = p3 as Int
                if (composer.p(1 and flags, (flags and 0x11) != 16)) {
                    Image(
                        PainterResources.load(CommonDrawableIds.img_empty_error, 0, composer), null, null, null, null,
                        0.0f, null, composer, 56, 124
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val scope: TextScope = p1 as LargeSectionHeaderScope
                val composer = p2 as Composer
                var flags = p3 as Int
                if ((flags and 6) == 0) {
                    flags = flags or if (if ((flags and 8) == 0) composer.changed(scope) else composer.changedInstance(scope)) 4 else 2
                }
                if (composer.p(flags and 1, (flags and 0x13) != 18)) {
                    val text = StringResources.load(composer, StringResourceIds.tripplan_transit_filter_subtitle)
                    scope.Text(text, null, 0L, 0, null, composer, flags shl 15 and 0x70000, 30)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                val scope: TextScope = p1 as LargeSectionHeaderScope
                val composer = p2 as Composer
                var flags = p3 as Int
                if ((flags and 6) == 0) {
                    flags = flags or if (if ((flags and 8) == 0) composer.changed(scope) else composer.changedInstance(scope)) 4 else 2
                }
                if (composer.p(flags and 1, (flags and 0x13) != 18)) {
                    val text = StringResources.load(composer, StringResourceIds.tripplan_sort_subtitle)
                    scope.Text(text, null, 0L, 0, null, composer, flags shl 15 and 0x70000, 30)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Reached by every index other than 0 to 4, including negative ones.
                val scope: TextScope = p1 as DefaultTextAttributesHolder
                val composer = p2 as Composer
                var flags = p3 as Int
                if ((flags and 6) == 0) {
                    flags = flags or if (if ((flags and 8) == 0) composer.changed(scope) else composer.changedInstance(scope)) 4 else 2
                }
                if (composer.p(flags and 1, (flags and 0x13) != 18)) {
                    val text = StringResources.load(composer, StringResourceIds.walk_options_max_time_subtitle)
                    scope.Text(text, null, 0L, 0, null, composer, flags shl 15 and 0x70000, 30)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
