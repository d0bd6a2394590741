/*
 * Exposes the app's configuration data part as a flow of results, which the rating sheet collects.
 */
package com.cytadex.app.gcm.popup.rate

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.cytadex.extension.getAppDataPartFlow
import kotlinx.coroutines.flow.Flow
import config.AppConfiguration

class RateUsViewModel(application: Application) : AndroidViewModel(application) {
    val configuration: Flow<Result<AppConfiguration>> = getAppDataPartFlow("CONFIGURATION")
}
