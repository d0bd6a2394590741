package com.cytadex.feature.tripplan.preferences

import about.StyledButton as PrimaryButton
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cytadex.feature.tripplan.R

/** The screens of the preferences sheet: all sections, or the one the bar's row opened. */
enum class PreferencesScreenState { Preferences, SortTypes, RouteTypes, TransportTypes, Personal }

/**
 * The sheet content of the Trip Plan preferences.
 *
 * @param screenState current screen state to show.
 * @param onPrimaryAction Callback invoked when the primary button is clicked.
 * @param uiState current UI state of the screen to show.
 * @param onDismiss Callback invoked when the sheet is dismissed.
 * @param onSectionAction Callback invoked whenever an action takes place within a section.
 */
@Composable
fun ColumnScope.PreferencesScreen(
    screenState: PreferencesScreenState,
    onPrimaryAction: () -> Unit,
    uiState: TripPlanPreferencesUiState,
    onDismiss: () -> Unit,
    onSectionAction: (TripPlanPreferencesUiEvent) -> Unit,
) {
    // weight needs the ColumnScope receiver. With fill = false the content can shrink below
    // its share, leaving room for the primary button below.
    val modifier = Modifier.fillMaxWidth().weight(1f, fill = false)

    Box(modifier = modifier) {
        Column {
            when (screenState) {
                // The main screen gets every section even when null, so that screen has to
                // cope with a missing section itself.
                PreferencesScreenState.Preferences -> PreferencesSections(
                    sortTypesSection = uiState.sortTypesSection,
                    routeTypesSection = uiState.routeTypesSection,
                    transportTypesSection = uiState.transportTypesSection,
                    personalSection = uiState.personalSection,
                    onUiEvent = onSectionAction,
                )

                // A null section renders nothing here. Forwarding the event and then calling
                // onDismiss closes the sheet after a single choice.
                PreferencesScreenState.SortTypes -> uiState.sortTypesSection?.let { sortTypesSection ->
                    SortTypesSection(
                        sortTypesSection = sortTypesSection,
                        onUiEvent = {
                            onSectionAction(it)
                            onDismiss()
                        },
                    )
                }

                // Like sort types, one choice forwards the event and then dismisses.
                PreferencesScreenState.RouteTypes -> uiState.routeTypesSection?.let { routeTypesSection ->
                    RouteTypesSection(
                        routeTypesSection = routeTypesSection,
                        onUiEvent = { event ->
                            onSectionAction(event)
                            onDismiss()
                        },
                    )
                }

                // There is no onDismiss here, so the sheet stays open and several transport
                // types can be toggled in a row.
                PreferencesScreenState.TransportTypes -> uiState.transportTypesSection?.let { transportTypesSection ->
                    TransportTypesSection(
                        transportTypesSection = transportTypesSection,
                        onUiEvent = onSectionAction,
                    )
                }

                // Like transport types, this stays open after each event.
                PreferencesScreenState.Personal -> uiState.personalSection?.let { personalSection ->
                    PersonalSection(
                        personalSection = personalSection,
                        onUiEvent = onSectionAction,
                    )
                }
            }
        }

        // This is declared after the Column in the same Box, so it draws on top of the
        // scrolling content at the top end.
        SheetCloseButton(
            onCloseClick = onDismiss,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(horizontal = 8.dp),
        )
    }

    // The primary button is only shown on the main preferences screen
    if (screenState == PreferencesScreenState.Preferences) {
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

/** The sheet's close button, at the top end over the scrolling content. */
@Composable
private fun SheetCloseButton(onCloseClick: () -> Unit, modifier: Modifier) {
    IconButton(onClick = onCloseClick, modifier = modifier) {
        Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.close))
    }
}
