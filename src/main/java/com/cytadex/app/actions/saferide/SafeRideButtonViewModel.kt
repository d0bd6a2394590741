/*
 * Fetches the share message for a navigable id and exposes configuration and user-context data as
 * result flows. fetchShareMessage starts a coroutine in viewModelScope, and sendMessageRequest
 * builds and executes the share-link request on Dispatchers.Default. The caller's SingleLiveEvent
 * then receives either the message or the captured exception.
 */
package com.cytadex.app.actions.saferide

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import prilerel.ShareLiveItineraryLinkRequest
import prilerel.ShareLiveItineraryLinkResponseHandler
import com.cytadex.app.R
import com.cytadex.commons.request.execute
import com.cytadex.extension.getAppDataPartFlow
import com.cytadex.extension.requestContext2
import com.telmezo.cytadex.protocol.navigationtracking.MVGetShareLiveItineraryLinkRequest
import app.lifecycle.SingleLiveEvent
import app.resources4.ComponentHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import config.AppConfiguration

class SafeRideButtonViewModel(application: Application) : AndroidViewModel(application) {
    val configuration: Flow<Result<AppConfiguration>> = getAppDataPartFlow("CONFIGURATION")
    val userContext: Flow<Result<ComponentHolder>> = getAppDataPartFlow("USER_CONTEXT")

    fun fetchShareMessage(
        messageResultLiveData: SingleLiveEvent<Result<String>>,
        navigableId: String
    ) {
        viewModelScope.launch {
            // The suspend call returns here on viewModelScope's main dispatcher, so setting value
            // directly is allowed.
            messageResultLiveData.value = sendMessageRequest(navigableId)
        }
    }

    /**
     * runCatching turns any exception from execute, or a null message hitting the !! check, into
     * Result.failure.
     */
    private suspend fun sendMessageRequest(navigableId: String) = runCatching {
        withContext(Dispatchers.Default) {
            val context = getApplication<Application>().requestContext2

            return@withContext ShareLiveItineraryLinkRequest(
                context,
                R.string.api_path_safe_ride_get_link,
                true,
                ShareLiveItineraryLinkResponseHandler::class.java
            ).apply {
                thriftRequest = MVGetShareLiveItineraryLinkRequest(navigableId)
            }.execute().message!!
        }
    }
}
