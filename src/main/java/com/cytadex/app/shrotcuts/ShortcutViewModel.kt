/*
 * Exposes the CONFIGURATION and UI_CONFIGURATION app-data parts as Result flows, so collectors
 * such as the shortcut fragment handle failures themselves.
 */
package com.cytadex.app.shrotcuts

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.cytadex.app.DashboardSuggestion
import com.cytadex.extension.getAppDataPartFlow
import config.AppConfiguration
import kotlinx.coroutines.flow.Flow

class ShortcutViewModel(app: Application) : AndroidViewModel(app) {

    val configuration: Flow<Result<AppConfiguration>> = getAppDataPartFlow("CONFIGURATION")
    val uiConfiguration: Flow<Result<DashboardSuggestion>> = getAppDataPartFlow("UI_CONFIGURATION")
}
