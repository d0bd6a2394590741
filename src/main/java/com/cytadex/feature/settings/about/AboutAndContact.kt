package com.cytadex.feature.settings.about

import about.aboutContent
import analytics.flow.AnalyticsEventComposables
import analytics.flow.AnalyticsFlowComposables
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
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
        val context = LocalContext.current
        val analyticsEventLogger = AnalyticsEventComposables.listenerLocal.current
        // Collection stops when the lifecycle drops below STARTED. The view model's
        // five-second WhileSubscribed timeout then stops the upstream metro flow.
        val uiState = viewModel.uiState.collectAsStateWithLifecycle().value
        // The handler is rebuilt only when the context or the logger changed.
        val onUiEvent = remember(context, analyticsEventLogger) {
            AboutEventHandler(context, analyticsEventLogger)
        }
        AboutAndContactContent(
            uiState = uiState,
            onUiEvent = onUiEvent
        )
    }
)

/**
 * The About screen's top bar.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AboutTopBar() {
    TopAppBar(title = {})
}

/**
 * The rows of the About screen, below the top bar.
 */
@Composable
fun AboutBodyContent(
    paddingValues: PaddingValues,
    uiState: AboutAndContactUiState,
    onUiEvent: (AboutEvent) -> Unit,
) {
    aboutContent(onUiEvent, uiState)(paddingValues)
}
