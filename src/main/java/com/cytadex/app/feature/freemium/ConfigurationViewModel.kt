/*
 * Exposes the app's stored configuration as a flow of results and records button-click analytics
 * events, tagged with a caller-given type, in the application context.
 */
package com.cytadex.app.feature.freemium

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.analytics2.AnalyticsEvent
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.extension.getAppDataPartFlow
import com.cytadex.extension.recordEventInContext
import config.AppConfiguration
import kotlin.Result
import kotlinx.coroutines.flow.Flow

class ConfigurationViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * A public field for Java callers, filled from the app data part keyed CONFIGURATION; each
     * emitted Result holds either the configuration or its failure.
     */
    @JvmField
    val configurationState: Flow<Result<AppConfiguration>> = getAppDataPartFlow("CONFIGURATION")

    /** Records the popup button's click, typed by the given value. */
    fun recordAnalytic(type: String) {
        val builder = AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK)
        builder.setString(AnalyticsAttributeKey.TYPE, type)
        recordEventInContext(getApplication(), builder.build())
    }
}
