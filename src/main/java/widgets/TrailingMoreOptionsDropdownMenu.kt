/*
 * Shows a trailing overflow button that opens a dropdown of the caller's items. Whether the menu
 * is open lives only in the caller's expandedState: a tap on the button sets it true, and a
 * dismiss request sets it false.
 */
package widgets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/** A "more options" button at a row's end; a tap opens the menu holding [content]. */
@Composable
fun TrailingMoreOptionsDropdownMenu(
    expandedState: MutableState<Boolean>,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The Box gives the menu the button as its anchor.
    Box {
        IconButton(onClick = { expandedState.value = true }) {
            Icon(imageVector = Icons.Filled.MoreVert, contentDescription = null)
        }
        // Only a dismiss request resets the state here, so items that should close the menu must
        // set expandedState false themselves.
        DropdownMenu(
            expanded = expandedState.value,
            onDismissRequest = { expandedState.value = false },
            content = content,
        )
    }
}
