package com.cytadex.feature.environment

/**
 * Where saving the environment stands: not chosen yet, failed, or saved.
 */
sealed interface InitializationState {
    data object InitializationRequired : InitializationState
    data object InitializationError : InitializationState
    data object InitializationSuccess : InitializationState
}
