/*
 * Draws the environment picker and reports the user's choice through onUiEvent; the screen itself
 * saves nothing. EnvironmentScreen keeps the chosen environment, user type and custom file name in
 * remembered state. It shows two EnvironmentSection radio lists bound to that state. Save sends an
 * EnvironmentConfig built from the current values, and the developer options button sends
 * ChangeDeveloperOptionsUiEvent.
 */
package com.cytadex.feature.environment

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The environment screen: the backend environment and user type to save, a server file name for
 * a custom environment, and, when the activity has a relaunch intent, the developer options button.
 */
@Composable
fun EnvironmentScreen(hasRestartIntent: Boolean, onUiEvent: (UiEvent) -> Unit) {
    // The state starts at PROD, REGULAR and an empty name each time the screen enters composition,
    // not at the environment already in use. Plain remember does not keep it across a
    // configuration change.
    val environmentOption = remember { mutableStateOf(EnvironmentOption.PROD) }
    val userTypeOption = remember { mutableStateOf(UserTypeOption.REGULAR) }
    // The state is kept while the text field is hidden. A name typed under CUSTOM therefore
    // remains and is sent with any environment chosen afterwards.
    val customFileName = remember { mutableStateOf("") }
    Scaffold { padding ->
        Column(
            modifier = Modifier
                .padding(padding)
                .verticalScroll(rememberScrollState())
                .padding(16.dp)
        ) {
            // The MutableState itself is passed in, so a tap inside the section updates
            // environmentOption. That update recomposes this screen, which shows or hides the file
            // name field.
            EnvironmentSection(environmentOption, EnvironmentOption.entries, "Environment", "Backend the app talks to")
            // The file name is read only for a custom environment.
            if (environmentOption.value == EnvironmentOption.CUSTOM) {
                TextField(
                    value = customFileName.value,
                    onValueChange = { customFileName.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Server file name") },
                )
            }
            // Bound the same way, so a tap on a row changes userTypeOption directly.
            EnvironmentSection(userTypeOption, UserTypeOption.entries, "User type", "Who uses the app")
            // The states are read on click, so the latest choice is sent.
            Button(
                onClick = {
                    onUiEvent(EnvironmentConfig(environmentOption.value, userTypeOption.value, customFileName.value))
                },
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text("Save")
            }
            // Without a relaunch intent the developer options button is left out entirely.
            if (hasRestartIntent) {
                OutlinedButton(
                    onClick = { onUiEvent(ChangeDeveloperOptionsUiEvent) },
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Text("Change Developer Options")
                }
            }
        }
    }
}

/**
 * A titled list of options, one selectable row each, bound to [state].
 */
@Composable
fun <T> EnvironmentSection(state: MutableState<T>, options: List<T>, title: String, subtitle: String) {
    Column(modifier = Modifier.padding(vertical = 8.dp)) {
        Text(title)
        Text(subtitle)
        // One row is drawn per option, in list order. For example, EnvironmentOption.entries gives
        // the enum's declaration order.
        options.forEach { option ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .selectable(selected = state.value == option, onClick = { state.value = option }),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // With onClick set to null, the radio button handles no taps itself. The row's
                // selectable handles them, giving a single tap target with selection semantics.
                RadioButton(selected = state.value == option, onClick = null)
                // The label is the option's toString, which for enum constants is their declared
                // name.
                Text(option.toString())
            }
        }
    }
}
