/*
 * Holds the activations and failed contacts passed in through SavedStateHandle, exposes them as a
 * state flow that starts in Data, and sends a retry activation request for the failed contacts.
 * sendRetryActivationRequest checks its inputs on the caller's thread. It then loads the metro
 * context and executes the request on the IO dispatcher, returning the response parser.
 */
package com.cytadex.app.mot.purchase

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import app.mot.activation.RetryActivationRequest
import app.mot.activation.RetryActivationResponseParser
import com.cytadex.app.mot.model.MotActivation
import com.cytadex.app.mot.model.MotActivationFailedContact
import app.resources4.MetroContext
import com.cytadex.commons.appdata.loadDataPartOrThrow
import com.cytadex.extension.appDataManager2
import com.cytadex.extension.requestContext2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class MotRetryActivationViewModel(
    @JvmField val application: Application,
    @JvmField val savedStateHandle: SavedStateHandle
) : AndroidViewModel(application) {
    @JvmField
    val mutableState = MutableStateFlow<MotRetryActivationState>(
        MotRetryActivationState.Data(currentActivations, currentFailedContacts)
    )
    @JvmField
    val state = mutableState as StateFlow<MotRetryActivationState>

    suspend fun sendRetryActivationRequest(): RetryActivationResponseParser {
        // Only the first activation's parent price reference is used, and an empty list yields
        // null.
        val parentPriceReference = currentActivations.firstOrNull()?.parentPriceReference
        val failedContactIds = currentFailedContacts.map { it.contactId }
        // For example, an empty failed-contact list throws here before any I/O.
        if (parentPriceReference == null || failedContactIds.isEmpty()) {
            val message = "Unsupported parentPriceReference: $parentPriceReference, or failed contacts: ${currentFailedContacts}"
            Logger.d("MotRetryActivationViewModel", message)
            throw IllegalStateException(message)
        }
        return withContext(Dispatchers.IO) {
            // The cast throws ClassCastException if the loaded part is not a MetroContext.
            val metroContext = application.appDataManager2.loadDataPartOrThrow("METRO_CONTEXT") as MetroContext
            val requestContext = application.requestContext2
            val request = RetryActivationRequest(requestContext, metroContext, parentPriceReference, failedContactIds)
            request.execute()
        }
    }

    /**
     * The list is re-read from SavedStateHandle on each access, with no cached copy.
     */
    val currentActivations: List<MotActivation> get() {
        return savedStateHandle.get<List<MotActivation>>("currentActivations") ?: throw IllegalStateException("currentActivations should not be null")
    }

    val currentFailedContacts: List<MotActivationFailedContact> get() {
        return savedStateHandle.get<List<MotActivationFailedContact>>("currentFailedContacts") ?: throw IllegalStateException("currentFailedContacts should not be null")
    }
}
