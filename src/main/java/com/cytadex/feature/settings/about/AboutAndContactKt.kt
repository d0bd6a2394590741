package com.cytadex.feature.settings.about

import analytics.flow.AnalyticsFlowComposables
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.cytadex.core.analytics.model.AnalyticsFlowKey

/**
 * Shows the About and Contact screen inside a [Scaffold] with its top bar.
 *
 * @param uiState Contains the app version and whether there are acknowledgements.
 * @param onUiEvent The routine used to inform any observers of view events to handle.
 */
@Composable
fun AboutAndContactContent(
    uiState: AboutAndContactUiState,
    onUiEvent: (AboutEvent) -> Unit,
) {
    // The Scaffold padding is passed to the body so that content does not draw under the top bar.
    Scaffold(
        topBar = { AboutTopBar() },
        content = {
            AboutBodyContent(
                paddingValues = it,
                uiState = uiState,
                onUiEvent = onUiEvent
            )
        }
    )
}

/**
 * Wires the About and Contact screen to its view model inside the About analytics flow.
 *
 * @param viewModel The view model used to get the UI state.
 */
@Composable
fun AboutAndContactScreen(
    viewModel: AboutAndContactViewModel = viewModel(),
) = AnalyticsFlowComposables.ActivityFlowContent(
    flowKey = AnalyticsFlowKey.ABOUT_ACTIVITY,
    content = {
        SettingsBaseScreen {
            // Collection stops when the lifecycle drops below STARTED. The view model's
            // five-second WhileSubscribed timeout then stops the upstream metro flow.
            AboutAndContactContent(
                uiState = viewModel.uiState.collectAsStateWithLifecycle().value,
                onUiEvent = { event -> it.onUiEvent(event) }
            )
        }
    }
)
