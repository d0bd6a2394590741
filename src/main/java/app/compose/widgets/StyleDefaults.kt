package app.compose.widgets

import androidx.compose.ui.graphics.b0_2
import androidx.compose.ui.unit.Dp
import s1.f1_2

/**
 * TopBarIconAction defaults. The padding's second and fourth values, 4 and 0, differ from
 * DefaultSpacing's 12 and 8.
 */
object StyleDefaults {

    val style = ListItemSizes(
            Dp(48.0f),
            f1_2(Dp(16.0f), Dp(4.0f), Dp(16.0f), Dp(0.0f)),
            Dp(2.0f),
            Dp(12.0f),
            Dp(12.0f)
    )

    val color = b0_2.f
}
