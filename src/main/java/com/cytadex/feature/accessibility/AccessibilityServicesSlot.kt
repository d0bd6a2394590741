/*
 * Serves five composable content blocks through one Function3, chosen by the index fixed at
 * construction. They are the accessibility services header, the privacy text and the general error
 * title handed to k9_2.b, a full-width SMS tickets image, and the personal trip-plan preference
 * title. Scoped blocks record the scope's change state in the flags. Each block emits only when
 * composer.p returns true, otherwise skips its group, and returns Unit.
 */
package com.cytadex.feature.accessibility

import androidx.compose.foundation.Image
import androidx.compose.material3.k9_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.f_2
import com.cytadex.feature.tripplan.StringResourceIds
import commonresources.CommonStringIds
import components.LargeSectionHeaderScope
import components.SmallVariantSectionHeaderScope
import components.TextScope
import layout.SizeModifiers
import resources.PainterResources
import resources.StringResources
import textstyle.TextAlignment
import ticketingresources.TicketingDrawableIds

/**
 * Composable contents of the accessibility and related screens, selected by [index].
 */
class AccessibilityServicesSlot(@JvmField val index: Int) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Casts throw ClassCastException if p2 is not a Composer, p3 not an Int, or p1 not the scope
     * type the selected block expects; blocks 1 to 3 ignore p1.
     */
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (index) {
            0 -> {
                val scope: TextScope = p1 as SmallVariantSectionHeaderScope
                val composer = p2 as Composer
                var flags = p3 as Int
                // Records in the change flags whether the scope changed
                if ((flags and 6) == 0) {
                    flags = flags or if (if ((flags and 8) == 0) composer.changed(scope) else composer.changedInstance(scope)) 4 else 2
                }
                if (composer.p(flags and 1, (flags and 0x13) != 18)) {
                    val text = StringResources.load(composer, AccessibilityStringIds.settings_accessibility_services_header)
                    scope.Text(text, null, 0L, 0, null, composer, flags shl 15 and 0x70000, 30)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val composer = p2 as Composer
                val flags = p3 as Int
                // Passes false as the second argument only for flags whose bits 16 and 1 read
                // exactly 16, for example 0x10.
                if (composer.p(flags and 1, (flags and 0x11) != 16)) {
                    k9_2.b(
                        StringResources.load(composer, CommonStringIds.privacy_text), null, 0L, 0L, 0L, null, 0L, 0,
                        false, 0, 0, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val composer = p2 as Composer
                val flags = p3 as Int
                if (composer.p(flags and 1, (flags and 0x11) != 16)) {
                    // Unlike block 1, this call passes TextAlignment(3) in place of null and the
                    // mask 261118 instead of 262142.
                    k9_2.b(
                        StringResources.load(composer, CommonStringIds.general_error_title), null, 0L, 0L, 0L,
                        TextAlignment(3), 0L, 0, false, 0, 0, null, composer, 0, 0, 261118
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val composer = p2 as Composer
                val flags = p3 as Int
                if (composer.p(flags and 1, (flags and 0x11) != 16)) {
                    // The modifier starts from a fresh Modifier, so nothing from the caller is
                    // applied to the image.
                    val modifier: Modifier = SizeModifiers.fillMaxWidth(Modifier, 1.0f)
                    Image(
                        PainterResources.load(TicketingDrawableIds.img_sms_tickets, 0, composer), null, modifier, null,
                        f_2.a_2.c, 0.0f, null, composer, 25016, 104
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Reached by every index other than 0 to 3, including negative ones, and requires
                // p1 to be a LargeSectionHeaderScope.
                val scope: TextScope = p1 as LargeSectionHeaderScope
                val composer = p2 as Composer
                var flags = p3 as Int
                if ((flags and 6) == 0) {
                    flags = flags or if (if ((flags and 8) == 0) composer.changed(scope) else composer.changedInstance(scope)) 4 else 2
                }
                // Passes true unless flags and 0x13 equals 18, that is unless the scope was
                // reported unchanged (2) with bit 16 set and bit 1 clear.
                if (composer.p(flags and 1, (flags and 0x13) != 18)) {
                    val text = StringResources.load(composer, StringResourceIds.tripplan_preference_personal_title)
                    scope.Text(text, null, 0L, 0, null, composer, flags shl 15 and 0x70000, 30)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
