/*
 * Runs one retry request in the view model scope and moves the state from Loading to Error,
 * Finished or Data. A response that matches the current lists, or any thrown exception, leaves the
 * data as it was and reports Error. Otherwise the new lists are saved, and an empty failed list
 * ends the flow.
 */
package com.cytadex.app.mot.purchase

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun MotRetryActivationViewModel.retryActivation() {
    viewModelScope.launch {
        mutableState.value = MotRetryActivationState.Loading

        runCatching {
            sendRetryActivationRequest()
        }.onSuccess { response ->
            if (currentActivations == response.activations && currentFailedContacts == response.failedContacts) {
                // Nothing changed, so the retry is treated as a failure
                mutableState.value = MotRetryActivationState.Error(
                    activations = currentActivations,
                    failedContacts = currentFailedContacts,
                )
            } else {
                // Saved under the keys createIntent uses for its extras.
                savedStateHandle["currentActivations"] = response.activations
                // A null failed-contacts list is saved as empty.
                savedStateHandle["currentFailedContacts"] = response.failedContacts ?: emptyList()

                // For example, if the response returns new activations and no failed contacts, the
                // state is Finished. If two contacts still fail, the state is Data.
                mutableState.value = if (currentFailedContacts.isEmpty()) {
                    MotRetryActivationState.Finished(currentActivations)
                } else {
                    MotRetryActivationState.Data(currentActivations, currentFailedContacts)
                }
            }
        }.onFailure {
            // runCatching catches every Throwable from the request, and the state falls back to
            // Error with the unchanged lists.
            mutableState.value = MotRetryActivationState.Error(
                activations = currentActivations,
                failedContacts = currentFailedContacts,
            )
        }
    }
}
