package app.environment

import com.cytadex.core.network.BackendHostProvider
import com.cytadex.data.core.environment.backend.EnvironmentBackendConfigurationRepository
import kotlinx.coroutines.flow.first

/**
 * The app server of the environment the environment screen saved: its own "app" host where the
 * saved configuration names one (a custom configuration can point it at this machine), else the
 * built-in host of that environment.
 */
class EnvironmentBackendHostProvider(
    private val environmentState: EnvironmentState,
    private val backendConfigurationRepository: EnvironmentBackendConfigurationRepository,
) : BackendHostProvider {

    override suspend fun fetchHost(): String {
        val config = environmentState.state.first()
        return config.backendHostMap[APP_HOST_KEY]
            ?: backendConfigurationRepository.getBackendConfiguration(config.environment).backendHostMapping.getValue(APP_HOST_KEY)
    }

    private companion object {
        const val APP_HOST_KEY = "app"
    }
}
