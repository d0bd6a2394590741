/*
 * Exposes the app configuration as a flow of Result values from
 * getAppDataPartFlow("CONFIGURATION"), which ZalririxUnregisteredFragment reads for the continue
 * link.
 */
package com.cytadex.ticketing.zalririx.intro

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import config.AppConfiguration
import com.cytadex.extension.getAppDataPartFlow
import kotlinx.coroutines.flow.Flow

class ZalririxUnregisteredViewModel(application: Application) : AndroidViewModel(application) {

    val configuration: Flow<Result<AppConfiguration>> = getAppDataPartFlow("CONFIGURATION")
}
