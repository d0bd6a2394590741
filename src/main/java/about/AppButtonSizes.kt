package about

import androidx.compose.runtime.Composable
import s1.f1_2

/**
 * Small button size: 36 minimum width, with 2 padding on each side.
 */
object AppButtonSizes {
    const val minWidth = 36f
    const val minHeight = 48f

    @Composable
    fun defaultParams(): AppButtonParams {
        // Used on all four sides instead of the 16/4 default.
        val padding = 2f
        return AppButtonDefaults.createParams(
            contentPadding = f1_2(padding, padding, padding, padding),
            minWidth = minWidth,
            minHeight = minWidth,
            iconSize = AppButtonDefaults.horizontalPadding
        )
    }
}
