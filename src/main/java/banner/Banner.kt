package banner

import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A clickable banner card around its content. */
@Composable
fun Banner(onClick: () -> Unit, modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    Card(onClick = onClick, modifier = modifier) { content() }
}
