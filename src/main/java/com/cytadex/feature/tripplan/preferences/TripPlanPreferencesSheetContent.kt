package com.cytadex.feature.tripplan.preferences

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import buttons.PrimaryButton
import com.cytadex.feature.tripplan.R
import components.VerticalBarShadow

/**
 * The sheet content of the Trip Plan preferences.
 *
 * @param screenState current screen state to show.
 * @param onPrimaryAction Callback invoked when the primary button is clicked.
 * @param uiState current UI state of the screen to show.
 * @param onDismiss Callback invoked when the sheet is dismissed.
 * @param onSectionAction Callback invoked whenever an action takes place within a section.
 */
class TripPlanPreferencesSheetContent(
    private val screenState: TripPlanScreenState,
    private val onPrimaryAction: Function0<Unit>,
    private val uiState: TripPlanPreferencesUiState,
    private val onDismiss: Function0<Unit>,
    private val onSectionAction: Function1<TripPlanPreferencesUiEvent, Unit>,
) : Function3<ColumnScope, Composer, Int, Unit> {

    override fun invoke(columnScope: ColumnScope, composer: Composer, flags: Int) {
        // weight needs the ColumnScope receiver. With fill = false the content can shrink below
        // its share, leaving room for the primary button below.
        val modifier = with(columnScope) { Modifier.fillMaxWidth().weight(1f, fill = false) }

        Box(modifier = modifier) {
            Column {
                when (screenState) {
                    // The main screen gets every section even when null, so that screen has to
                    // cope with a missing section itself.
                    TripPlanScreenState.Preferences -> TripPlanPreferencesScreen(
                        sortTypesSection = uiState.sortTypesSection,
                        routeTypesSection = uiState.routeTypesSection,
                        transportTypesSection = uiState.transportTypesSection,
                        personalSection = uiState.personalSection,
                        onSectionAction = onSectionAction,
                    )

                    // A null section renders nothing here. Forwarding the event and then calling
                    // onDismiss closes the sheet after a single choice.
                    TripPlanScreenState.SortTypes -> uiState.sortTypesSection?.let { sortTypesSection ->
                        TripPlanPreferencesSortTypesScreen(
                            sortTypesSection = sortTypesSection,
                            onSectionAction = {
                                onSectionAction(it)
                                onDismiss()
                            },
                        )
                    }

                    // Like sort types, one choice forwards the event and then dismisses.
                    TripPlanScreenState.RouteTypes -> uiState.routeTypesSection?.let { routeTypesSection ->
                        TripPlanPreferencesRouteTypesScreen(
                            routeTypesSection = routeTypesSection,
                            onSectionAction = { event ->
                                onSectionAction(event)
                                onDismiss()
                            },
                        )
                    }

                    // There is no onDismiss here, so the sheet stays open and several transport
                    // types can be toggled in a row.
                    TripPlanScreenState.TransportTypes -> uiState.transportTypesSection?.let { transportTypesSection ->
                        TripPlanPreferencesTransportTypesScreen(
                            transportTypesSection = transportTypesSection,
                            onSectionAction = onSectionAction,
                        )
                    }

                    // Like transport types, this stays open after each event.
                    TripPlanScreenState.Personal -> uiState.personalSection?.let { personalSection ->
                        TripPlanPreferencesPersonalScreen(
                            personalSection = personalSection,
                            onSectionAction = onSectionAction,
                        )
                    }
                }
            }

            // This is declared after the Column in the same Box, so it draws on top of the
            // scrolling content at the top end.
            VerticalBarShadow(
                onCloseClick = onDismiss,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(horizontal = 8.dp),
            )
        }

        // The primary button is only shown on the main preferences screen
        if (screenState == TripPlanScreenState.Preferences) {
            // Apply is enabled only while modificationCount is nonzero, so an unmodified state
            // cannot be applied.
            PrimaryButton(
                onClick = onPrimaryAction,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                enabled = uiState.modificationCount != 0,
            ) {
                Text(text = stringResource(R.string.action_apply))
            }
        }
    }
}
