/*
 * Fetches schedule arrivals for one line at one stop, building the request from the user request
 * context and two loaded app-data parts. Failures come back inside a Result instead of being
 * thrown.
 */
package com.cytadex.app.home.dashboard.suggestions.notifications

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cytadex.commons.appdata.loadPart
import com.cytadex.commons.request.execute
import com.cytadex.extension.getAppDataManager
import com.cytadex.extension.getUserRequestContext
import com.cytadex.network.model.ServerId
import app.resources4.MetroContext
import config.Configuration
import schedule.ScheduleFetchRequest
import schedule.ScheduleFetchResponse
import schedule.ScheduleItem
import schedule.ScheduleRequestConfig
import app.util3.Preconditions2

class TripNotificationViewModel(application: Application) : AndroidViewModel(application) {

    private val _arrivals = MutableLiveData<ScheduleItem>()
    val arrivals: LiveData<ScheduleItem> = _arrivals

    suspend fun fetchTransitLineArrivals(stopId: ServerId, lineId: ServerId): Result<ScheduleFetchResponse> {
        // runCatching turns any exception into Result.failure, whether it comes from loading the
        // parts, the precondition checks, building the request or executing it.
        return kotlin.runCatching {
            with(getApplication<Application>()) {
                val requestContext = getUserRequestContext()
                val metroContext: MetroContext = getAppDataManager().loadPart("METRO_CONTEXT")
                val configuration: Configuration = getAppDataManager().loadPart("CONFIGURATION")
                // All three inputs are checked before the request is built, so a missing one fails
                // here and not inside the request.
                Preconditions2.checkNotNull(requestContext, "requestContext")
                Preconditions2.checkNotNull(metroContext, "metroContext")
                Preconditions2.checkNotNull(configuration, "configuration")
                // Single-element lists limit the fetch to this one line and stop. The config flag
                // asks for additional schedules for future trip notifications.
                ScheduleFetchRequest(
                    requestContext,
                    metroContext,
                    configuration,
                    arrayListOf(lineId),
                    arrayListOf(stopId),
                    ScheduleRequestConfig().apply { withAdditionalSchedulesForFutureTripNotification = true }
                )
            }.execute()
        }
    }
}
