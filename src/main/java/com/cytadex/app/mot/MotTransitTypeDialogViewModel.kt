/*
 * Supplies the transit-type dialog with its app data: a liveData block loads three named data
 * parts once it becomes active and emits one LoadResult holding either the loaded AppData or the
 * caught exception.
 */
package com.cytadex.app.mot

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.liveData
import com.cytadex.commons.appdata.AppData
import com.cytadex.commons.appdata.AppDataLoader
import com.cytadex.extension.appDataManager
import crash.CrashReporter
import kotlinx.coroutines.v0_2
import logging.Logger
import app.util3.LoadResult

class MotTransitTypeDialogViewModel(application: Application) : AndroidViewModel(application) {
    // Loads the app data parts the dialog needs and publishes either the data or the failure.
    val requiredDataPartsLiveData = liveData<LoadResult<AppData>>(v0_2.a) {
        // A failure in either getting the manager or loading is logged, reported and emitted as a
        // failed LoadResult, so observers receive an error value instead of the coroutine
        // crashing.
        try {
            val appDataManager = this@MotTransitTypeDialogViewModel.appDataManager
            // Only these parts are loaded, so the dialog cannot read any other part from this
            // AppData.
            val requiredDataPartsNames = setOf("CONFIGURATION", "METRO_CONTEXT", "TAXI_PROVIDERS_MANAGER")
            val requiredDataParts: AppData = AppDataLoader.load(appDataManager, requiredDataPartsNames)
            emit(LoadResult(requiredDataParts))
        } catch (exception: Exception) {
            Logger.error("MotTransitTypeDialogVie", exception, "failed to load Mot transit type dialog required data.")
            CrashReporter.getInstance().recordException(exception)
            emit(LoadResult(exception))
        }
    }
}
