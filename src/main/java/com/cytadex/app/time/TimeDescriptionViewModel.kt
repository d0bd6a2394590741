/*
 * Exposes the app configuration as a flow of Result values, which the fragment reads to decide
 * whether the info button is visible.
 */
package com.cytadex.app.time

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.cytadex.extension.getAppDataPartFlow
import config.AppConfiguration
import kotlinx.coroutines.flow.Flow

class TimeDescriptionViewModel(application: Application) : AndroidViewModel(application) {

    val configuration: Flow<Result<AppConfiguration>> = getAppDataPartFlow("CONFIGURATION")
}
