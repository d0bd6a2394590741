package com.cytadex.feature.tripplan.preferences

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import menu.MenuListItemScope

/**
 * Content showing a label, either as the title of a menu list item or as the text of a badge.
 *
 * @param label the label string to show
 * @param contentType 0 for a menu list item title, otherwise a badge text.
 */
class LabeledItemContent(
    private val label: String,
    private val contentType: Int,
) : Function3<Any, Composer, Int, Unit> {

    override fun invoke(scope: Any, composer: Composer, flags: Int) {
        when (contentType) {
            0 -> {
                // The cast throws ClassCastException unless contentType 0 is paired with a
                // MenuListItemScope.
                val menuListItemScope = scope as MenuListItemScope
                menuListItemScope.Title(label)
            }

            else -> {
                // Any nonzero contentType renders the label as plain badge text, with no scope
                // needed.
                Text(text = label)
            }
        }
    }
}
