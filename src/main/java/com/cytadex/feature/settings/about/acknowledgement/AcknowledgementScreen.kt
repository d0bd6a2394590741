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
import analytics.AnalyticsFlowScreen
import states.ErrorState
import text.TextResourceText
import theme.LocalAppColors
import app.compose.widgets.ScaffoldSection

@Composable
fun AcknowledgementsContent(
        acknowledgements: AcknowledgementUiState.Acknowledgements,
        paddingValues: PaddingValues
) {
    Column(modifier = Modifier.padding(paddingValues)) {
        // Each item is rendered twice, once as the header (flag true) and once as the body (flag
        // false). An empty list leaves the column blank with no placeholder.
        acknowledgements.acknowledgements.forEach { item ->
            ScaffoldSection(
                    header = { AcknowledgementListItemContent(item, true) },
                    content = {
                        AcknowledgementListItemContent(
                                item,
                                false
                        )
                    },
                    trailing = { AcknowledgementListItemTrailing(item) }
            )
        }
    }
}

@Composable
fun ErrorContent(
        uiState: AcknowledgementUiState.Error,
        paddingValues: PaddingValues
) {
    ErrorState(
        modifier = Modifier.padding(paddingValues),
        image = {},
        title = { TextResourceText(uiState.title) },
        subtitle = { TextResourceText(uiState.subtitle) }
    )
}

@Composable
fun AcknowledgementContent(uiState: AcknowledgementUiState, padding: PaddingValues) {
    // The sealed interface makes this `when` exhaustive, so a new state variant will not compile
    // until it is handled here.
    when (uiState) {
        is AcknowledgementUiState.Acknowledgements -> AcknowledgementsContent(uiState, padding)
        is AcknowledgementUiState.Error -> ErrorContent(uiState, padding)
    }
}

@Composable
fun AcknowledgementSurface(uiState: AcknowledgementUiState) {
    // The Scaffold padding is passed down so the content starts below the top bar.
    Scaffold(topBar = { AcknowledgementTopBar() }) { padding ->
        AcknowledgementContent(
            uiState = uiState,
            padding = padding
        )
    }
}

@Composable
fun AcknowledgementScreen(model: AcknowledgementViewModel = viewModel()) {
    AnalyticsFlowScreen(AnalyticsFlowKey.ACK_ACTIVITY) {
        // Collected inside the analytics flow so every emitted state recomposes under the
        // ACK_ACTIVITY flow.
        val uiState by model.uiState.collectAsState()
        AcknowledgementSurface(uiState)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AcknowledgementTopBar() {
    // The cached colors are reused only while the same colors instance is current. A different
    // instance builds and stores its own.
    val colors = LocalAppColors.current
    // The top bar colors are built once and cached on the theme colors
    val topAppBarColors = colors.cachedTopAppBarColors
        ?: TopAppBarDefaults.topAppBarColors(
            containerColor = colors.surface,
            navigationIconContentColor = colors.onSurface,
            titleContentColor = colors.onSurface,
            actionIconContentColor = colors.onSurface
        ).also { colors.cachedTopAppBarColors = it }
    TopAppBar(
        title = {},
        navigationIcon = {},
        colors = topAppBarColors
    )
}
