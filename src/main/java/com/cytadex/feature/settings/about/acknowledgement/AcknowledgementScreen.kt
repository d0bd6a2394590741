/*
 * Composables for the acknowledgements screen. AcknowledgementScreen collects the view model's
 * state inside an ActivityFlowContent block keyed ACK_ACTIVITY and hands it to a Scaffold with a
 * top bar. AcknowledgementContent then picks the list or the error view from the sealed state. The
 * top bar stores its colors on the shared theme colors object, so later compositions reuse them.
 */
package com.cytadex.feature.settings.about.acknowledgement

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import com.cytadex.core.analytics.model.AnalyticsFlowKey
import analytics.flow.AnalyticsFlowComposables
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import app.theme.LocalCytadexColors
import app.theme.onSurfaceColor
import app.theme.surfaceColor
import states.ErrorState
import text.TextResourceText

@Composable
fun AcknowledgementsContent(
        acknowledgements: AcknowledgementUiState.Acknowledgements,
        paddingValues: PaddingValues
) {
    // The Scaffold's padding is applied here, so the list starts below the top bar instead of
    // under it.
    Column(modifier = Modifier.padding(paddingValues)) {
        // One list item per acknowledgement, in list order. An empty list leaves the column blank
        // with no placeholder.
        acknowledgements.acknowledgements.forEach { item ->
            val itemContent = AcknowledgementListItemContent(item)
            // Supporting content is null when the description is null, so ListItem leaves that
            // slot out instead of showing an empty Text.
            ListItem(
                    headlineContent = itemContent.headlineContent,
                    leadingContent = itemContent.leadingContent,
                    supportingContent = item.description?.let { description -> { Text(description) } }
            )
        }
    }
}

@Composable
fun ErrorContent(
        uiState: AcknowledgementUiState.Error,
        paddingValues: PaddingValues
) {
    // The image slot is empty. Title and subtitle come straight from the Error state, which may
    // hold null for either.
    ErrorState(
        modifier = Modifier.padding(paddingValues),
        image = {},
        title = { TextResourceText(uiState.title) },
        subtitle = { TextResourceText(uiState.subtitle) }
    )
}

@Composable
fun AcknowledgementContent(uiState: AcknowledgementUiState, padding: PaddingValues) {
    // The when is exhaustive over the sealed interface, so adding a new state type fails to
    // compile until it gets a branch here.
    when (uiState) {
        is AcknowledgementUiState.Acknowledgements -> AcknowledgementsContent(uiState, padding)
        is AcknowledgementUiState.Error -> ErrorContent(uiState, padding)
    }
}

@Composable
fun AcknowledgementSurface(uiState: AcknowledgementUiState) {
    Scaffold(topBar = { AcknowledgementTopBar() }) { padding ->
        AcknowledgementContent(
            uiState = uiState,
            padding = padding
        )
    }
}

@Composable
internal fun AcknowledgementScreen(model: AcknowledgementViewModel = viewModel()) {
    AnalyticsFlowComposables.ActivityFlowContent(AnalyticsFlowKey.ACK_ACTIVITY) {
        // Each new state from the view model recomposes this lambda and the surface below it.
        val uiState by model.uiState.collectAsState()
        AcknowledgementSurface(uiState)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AcknowledgementTopBar() {
    val colors = LocalCytadexColors.current
    // The top bar colors are built once and cached on the theme colors
    val topAppBarColors = colors.topAppBarColors
        ?: TopAppBarDefaults.topAppBarColors(
            containerColor = colors.surfaceColor,
            navigationIconContentColor = colors.onSurfaceColor,
            titleContentColor = colors.onSurfaceColor,
            actionIconContentColor = colors.onSurfaceColor
        ).also { colors.topAppBarColors = it }
    // With an empty title and navigation icon, the bar shows only its container color.
    TopAppBar(
        title = {},
        navigationIcon = {},
        colors = topAppBarColors
    )
}
