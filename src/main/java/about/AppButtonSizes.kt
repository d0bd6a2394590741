/*
 * Provides a compact parameter set: createParams with 2 dp padding on every side, a 36 by 48
 * minimum size and an icon size of 16 taken from horizontalPadding.
 */
package about

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

object AppButtonSizes {
    const val minWidth = 36f
    const val minHeight = 48f

    @Composable
    fun defaultParams(): AppButtonParams {
        val padding = 2f
        return AppButtonDefaults.createParams(
            contentPadding = PaddingValues(padding.dp),
            minWidth = minWidth,
            minHeight = minHeight,
            iconSize = AppButtonDefaults.horizontalPadding
        )
    }
}
