/*
 * Adds an expandable dropdown to a DropdownAnchorScope. A box holds an anchor and a Material 3
 * DropdownMenu, and both share one expanded state: the anchor's lambda sets it and dismissal
 * clears it.
 */
package app.compose.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import dropdown.DropdownAnchorScope

@Composable
fun DropdownAnchorScope.ExpandableDropdown(
    expanded: MutableState<Boolean>,
    modifier: Modifier = Modifier,
    dropdownContent: @Composable ColumnScope.() -> Unit,
) {
    Box(
        modifier = anchorModifier(modifier),
    ) {
        // The lambda is remembered per state object, so recomposition reuses the same callback
        // unless a different MutableState is passed in.
        Anchor(remember(expanded) { { expanded.value = true } }, null)

        DropdownMenu(
            expanded = expanded.value,
            onDismissRequest = remember(expanded) { { expanded.value = false } },
            content = dropdownContent,
        )
    }
}
