package app.compose.widgets

import androidx.compose.material3.ListItem
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A list section row: a leading title slot, a metadata line over the main content, and trailing actions. */
object SectionHost {

    @Composable
    fun Section(
        modifier: Modifier = Modifier,
        title: @Composable () -> Unit,
        metadata: @Composable () -> Unit,
        content: @Composable () -> Unit,
        trailingContent: @Composable () -> Unit,
    ) {
        ListItem(
            headlineContent = content,
            modifier = modifier,
            overlineContent = metadata,
            leadingContent = title,
            trailingContent = trailingContent,
        )
    }
}
