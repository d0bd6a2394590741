/*
 * Screen states for retrying activations: Data and Error carry both activations and failed
 * contacts, Finished carries only activations, and Loading carries nothing.
 */
package com.cytadex.app.mot.purchase

import com.cytadex.app.mot.model.MotActivation
import com.cytadex.app.mot.model.MotActivationFailedContact

sealed interface MotRetryActivationState {
    data class Data(
        val activations: List<MotActivation>,
        val failedContacts: List<MotActivationFailedContact>
    ) : MotRetryActivationState

    data class Error(
        val activations: List<MotActivation>,
        val failedContacts: List<MotActivationFailedContact>
    ) : MotRetryActivationState

    data class Finished(
        val activations: List<MotActivation>
    ) : MotRetryActivationState

    data object Loading : MotRetryActivationState
}
