/*
 * Draws a full-width tappable row, at least 56 dp tall, that centres a primary-coloured label
 * followed by an end-pointing arrow. The label is resolved from a resource id with parameters
 * during composition.
 */
package app.tripplan.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.styledtext.TextResource
import app.theme.LocalCytadexColors
import app.theme.LocalCytadexTypography
import app.theme.primaryColor
import app.ui.resources.resolve
import com.cytadex.feature.tripplan.TripPlanDrawableIds

@Composable
internal fun TextLinkRow(onClick: () -> Unit, text: TextResource.ResIdWithParams) {
    // Role.Button lets accessibility services announce the whole row as one button. The touch area
    // spans the full width and the minimum height.
    val modifier = Modifier
        .heightIn(min = 56.dp)
        .fillMaxWidth(fraction = 1f)
        .clickable(
            role = Role.Button,
            onClick = onClick
        )

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = text.resolve(),
            color = LocalCytadexColors.current.primaryColor,
            style = LocalCytadexTypography.current.bodySmallStrongStyle
        )

        // Fixed 8 dp gap between the label and the arrow.
        Spacer(modifier = Modifier.width(8.dp))

        // A null contentDescription marks the arrow as decorative, so the text alone labels the
        // row.
        Icon(
            painter = painterResource(TripPlanDrawableIds.ic_arrow_end_12),
            contentDescription = null,
            tint = LocalCytadexColors.current.primaryColor
        )
    }
}
