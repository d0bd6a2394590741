/*
 * Lays out a padded column with the title in titleMedium and, when one is given, the subtitle in
 * bodyMedium beneath it.
 */
package components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

/** A list section's title, with an optional subtitle under it. */
@Composable
fun SectionHeader(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    subtitle: (@Composable () -> Unit)? = null,
) {
    Column(modifier.padding(horizontal = 16.dp, vertical = 12.dp)) {
        // The inner column carries the heading semantics, so only the title is marked as a heading
        // and the subtitle is not.
        Column(Modifier.semantics { heading() }) {
            ProvideTextStyle(MaterialTheme.typography.titleMedium, title)
        }
        // With a null subtitle the header holds only the title and the padding.
        if (subtitle != null) {
            ProvideTextStyle(MaterialTheme.typography.bodyMedium, subtitle)
        }
    }
}
