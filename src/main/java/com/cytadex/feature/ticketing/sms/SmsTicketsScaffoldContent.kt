/*
 * Keeps the context, dialog flag, ui state and callbacks that a scaffold body needs, and lays them
 * out through ActionSlots when invoked with the scaffold's padding.
 */
package com.cytadex.feature.ticketing.sms

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import layouts.ActionSlots

class SmsTicketsScaffoldContent(
    private val context: Context,
    private val showDialog: MutableState<Boolean>,
    private val uiState: SmsTicketsUiState,
    private val onDismiss: () -> Unit,
    private val onBuyClicked: (Boolean) -> Unit,
) {

    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Three slots reuse shared lambdas, while only the action and state slots close over this
        // instance's flag, callbacks, context and state.
        ActionSlots(
            paddingValues = paddingValues,
            alertMessage = SmsTicketsComposables.alertMessageLambda,
            limitedAlert = SmsTicketsComposables.limitedAlertLambda,
            timeData = SmsTicketsComposables.timeDataLambda,
            action = { FullAlertMessageContent(showDialog, onBuyClicked, onDismiss) },
            state = { SmsTicketsInfoContent(context, uiState) },
        )
    }
}
