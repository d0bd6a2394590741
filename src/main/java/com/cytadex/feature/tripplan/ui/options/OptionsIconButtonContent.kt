/*
 * Provides two icon contents for button rows, and neither reads its AboutScreenStyle argument. The
 * preferences drawable has no content description. The vertical more-options icon announces a
 * localized label.
 */
package com.cytadex.feature.tripplan.ui.options

import about.AboutScreenStyle
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.cytadex.feature.tripplan.TripPlanDrawableIds
import resources.StringResourceIds

/**
 * A null contentDescription makes screen readers skip this icon, so any spoken label has to come
 * from the enclosing button.
 */
val OptionsIconButtonContent: @Composable RowScope.(AboutScreenStyle) -> Unit = {
    Icon(
        painter = painterResource(TripPlanDrawableIds.ic_controls_preferences_24),
        contentDescription = null
    )
}

val MoreOptionsIconButtonContent: @Composable RowScope.(AboutScreenStyle) -> Unit = {
    Icon(
        imageVector = Icons.Filled.MoreVert,
        contentDescription = stringResource(StringResourceIds.voice_over_options)
    )
}
