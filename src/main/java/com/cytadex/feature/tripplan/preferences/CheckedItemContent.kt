package com.cytadex.feature.tripplan.preferences

import androidx.compose.material3.p6_2
import androidx.compose.runtime.Composer
import menu.MenuListItemScope
import toggle.Switch

/**
 * Content of a menu list item with a checked state control.
 *
 * @param isChecked whether the control is checked.
 * @param contentType 0 for the selection control, otherwise a switch.
 */
class CheckedItemContent(
    private val isChecked: Boolean,
    private val contentType: Int,
) : Function3<MenuListItemScope, Composer, Int, Unit> {

    override fun invoke(menuListItemScope: MenuListItemScope, composer: Composer, flags: Int) {
        when (contentType) {
            0 -> {
                // Both branches place their control with endContentModifier, so it sits in the
                // item's end slot.
                val modifier = menuListItemScope.endContentModifier()
                p6_2.a(isChecked, modifier, false, null)
            }

            else -> {
                val modifier = menuListItemScope.endContentModifier()
                // Any nonzero contentType renders a Switch. It only reflects isChecked and gets no
                // change callback of its own.
                Switch(isChecked, null, modifier)
            }
        }
    }
}
