package com.cytadex.feature.environment

import com.cytadex.data.core.environment.EnvironmentConfig

/**
 * Saves the environment the user picked, so the app talks to its hosts from then on.
 */
interface EnvironmentBridge {
    suspend fun setEnvironment(environmentConfig: EnvironmentConfig)
}
