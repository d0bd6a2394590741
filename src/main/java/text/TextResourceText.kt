package text

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.styledtext.TextResource

/**
 * Shows the text a [TextResource] stands for: plain text, or a string resource with or without
 * format arguments. A null resource shows nothing.
 */
@Composable
fun TextResourceText(textResource: TextResource?) {
    val text = when (textResource) {
        null -> return
        is TextResource.Text -> textResource.text
        is TextResource.ResId -> stringResource(textResource.stringId)
        is TextResource.ResIdWithParams -> stringResource(textResource.stringId, *textResource.params.toTypedArray())
    }
    Text(text)
}
