/*
 * Three top-bar composables, each forwarding one long argument list to RowItemBase. They differ in
 * the section singleton, where slots go, their defaults, and the colours and text styles they
 * pick. Every colour starts from ContentColors.onSurfaceColor of the current LocalCytadexColors,
 * sometimes passed through emphasisHighColor or variantColor. Every style comes from the current
 * LocalAppTypography. Each modifier is handed to t_2.b together with a lambda that calls
 * heading().
 */
package app.compose.widgets

import androidx.compose.material3.o1_2
import androidx.compose.material3.p1_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.b0_2
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.t_2
import app.theme.ContentColors
import app.theme.LocalCytadexTypography as LocalAppTypography

/**
 * The slot lambdas take PlainSection as receiver, the same type as
 * PlainSection.Companion.instance, which is passed first. The defaults are ActionSpacing.style and
 * b0_2.f.
 */
@Composable
fun TopBarAction(
        modifier: Modifier = Modifier,
        leading: @Composable PlainSection.() -> Unit,
        trailing: (@Composable PlainSection.() -> Unit)? = null,
        sizes: ListItemSizes = ActionSpacing.style,
        color: Long = b0_2.f
) {
    // trailing goes in the slot right after the h4 style's 2, a slot the other two composables
    // leave null. Both later colour/style pairs use onSurface with bodyStrongStyle.
    RowItemBase(
            PlainSection.Companion.instance,
            t_2.b(modifier, false) { heading() },
            sizes,
            color,
            null,
            leading,
            ContentColors.onSurfaceColor(ContentColors.LocalCytadexColors.current),
            LocalAppTypography.current.h4Style,
            2,
            trailing,
            ContentColors.emphasisHighColor(
                    ContentColors.onSurfaceColor(
                            ContentColors.LocalCytadexColors.current
                    )
            ),
            LocalAppTypography.current.captionStyle,
            3,
            ContentColors.onSurfaceColor(ContentColors.LocalCytadexColors.current),
            LocalAppTypography.current.bodyStrongStyle,
            null,
            ContentColors.onSurfaceColor(ContentColors.LocalCytadexColors.current),
            LocalAppTypography.current.bodyStrongStyle
    )
}

/**
 * Differs from TopBarAction in its ClickableChip receiver, its StyleDefaults values, its
 * variant-coloured title and the slot that trailing goes into.
 */
@Composable
fun TopBarIconAction(
        modifier: Modifier = Modifier,
        leading: @Composable ClickableChip.() -> Unit,
        trailing: (@Composable ClickableChip.() -> Unit)? = null,
        sizes: ListItemSizes = StyleDefaults.style,
        color: Long = StyleDefaults.color
) {
    // trailing goes in the late slot just before the final colour/style pair, and the early slot
    // gets null.
    RowItemBase(
            ClickableChip.instance,
            t_2.b(modifier, false) { heading() },
            sizes,
            color,
            null,
            leading,
            ContentColors.variantColor(
                    ContentColors.onSurfaceColor(
                            ContentColors.LocalCytadexColors.current
                    )
            ),
            LocalAppTypography.current.titleStyle,
            2,
            null,
            ContentColors.emphasisHighColor(
                    ContentColors.onSurfaceColor(
                            ContentColors.LocalCytadexColors.current
                    )
            ),
            LocalAppTypography.current.captionStyle,
            3,
            ContentColors.onSurfaceColor(ContentColors.LocalCytadexColors.current),
            LocalAppTypography.current.bodyStrongStyle,
            trailing,
            ContentColors.onSurfaceColor(ContentColors.LocalCytadexColors.current),
            LocalAppTypography.current.bodyStrongStyle
    )
}

/**
 * Has only a content slot, so both trailing slots are null. The title is high-emphasis, and the
 * last pair is a variant colour with bodyStyle. The colour default casts p1_2.a.current to o1_2,
 * so any other type there throws ClassCastException.
 */
@Composable
fun TopBarTitle(
        modifier: Modifier = Modifier,
        content: @Composable EmptyPadding.() -> Unit,
        sizes: ListItemSizes = DefaultSpacing.style,
        color: Long = (p1_2.a.current as o1_2).r
) {
    RowItemBase(
            EmptyPadding.instance,
            t_2.b(modifier, false) { heading() },
            sizes,
            color,
            null,
            content,
            ContentColors.emphasisHighColor(
                    ContentColors.onSurfaceColor(
                            ContentColors.LocalCytadexColors.current
                    )
            ),
            LocalAppTypography.current.titleStyle,
            2,
            null,
            ContentColors.emphasisHighColor(
                    ContentColors.onSurfaceColor(
                            ContentColors.LocalCytadexColors.current
                    )
            ),
            LocalAppTypography.current.captionStyle,
            3,
            ContentColors.onSurfaceColor(ContentColors.LocalCytadexColors.current),
            LocalAppTypography.current.bodyStrongStyle,
            null,
            ContentColors.variantColor(
                    ContentColors.onSurfaceColor(
                            ContentColors.LocalCytadexColors.current
                    )
            ),
            LocalAppTypography.current.bodyStyle
    )
}
