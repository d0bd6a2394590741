package app.environment

import app.request.ApiRequest
import com.cytadex.data.core.environment.Environment
import com.cytadex.data.core.environment.EnvironmentConfig
import com.cytadex.data.core.environment.UserType
import com.cytadex.feature.environment.EnvironmentBridge
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The default implementation of [EnvironmentState]
 * The default configuration is [Environment.PROD] with the [UserType.REGULAR] user type
 * and an empty map; it is editable until an environment is saved (a saved [EnvironmentConfig] is
 * not), so the environment screen asks for a choice once.
 */
class DefaultEnvironmentState: EnvironmentState, EnvironmentBridge {
    override fun clearEvents(): Unit? {
        // Nothing to clear.
        return Unit
    }
    /**
     * A StateFlow always holds a value, so new collectors get the PROD, REGULAR config at once.
     */
    override val state = MutableStateFlow(EnvironmentConfig(Environment.PROD, UserType.REGULAR, emptyMap(), isEditable = true))

    /**
     * The saved config replaces the current one, so collectors of [state] get it at once.
     */
    override suspend fun setEnvironment(environmentConfig: EnvironmentConfig) {
        state.value = environmentConfig
        ApiRequest.environmentConfig = environmentConfig
    }
}
