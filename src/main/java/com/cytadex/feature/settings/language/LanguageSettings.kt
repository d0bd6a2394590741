/*
 * Shows a list of metro languages with a radio button on each row, driven by a view model's state.
 * ChangeMetroLanguageScreen collects the model's uiState and passes it, with the model's
 * onUiEvent, to LanguageSettingsContent. LanguageSettingsContent picks the body by state: the list
 * on Success, nothing while Initializing, and an error view on Error. Each row marks itself
 * selected when its key matches the current key. A tap on any other row sends a
 * MetroLanguageClicked event back through onUiEvent, carrying the current key and the tapped
 * language.
 */
package com.cytadex.feature.settings.language

import analytics.flow.AnalyticsFlowComposables.ActivityFlowContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.cytadex.core.analytics.model.AnalyticsFlowKey
import states.ErrorState
import app.ui.tags.Divider
import androidx.compose.material3.ListItem
import transit.metro.MetroLanguage
import resources.R

@Composable
fun ChangeMetroLanguageScreen(model: ChangeMetroLanguageViewModel = viewModel()) =
    ActivityFlowContent(flowKey = AnalyticsFlowKey.CHANGE_METRO_LANGUAGE_ACTIVITY) {
        // Collection runs only while the lifecycle is at least STARTED, so no state updates are
        // gathered while the screen is in the background.
        val uiState by model.uiState.collectAsStateWithLifecycle()

        LanguageSettingsContent(
            uiState = uiState,
            onUiEvent = model::onUiEvent,
        )
    }

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LanguageSettingsContent(
    uiState: UiState,
    onUiEvent: (UiEvent) -> Unit,
) {
    Scaffold(
        topBar = { TopAppBar(title = { Text(text = stringResource(id = R.string.language_title)) }) },
    ) { paddingValues ->

        when (uiState) {
            is UiState.Success -> LazyColumn(modifier = Modifier.padding(paddingValues)) {
                // Rows are keyed by language key so each row keeps its identity when the list
                // changes; LazyColumn throws if two languages share a key.
                items(items = uiState.metroLanguageData.languages, key = { metroLanguage -> metroLanguage.key }) { metroLanguage ->
                    LanguageOptionItem(
                        metroLanguage = metroLanguage,
                        currentKey = uiState.currentMetroLanguageKey,
                        onSelect = onUiEvent,
                    )
                    // The divider is emitted inside each item, so one also follows the last row.
                    Divider(Modifier.padding(horizontal = 16.dp))
                }
            }

            is UiState.Initializing -> Unit
            is UiState.Error -> ErrorScreen(
                modifier = Modifier.padding(paddingValues),
            )
        }
    }
}

@Composable
fun LanguageOptionItem(
    metroLanguage: MetroLanguage,
    currentKey: String,
    onSelect: (UiEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Selection is derived from the key match alone; if several languages had the same key as
    // currentKey, all of them would show as selected.
    val isSelected = metroLanguage.key == currentKey
    // The radio button gets a null onClick, so taps anywhere on the row, the button included, go
    // to this clickable handler.
    ListItem(
        modifier = modifier.clickable {
            // Selecting the language that is already in use does nothing
            if (!isSelected) {
                // Both the previous key and the new language are sent, so the handler sees both
                // sides of the change.
                onSelect(MetroLanguageClicked(currentKey, metroLanguage))
            }
        },
        headlineContent = { Text(text = metroLanguage.name) },
        trailingContent = { RadioButton(selected = isSelected, onClick = null) },
    )
}

@Composable
fun ErrorScreen(modifier: Modifier) {
    // The warning icon has no content description, so only the centered title text describes the
    // error.
    ErrorState(
        modifier = modifier,
        image = { Icon(imageVector = Icons.Filled.Warning, contentDescription = null) },
        title = {
            Text(
                text = stringResource(id = R.string.general_error_title),
                textAlign = TextAlign.Center,
            )
        },
    )
}
