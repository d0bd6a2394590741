/*
 * Loads the user context and configuration parts off the main thread and shares the result with
 * NavigationBenefitsDialogFragment.
 */
package com.cytadex.app.navigation

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.cytadex.commons.appdata.loadAppDataParts
import com.cytadex.extension.ownerAppDataManager
import crash.CrashReporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.shareIn
import logging.Logger

class NavigationBenefitsViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * The flow emits once. A failure is logged and reported, then the flow completes without a
     * value. shareIn replays the last value to new collectors and keeps the load alive for 5
     * seconds after the last one leaves, so a quick view recreation avoids reloading.
     */
    val requiredData = flow {
        val data = ownerAppDataManager.loadAppDataParts(setOf("USER_CONTEXT", "CONFIGURATION"))
        emit(data)
    }
        .flowOn(Dispatchers.Default)
        .catch {
            Logger.i(TAG, it, "failed to load required data.")
            CrashReporter.getInstance().recordException(it)
        }
        .shareIn(viewModelScope, SharingStarted.WhileSubscribed(5000), 1)

}

private const val TAG = "NavigationBenefitsViewModel"
