package app.ui.resources

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.styledtext.TextResource

/** The text a [TextResource] stands for: plain text, or a string resource with or without format arguments. */
@Composable
fun TextResource.resolve(): String = when (this) {
    is TextResource.Text -> text
    is TextResource.ResId -> stringResource(stringId)
    is TextResource.ResIdWithParams -> stringResource(stringId, *params.toTypedArray())
}
