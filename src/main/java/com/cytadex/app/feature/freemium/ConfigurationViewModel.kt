package com.cytadex.app.feature.freemium

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.cytadex.extension.AppDataExt
import config.AppConfiguration
import kotlin.Result
import kotlinx.coroutines.flow.d_2

/**
 * Exposes the CONFIGURATION app data part as a flow of Result values, so load failures arrive as
 * failed results.
 */
class ConfigurationViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    val configurationFlow: d_2<Result<AppConfiguration>> = AppDataExt.getAppDataPartFlow(this, "CONFIGURATION")
}
