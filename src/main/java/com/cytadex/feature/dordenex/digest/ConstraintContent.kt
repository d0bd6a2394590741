package com.cytadex.feature.dordenex.digest

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.resources4.DrawableIds
import com.cytadex.data.dordenex.model.ServiceAlertStatus
import com.cytadex.domain.dordenex.TransitLineGroupDordeNexDigest
import app.theme.LocalCytadexColors as LocalAppColors
import app.theme.LocalCytadexTypography as LocalAppTypography
import app.theme.onSurfaceColor

/**
 * The digest row: a bar in the category's colour across the top, then the category icon, the
 * status text and an arrow, and below a divider the preview text of the most important alert.
 */
@Composable
internal fun DigestContent(
    color: Color,
    iconRes: Int,
    status: ServiceAlertStatus,
    digest: TransitLineGroupDordeNexDigest,
) = ConstraintLayout(Modifier.fillMaxWidth()) {
    // The order of this destructuring decides which child gets which reference; the constraint
    // classes below depend on it.
    val (barRef, iconRef, titleRef, rightRef, dividerRef, previewRef) = createRefs()
    val spacing = 8.dp

    Canvas(Modifier.height(spacing).constrainAs(barRef, SpreadConstraintLambda)) {
        drawRect(color)
    }

    Image(painterResource(iconRes), null, Modifier.constrainAs(iconRef, PreferWrapConstraintLambda(titleRef)))

    Text(
        status.description,
        Modifier.heightIn(min = 32.dp).padding(vertical = spacing).constrainAs(titleRef, ThreeRefConstraintLambda(barRef, iconRef, rightRef)),
        color = LocalAppColors.current.onSurfaceColor,
        maxLines = 2,
        style = LocalAppTypography.current.bodyStrongStyle,
    )

    Icon(
        painterResource(DrawableIds.ic_arrow_end_12),
        null,
        Modifier.constrainAs(rightRef, PreferWrapConstraints(titleRef)),
        tint = LocalAppColors.current.onSurfaceColor,
    )

    // The divider and the preview are gone without a preview.
    val preview = digest.preview
    HorizontalDivider(Modifier.constrainAs(dividerRef, ServiceAlertLabelConstraints(preview, titleRef)))

    Text(
        preview.orEmpty(),
        Modifier.padding(spacing).constrainAs(previewRef, ServiceAlertSpreadConstraints(preview, dividerRef)),
        color = LocalAppColors.current.onSurfaceColor,
        maxLines = 3,
        style = LocalAppTypography.current.bodyStyle,
    )
}
