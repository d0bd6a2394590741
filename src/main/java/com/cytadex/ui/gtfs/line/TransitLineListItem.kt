/*
 * Draws one transit-line row: an optional image at the start, with a title, a zero-height spacer
 * and a subtitle chained vertically beside it. The modifier chain sets a 56dp minimum height, full
 * width and 16/12dp padding, and gives the whole row one spoken description. A slot whose value is
 * null is set to Visibility.Invisible, so it keeps its place in the constraints instead of
 * collapsing.
 */
package com.cytadex.ui.gtfs.line

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import app.ui.compose.ImageContent
import template.separator.ListItemTemplateData
import app.theme.LocalCytadexColors
import app.theme.LocalCytadexTypography
import app.theme.onSurfaceColor

/**
 * List item of a transit line: the line image, with the title and the subtitle stacked beside it.
 */
@Composable
fun TransitLineListItem(
    lineTemplateData: ListItemTemplateData, modifier: Modifier = Modifier
) = ConstraintLayout(
    modifier
        .heightIn(min = 56.dp)
        .fillMaxWidth()
        .padding(horizontal = 16.dp, vertical = 12.dp)
        .semantics {
            // Joins only the non-null parts with a space: title "12" and subtitle "Downtown" give
            // "12 Downtown", and with both null the description is an empty string.
            contentDescription = listOfNotNull(lineTemplateData.title, lineTemplateData.subtitle).joinToString(" ")
        }
) {
    val lineLabel = lineTemplateData.icon
    val title = lineTemplateData.title
    val subtitle = lineTemplateData.subtitle

    val (ref_icon, ref_label, ref_divider, ref_description) = createRefs()
    // The chain makes label, spacer and description share the height between the parent's top and
    // bottom as one group, instead of each being pinned on its own.
    createVerticalChain(ref_label, ref_divider, ref_description)

    // Icon
    val iconModifier = Modifier.constrainAs(ref_icon) {
        height = Dimension.preferredWrapContent
        width = Dimension.wrapContent
        visibility = if (lineLabel != null) Visibility.Visible else Visibility.Invisible
        start.linkTo(parent.start)
        // The icon's end and the label's start are linked to each other; the label adds the 12dp
        // gap on its side.
        end.linkTo(ref_label.start)
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
    }
    if (lineLabel != null) {
        ImageContent(lineLabel, iconModifier, ContentScale.Fit)
    }

    // Label
    Text(text = title.orEmpty(),
        modifier = Modifier.constrainAs(ref_label) {
            // Spans from 12dp past the icon's end to the parent's end, so a long title wraps
            // within that width, up to two lines.
            width = Dimension.fillToConstraints
            visibility = if (title != null) Visibility.Visible else Visibility.Invisible
            start.linkTo(ref_icon.end, margin = 12.dp)
            end.linkTo(parent.end)
            top.linkTo(parent.top)
            bottom.linkTo(ref_divider.top)
        },
        color = LocalCytadexColors.current.onSurfaceColor,
        maxLines = 2,
        style = LocalCytadexTypography.current.bodyStyle)

    // Spacer
    Spacer(Modifier
        .height(0.dp)
        .constrainAs(ref_divider) {
            // The spacer has zero height and serves only as the middle link of the chain; its
            // visibility follows the subtitle, not the title.
            visibility = if (subtitle != null) Visibility.Visible else Visibility.Invisible
            start.linkTo(ref_label.start)
            end.linkTo(ref_label.end)
            top.linkTo(ref_label.bottom)
            bottom.linkTo(ref_description.top)
        })

    // Description
    Text(text = subtitle.orEmpty(),
        modifier = Modifier.constrainAs(ref_description) {
            width = Dimension.fillToConstraints
            // Invisible, not Gone: an empty description still fills its slot in the chain, so a
            // title without a subtitle is not centred on its own.
            visibility = if (subtitle != null) Visibility.Visible else Visibility.Invisible
            start.linkTo(ref_icon.end, margin = 12.dp)
            end.linkTo(parent.end)
            top.linkTo(ref_divider.bottom)
            bottom.linkTo(parent.bottom)
        },
        color = LocalCytadexColors.current.onSurfaceColor,
        maxLines = 3,
        style = LocalCytadexTypography.current.bodySmallStyle)
}
