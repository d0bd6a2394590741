/*
 * Builds the SMS tickets screen. SmsTicketsScreen collects the view model's dialog state in a
 * lifecycle-aware way and passes it to SmsTicketsContent along with a remembered buy handler. A
 * click on the section either calls that handler with null right away, when the user has opted
 * out, or sets a local flag that shows SmsTicketsDialog. Back presses and taps outside the dialog
 * do not dismiss it, so it closes only through its own callbacks.
 */
package com.cytadex.feature.ticketing.sms

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.r_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.callbacks2.DispatchCallback
import widgets.ListItem
import app.compose.widgets.ScaffoldSection
import widgets.TopBarTitle

@Composable
fun ConfirmItem(
    showDialog: MutableState<Boolean>,
    modifier: Modifier = Modifier,
) {
    ListItem(
        modifier = modifier.clickable(
            onClick = remember { DispatchCallback(showDialog, 24) },
        ),
        leadingContent = SmsTicketsComposables.confirmLambda,
        trailingContent = { SmsTicketsSectionLambda(showDialog) },
    )
}

@Composable
fun SmsTicketsDialog(
    uiState: SmsTicketsUiState,
    onSelect: (Boolean) -> Unit,
    onDismiss: () -> Unit,
) {
    val context = LocalContext.current
    // A fresh false flag is remembered for each appearance of the dialog and handed to the layout
    // content. It resets when the dialog leaves composition, since the dialog is composed only
    // while showDialog is true.
    val selectedRouteType = remember { mutableStateOf(false) }

    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
        ),
    ) {
        SmsTicketsLayoutContent(
            context,
            selectedRouteType,
            uiState,
            onDismiss,
            onSelect,
        ).invoke(currentComposer, 0)
    }
}

@Composable
fun SmsTicketsScreen(
    modifier: Modifier = Modifier,
    model: SmsTicketsViewModel = viewModel(),
) {
    val uiState by model.dialogState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // This remember has no keys, so the handler keeps the first model and context for as long as
    // the screen stays in composition.
    val onBuy = remember { SmsTicketsDialogResultHandler(model, context) }

    SmsTicketsContent(
        uiState = uiState,
        modifier = modifier,
        onBuyClicked = onBuy,
    )
}

@Composable
fun SmsTicketsContent(
    uiState: SmsTicketsUiState,
    modifier: Modifier = Modifier,
    onBuyClicked: (Boolean?) -> Unit,
) {
    Column(modifier = modifier) {
        TopBarTitle(
            title = null,
            subtitle = SmsTicketsComposables.dialogTitleLambda,
            actions = null,
            style = 0L,
        )

        val showDialog = remember { mutableStateOf(false) }

        // The handler is keyed on uiState and onBuyClicked, so it is rebuilt whenever the opt-out
        // flag changes. Without those keys it would keep reading a stale doNotShowDialogAgain.
        val actionHandler: () -> Unit = remember(uiState, onBuyClicked) {
            {
                if (uiState.doNotShowDialogAgain) {
                    onBuyClicked(null)
                } else {
                    showDialog.value = true
                }
            }
        }

        ScaffoldSection(
            modifier = Modifier.clickable(
                onClick = actionHandler,
            ),
            title = SmsTicketsComposables.dialogMessageLambda,
            subtitle = SmsTicketsComposables.textFieldLambda,
            trailingContent = SmsTicketsComposables.metroSettingsLambda,
        )

        // Reading showDialog.value here subscribes this Column to the flag, so the click that sets
        // it to true triggers a recomposition that adds the dialog.
        if (showDialog.value) {
            // Adapts the nullable-Boolean buy callback to the non-null Boolean the dialog expects,
            // and is rebuilt only when onBuyClicked changes.
            val onSelectBuy = remember(onBuyClicked) { { accept: Boolean -> onBuyClicked(accept) } }
            val onDismiss = remember { r_2(showDialog, 2) }

            SmsTicketsDialog(
                uiState = uiState,
                onSelect = onSelectBuy,
                onDismiss = onDismiss,
            )
        }
    }
}
