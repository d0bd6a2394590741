/*
 * Applies an environment choice and reports the outcome as a flow of InitializationState.
 * setEnvironment loads a backend configuration, stores it with the mapped user type through
 * EnvironmentBridge, and clears events. It then sets the private state to success, or to error on
 * any throwable. uiStateFlow merges that state with the repository's state, so a still-required
 * state becomes success when the configuration is not editable.
 */
package com.cytadex.feature.environment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cytadex.data.core.environment.Environment
import com.cytadex.data.core.environment.EnvironmentConfig
import com.cytadex.data.core.environment.UserType
import com.cytadex.data.core.environment.backend.EnvironmentBackendConfigurationRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import app.environment.EnvironmentState
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import logging.Logger

@HiltViewModel
public class EnvironmentViewModel @Inject constructor(
    private val environmentBackendConfigurationRepository: EnvironmentBackendConfigurationRepository,
    private val environmentConfigRepository: EnvironmentState,
    private val environmentBridge: EnvironmentBridge,
) : ViewModel() {
    /**
     * Only setEnvironment writes this, and it starts as InitializationRequired. A second
     * InitializationError in a row emits nothing new, because a StateFlow drops equal values.
     */
    private val uiState: MutableStateFlow<InitializationState> = MutableStateFlow(
        InitializationState.InitializationRequired
    )

    /**
     * Examples: Required with isEditable false gives Success, and Required with isEditable true
     * stays Required. Error and Success pass through whatever isEditable is. combine emits only
     * after both flows have given a value.
     */
    public val uiStateFlow: Flow<InitializationState> = combine(
        uiState,
        environmentConfigRepository.state
    ) { uiState, environmentConfig ->
        if (uiState == InitializationState.InitializationRequired &&
            !environmentConfig.isEditable
        ) {
            InitializationState.InitializationSuccess
        } else {
            uiState
        }
    }

    public fun setEnvironment(
        environmentOption: EnvironmentOption,
        userTypeOption: UserTypeOption,
        customFileName: String,
    ) {
        // viewModelScope cancels this work if the ViewModel is cleared before it ends.
        viewModelScope.launch {
            try {
                val backendConfiguration = when (environmentOption) {
                    EnvironmentOption.PROD -> {
                        environmentBackendConfigurationRepository.getBackendConfiguration(Environment.PROD)
                    }

                    EnvironmentOption.STAGE -> {
                        environmentBackendConfigurationRepository.getBackendConfiguration(Environment.STAGE)
                    }

                    EnvironmentOption.QA -> {
                        environmentBackendConfigurationRepository.getBackendConfiguration(Environment.QA)
                    }

                    EnvironmentOption.CUSTOM -> {
                        environmentBackendConfigurationRepository.getCustomBackendConfiguration(customFileName)
                    }
                }

                // The environment and host mapping come from the loaded configuration, so a custom
                // file decides its own environment.
                environmentBridge.setEnvironment(
                    EnvironmentConfig(
                        backendConfiguration.environment,
                        when (userTypeOption) {
                            UserTypeOption.DEVELOPER -> UserType.DEVELOPER
                            UserTypeOption.REGULAR -> UserType.REGULAR
                        },
                        backendConfiguration.backendHostMapping
                    )
                )
                // Success is set only after both the bridge write and clearEvents return; a throw
                // from either leads to InitializationError instead.
                environmentConfigRepository.clearEvents()
                uiState.value = InitializationState.InitializationSuccess
            } catch (t: Throwable) {
                Logger.error("EnvironmentViewModel", t, "Failed to set environment!")
                uiState.value = InitializationState.InitializationError
            }
        }
    }
}
