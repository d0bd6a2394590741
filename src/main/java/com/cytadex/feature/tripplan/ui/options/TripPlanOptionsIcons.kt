package com.cytadex.feature.tripplan.ui.options

import about.AppButtonSizes
import about.StyledOutlinedButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.cytadex.feature.tripplan.TripPlanDrawableIds
import com.cytadex.feature.tripplan.model.TripPlanContentUiMode
import com.cytadex.feature.tripplan.ui.TripPlanUiEvent

/** The icon of the switch directions button. */
@Composable
internal fun SwapIcon() {
    Icon(painter = painterResource(TripPlanDrawableIds.ic_swap_24), contentDescription = null)
}

/** The add icon of the intermediate stop toggle, turned by rotation degrees (135 makes an x). */
@Composable
internal fun IntermediateIcon(rotation: Float) {
    Icon(Icons.Filled.Add, contentDescription = null, modifier = Modifier.graphicsLayer { rotationZ = rotation })
}

/** The route preferences button: the preferences icon; a click opens the preferences screen. */
@Composable
internal fun MorePreferencesButtonContent(
    voiceOverDescription: String,
    mode: TripPlanContentUiMode,
    onUiEvent: (event: TripPlanUiEvent) -> Unit,
) {
    StyledOutlinedButton(
        onClick = { onUiEvent(TripPlanUiEvent.UiModeSelectedAction(mode)) },
        modifier = Modifier.semantics { contentDescription = voiceOverDescription },
        style = AppButtonSizes.defaultParams(),
        content = OptionsIconButtonContent,
    )
}
