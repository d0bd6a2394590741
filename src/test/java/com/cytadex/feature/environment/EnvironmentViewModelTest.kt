/*
 * Drives EnvironmentViewModel with one DefaultEnvironmentState passed in two constructor
 * positions, so whatever the view model writes is read back from the same state. Each test sets
 * the starting config, calls setEnvironment where needed, and idles the main looper so the
 * launched work finishes. It then reads the stored config and the first value of uiStateFlow.
 * Editable configs begin in InitializationRequired, and non-editable ones begin in
 * InitializationSuccess.
 */
package com.cytadex.feature.environment

import app.environment.DefaultEnvironmentState
import com.cytadex.data.core.environment.Environment
import com.cytadex.data.core.environment.EnvironmentConfig
import com.cytadex.data.core.environment.UserType
import com.cytadex.data.core.environment.backend.BackendConfiguration
import com.cytadex.data.core.environment.backend.DefaultEnvironmentBackendConfigurationRepository
import com.cytadex.data.core.environment.backend.EnvironmentBackendConfigurationRepository
import com.cytadex.data.core.environment.backend.remote.RemoteConfigDataSource
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class EnvironmentViewModelTest {

    /**
     * An editable PROD/REGULAR config with an empty host map. Being editable is what makes the
     * view model ask for a choice.
     */
    private fun editableState() = DefaultEnvironmentState().apply {
        state.value = EnvironmentConfig(Environment.PROD, UserType.REGULAR, emptyMap(), isEditable = true)
    }

    @Test
    fun savesThePickedEnvironmentWithItsHostsThenReportsSuccess() {
        val environmentState = editableState()
        // The real repository over RemoteConfigDataSource resolves QA's hosts, so the test checks
        // actual host values.
        val viewModel = EnvironmentViewModel(
            DefaultEnvironmentBackendConfigurationRepository(RemoteConfigDataSource()),
            environmentState,
            environmentState,
        )
        assertEquals(InitializationState.InitializationRequired, runBlocking { viewModel.uiStateFlow.first() })

        viewModel.setEnvironment(EnvironmentOption.QA, UserTypeOption.DEVELOPER, "")
        // The save runs on the main looper. Idling lets it complete before the state is read.
        shadowOf(Looper.getMainLooper()).idle()

        val saved = environmentState.state.value
        assertEquals(Environment.QA, saved.environment)
        assertEquals(UserType.DEVELOPER, saved.userType)
        // An app entry in the saved host map shows that the hosts came from the repository,
        // because the starting map was empty.
        assertEquals("https://qa-app.transit.example/services-app/services/", saved.backendHostMap["app"])
        assertEquals(InitializationState.InitializationSuccess, runBlocking { viewModel.uiStateFlow.first() })
    }

    @Test
    fun failedCustomConfigurationReportsAnErrorAndSavesNothing() {
        val environmentState = editableState()
        // Named environments resolve to an empty map, but any custom URL throws, so only the
        // CUSTOM path fails.
        val failing = object : EnvironmentBackendConfigurationRepository {
            override fun getBackendConfiguration(environment: Environment) = BackendConfiguration(environment, emptyMap())
            override suspend fun getCustomBackendConfiguration(configurationUrl: String): BackendConfiguration =
                throw IllegalArgumentException("Unknown environment: dev")
        }
        val viewModel = EnvironmentViewModel(failing, environmentState, environmentState)

        viewModel.setEnvironment(EnvironmentOption.CUSTOM, UserTypeOption.REGULAR, "custom.json")
        shadowOf(Looper.getMainLooper()).idle()

        // The state still holds PROD, so the failed fetch wrote nothing.
        assertEquals(Environment.PROD, environmentState.state.value.environment)
        assertEquals(InitializationState.InitializationError, runBlocking { viewModel.uiStateFlow.first() })
    }

    /** Once an environment is saved (a saved configuration is not editable), the screen asks no more. */
    @Test
    fun nonEditableConfigurationNeedsNoChoice() {
        // isEditable and the host map are left at their constructor defaults.
        val environmentState = DefaultEnvironmentState().apply { state.value = EnvironmentConfig(Environment.QA, UserType.REGULAR) }
        val viewModel = EnvironmentViewModel(
            DefaultEnvironmentBackendConfigurationRepository(RemoteConfigDataSource()),
            environmentState,
            environmentState,
        )
        assertEquals(InitializationState.InitializationSuccess, runBlocking { viewModel.uiStateFlow.first() })
    }
}
