/*
 * Contract for getting backend configurations, either directly by environment or by suspending to
 * load one from a configuration URL.
 */
package com.cytadex.data.core.environment.backend

import com.cytadex.data.core.environment.Environment

interface EnvironmentBackendConfigurationRepository {
    fun getBackendConfiguration(environment: Environment): BackendConfiguration

    suspend fun getCustomBackendConfiguration(configurationUrl: String): BackendConfiguration
}
