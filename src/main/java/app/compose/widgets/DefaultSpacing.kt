package app.compose.widgets

import androidx.compose.ui.unit.Dp
import s1.f1_2

/**
 * TopBarTitle defaults, with larger second and fourth padding than StyleDefaults.
 */
object DefaultSpacing {

    val style = ListItemSizes(
            Dp(48.0f),
            f1_2(Dp(16.0f), Dp(12.0f), Dp(16.0f), Dp(8.0f)),
            Dp(2.0f),
            Dp(12.0f),
            Dp(12.0f)
    )
}
