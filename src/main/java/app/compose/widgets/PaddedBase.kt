package app.compose.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import s1.b1_2

/**
 * ClickableChip and EmptyPadding inherit this end padding, and contentModifier is final, so they
 * can't change it.
 */
abstract class PaddedBase : SectionBase() {

    @Composable
    final override fun contentModifier(): Modifier {
        // Only the end side gets 10; the mask 11 leaves start, top and bottom at their defaults.
        return applyContentPadding(b1_2.j(Modifier, 0f, 0f, 10f, 0f, 11))
    }
}
