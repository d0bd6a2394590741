package menu

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The scope of a menu list item's slots: a menu item scope that also draws the item's title and
 * places a control in the item's end slot.
 */
interface MenuListItemScope : MenuItemScope {

    @Composable
    fun Title(text: String)

    @Composable
    fun endContentModifier(): Modifier
}
