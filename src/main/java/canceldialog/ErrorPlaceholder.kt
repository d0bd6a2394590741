/*
 * Calls v_2.a.a with width 36 and a low-emphasis color derived from the current theme's
 * surfaceDark value.
 */
package canceldialog

import androidx.compose.material3.v_2
import androidx.compose.runtime.Composable
import app.theme.ContentColors

object ErrorPlaceholder {
    @Composable
    fun Content() {
        v_2.a.a(width = 36, color = ContentColors.emphasisLowColor(ContentColors.LocalCytadexColors.current.surfaceDark))
    }
}
