package com.cytadex.app.mot.purchase

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import app.mot.activation.RetryActivationRequest
import app.mot.activation.RetryActivationResponseParser
import com.cytadex.app.mot.model.MotActivation
import com.cytadex.app.mot.model.MotActivationFailedContact
import app.resources4.MetroContext
import com.cytadex.commons.request.execute
import com.cytadex.extension.getAppDataManager2
import com.cytadex.extension.getRequestContext2
import logging.Logger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class MotRetryActivationViewModel(
    @JvmField val application: Application,
    @JvmField val savedStateHandle: SavedStateHandle
) : AndroidViewModel(application) {
    /**
     * Both saved-state lists are read at construction, so a missing key makes creating the
     * ViewModel throw.
     */
    @JvmField
    val mutableState = MutableStateFlow<MotRetryActivationState>(
        MotRetryActivationState.Data(getCurrentActivations(), getCurrentFailedContacts())
    )
    @JvmField
    val state = mutableState as StateFlow<MotRetryActivationState>

    suspend fun sendRetryActivationRequest(): RetryActivationResponseParser {
        // Only the first activation's reference is used. An empty list yields null, and the
        // request is then rejected.
        val parentPriceReference = getCurrentActivations().firstOrNull()?.parentPriceReference
        val failedContactIds = getCurrentFailedContacts().map { it.contactId }
        // A request needs a price reference and at least one failed contact. Otherwise it logs and
        // throws before any network call.
        if (parentPriceReference == null || failedContactIds.isEmpty()) {
            val message = "Unsupported parentPriceReference: $parentPriceReference, or failed contacts: ${getCurrentFailedContacts()}"
            Logger.d("MotRetryActivationViewModel", message)
            throw IllegalStateException(message)
        }
        val metroContext = getAppDataManager2(application).loadDataPartOrThrow("METRO_CONTEXT") as MetroContext
        val requestContext = getRequestContext2(application)
        val request = RetryActivationRequest(requestContext, metroContext, parentPriceReference, failedContactIds)
        return request.execute()
    }

    fun getCurrentActivations(): List<MotActivation> {
        // A missing entry throws instead of yielding an empty list.
        return savedStateHandle.get<List<MotActivation>>("currentActivations") ?: throw IllegalStateException("currentActivations should not be null")
    }

    fun getCurrentFailedContacts(): List<MotActivationFailedContact> {
        return savedStateHandle.get<List<MotActivationFailedContact>>("currentFailedContacts") ?: throw IllegalStateException("currentFailedContacts should not be null")
    }
}
