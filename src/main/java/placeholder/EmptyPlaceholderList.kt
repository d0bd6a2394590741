/*
 * Shows a placeholder for an empty list as a full-width column. The caller's title slot sits above
 * its subtitle slot, both centred horizontally.
 */
package placeholder

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Stands in for a list with nothing to show: a title above a subtitle, centred.
 */
@Composable
fun EmptyPlaceholderList(
    modifier: Modifier = Modifier,
    title: @Composable () -> Unit,
    subtitle: @Composable () -> Unit,
) {
    // The caller's modifier comes first, and full width plus 24dp padding are added after it. This
    // puts the padding inside any size the caller sets. The two slots are 8dp apart.
    Column(
        modifier = modifier.fillMaxWidth().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        title()
        subtitle()
    }
}
