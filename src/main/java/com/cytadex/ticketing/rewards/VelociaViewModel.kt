package com.cytadex.ticketing.rewards

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.resources9.StringIds
import com.cytadex.commons.request.execute
import com.cytadex.extension.requestContext2
import com.telmezo.cytadex.protocol.ticketingbenefits.MVGetWebURLRequest
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn

/**
 * Asks the server for the rewards page: its address and title when the user is registered, else the
 * registration steps the user still lacks. The page is asked for again each time the screen starts
 * collecting anew (a recreated screen, after a registration, asks again).
 */
class VelociaViewModel(application: Application) : AndroidViewModel(application) {

    val uiState: StateFlow<UiState> = flow {
        emit(UiState.Loading)
        emit(loadWebUrl())
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(0, 0), UiState.Loading)

    private suspend fun loadWebUrl(): UiState = try {
        val request = WebUrlRequest(getApplication<Application>().requestContext2,
            StringIds.server_path_app_server_secured_url, StringIds.api_path_web_url_velocia, true,
            WebUrlResponseParser::class.java)
        request.thriftRequest = MVGetWebURLRequest()
        when (val result = execute(request).result) {
            is WebUrlResponseParser.WebUrlResult.Registered -> UiState.Registered(result.url, result.title)
            is WebUrlResponseParser.WebUrlResult.Unregistered -> UiState.Unregistered(result.missingSteps)
        }
    } catch (e: Exception) {
        UiState.Error(e.toString())
    }
}
