/*
 * Supplies the pay button's label and its icon as two separate composables, each reading its
 * resources by id.
 */
package com.cytadex.feature.tripplan.ui.content.misc

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.cytadex.feature.tripplan.StringResourceIds
import com.cytadex.feature.tripplan.TripPlanDrawableIds
import com.cytadex.feature.tripplan.TripPlanStrings

/** The pay button's label. */
@Composable
internal fun PayButtonText() {
    Text(stringResource(TripPlanStrings.fab_pay))
}

/** The pay button's ticket icon, which carries the button's spoken description. */
@Composable
internal fun PayButtonIcon() {
    // The icon carries its own spoken description, a voice-over string, alongside the visible
    // label.
    Icon(
        painter = painterResource(TripPlanDrawableIds.ic_ticket_full_16),
        contentDescription = stringResource(StringResourceIds.voiceover_payment_pay4ride_fab),
    )
}
