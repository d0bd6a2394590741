package com.cytadex.ticketing.rewards

import com.cytadex.payment.registration.PaymentRegistrationInstructions

/**
 * Defines the UI states for Velocia activity.
 */
sealed interface UiState {
    /**
     * Indicates that the loading operation is in progress, indicating that the corresponding UI should be displayed in a loading state.
     */
    data object Loading : UiState

    /**
     * Represents a successful registration state.
     */
    data class Registered(
        /**
         * The web URL associated with the successful registration.
         */
        val url: String,
        /**
         * The optional human-readable title.
         */
        val title: String?,
    ) : UiState

    /**
     * Represents a state where the user is unregistered and must complete additional registration steps.
     */
    data class Unregistered(
        /**
         * An object containing the necessary instructions to proceed with the missing registration steps.
         */
        val missingSteps: PaymentRegistrationInstructions,
    ) : UiState

    /**
     * Represents an error state with an associated error message.
     */
    data class Error(
        /**
         * The error message.
         */
        val errorMessage: String,
    ) : UiState
}
