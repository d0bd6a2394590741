/*
 * Sets the content colour and text style that Material 3 components read for everything composed
 * inside a slot.
 */
package app.ui.tags

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** Gives the text in content the dialog slot's colour and style. */
object ContentStyleProvider {
    @Composable
    fun ProvideContentStyle(contentColor: Color, textStyle: TextStyle, content: @Composable () -> Unit) {
        // Both locals apply only inside content; outside it the enclosing colour and style still
        // hold.
        CompositionLocalProvider(LocalContentColor provides contentColor, LocalTextStyle provides textStyle, content = content)
    }
}
