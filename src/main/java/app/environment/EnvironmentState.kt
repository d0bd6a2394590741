package app.environment

import com.cytadex.data.core.environment.EnvironmentConfig
import kotlinx.coroutines.flow.Flow

/**
 * Provides the current environment state of the app
 */
interface EnvironmentState {

    /**
     * Flow that emits the current [EnvironmentConfig] state of the app.
     */
    val state: Flow<EnvironmentConfig>

    /**
     * The result type is nullable; the default implementation always returns Unit.
     */
    fun clearEvents(): Unit?
}
