/*
 * Runs the line-stop unsubscribe request off the main thread and delivers its outcome through a
 * one-shot observable event.
 */
package com.cytadex.app.actions.notifications

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.cytadex.extension.requestContext2
import com.cytadex.network.model.ServerId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.lifecycle.SingleLiveEvent
import app.notifications.linestop.UnsubscribeFromLineStopRequest

class TripNotificationCancelViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Returns the event at once, still empty; it is filled later when the coroutine posts the
     * result, so callers must observe it.
     */
    fun unsubscribe(lineId: ServerId, stopId: ServerId): SingleLiveEvent<Result<Unit>> {
        val result = SingleLiveEvent<Result<Unit>>()
        viewModelScope.launch {
            result.postValue(sendUnsubscribeRequest(lineId, stopId))
        }
        return result
    }

    /**
     * runCatching turns any exception from the request into a failed Result instead of letting it
     * escape the coroutine.
     */
    private suspend fun sendUnsubscribeRequest(lineId: ServerId, stopId: ServerId): Result<Unit> = runCatching {
         withContext(Dispatchers.IO) {
            UnsubscribeFromLineStopRequest(
               getApplication<Application>().requestContext2,
               lineId,
               stopId
            ).execute()
         }
         Unit
    }
}
