package app.ui.dialogs

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import about.AppButtonColors
import about.FilledButtonColors
import about.StyledButton
import about.StyledTextButton
import about.TextButtonColors
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import com.cytadex.feature.tripplan.R

/**
 * Scope handed to the slots of [DialogComposables.Dialog]; offers full-width buttons.
 */
object PreferenceActionButton {
    /**
     * Full-width [StyledToggleButton] showing the preferences content.
     */
    @Composable
    fun PreferenceButton(
        onClick: () -> Unit,
        modifier: Modifier,
        colors: AppButtonColors = FilledButtonColors.cachedColors
    ) {
        // The caller's modifier follows fillMaxWidth, so it can add to the full width but not drop
        // it. The content is always the confirm label, as in the time dialog's confirm button.
        StyledButton(
            onClick = onClick,
            modifier = Modifier.fillMaxWidth().then(modifier),
            colors = colors,
            content = { Text(stringResource(R.string.done)) }
        )
    }
    
    /**
     * Full-width [StyledTextButton] with custom content.
     */
    @Composable
    fun PreferenceButtonWithContent(
        onClick: () -> Unit,
        modifier: Modifier,
        colors: AppButtonColors = TextButtonColors.getCachedColors(),
        content: @Composable () -> Unit
    ) {        
        // Same full-width rule; modifier has no default, so callers pass Modifier when nothing
        // extra is needed.
        StyledTextButton(
            onClick = onClick,
            modifier = Modifier.fillMaxWidth().then(modifier),
            colors = colors,
            content = { content() }
        )
    }
}
