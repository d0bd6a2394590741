package com.cytadex.feature.ticketing.sms

import android.net.Uri
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.userconfig.AppConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Holds whether the user asked not to see the SMS tickets dialog again, kept in the ticketing
 * preferences.
 */
class SmsTicketsViewModel(
    private val ioScope: CoroutineScope,
    appConfig: AppConfig,
    private val ticketingPreferences: DataStore<Preferences>,
) : ViewModel() {

    private val doNotShowDialogAgainKey = booleanPreferencesKey("sms_tickets_do_not_show_dialog_again")

    // No screen reads the dialog's URI; it stays empty.
    val dialogState: StateFlow<SmsTicketsUiState> = ticketingPreferences.data
        .map { SmsTicketsUiState(it[doNotShowDialogAgainKey] ?: false, Uri.EMPTY) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), SmsTicketsUiState(false, Uri.EMPTY))

    /**
     * Written on the app's IO scope, not the view model's: the SMS app opens right after, and the
     * choice must be stored even if this screen goes away.
     */
    fun setDoNotShowDialogAgain(doNotShowDialogAgain: Boolean) {
        ioScope.launch {
            ticketingPreferences.edit { it[doNotShowDialogAgainKey] = doNotShowDialogAgain }
        }
    }
}
