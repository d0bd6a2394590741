package app.ui.dialogs

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import buttons.StyledButtonColors
import buttons.StyledTextButton
import buttons.StyledToggleButton
import buttons.cachedColors
import buttons.textButtonColors
import com.cytadex.feature.tripplan.preferences.walking.PreferencesComposables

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
        colors: StyledButtonColors = cachedColors()
    ) {
        // The caller's modifier follows fillMaxWidth, so it can add to the full width but not drop
        // it. The content is always PreferencesComposables.Preferences.
        StyledToggleButton(
            onClick = onClick,
            modifier = Modifier.fillMaxWidth().then(modifier),
            colors = colors,
            content = PreferencesComposables.Preferences
        )
    }
    
    /**
     * Full-width [StyledTextButton] with custom content.
     */
    @Composable
    fun PreferenceButtonWithContent(
        onClick: () -> Unit,
        modifier: Modifier,
        colors: StyledButtonColors = textButtonColors(),
        content: @Composable () -> Unit
    ) {        
        // Same full-width rule; modifier has no default, so callers pass Modifier when nothing
        // extra is needed.
        StyledTextButton(
            onClick = onClick,
            modifier = Modifier.fillMaxWidth().then(modifier),
            colors = colors,
            content = content
        )
    }
}
