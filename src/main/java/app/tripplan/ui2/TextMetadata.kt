/*
 * Renders the text of TextData through StyledText, passing only the caller's modifier and no color
 * override.
 */
package app.tripplan.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cytadex.feature.tripplan.model.TextData
import com.cytadex.feature.tripplan.ui.content.misc.StyledText

@Composable
internal fun TextMetadataRow(metaData: TextData, modifier: Modifier) {
    StyledText(text = metaData.text, modifier = modifier)
}
