/*
 * Produces backend configurations from built-in host tables, one per environment, optionally
 * overlaid with values from a remote configuration. The plain lookup returns an environment's
 * table as is. The custom lookup fetches an object through RemoteConfigDataSource, derives the
 * environment from its kinesisEnvironment field, then overwrites matching hosts in that
 * environment's table. Both paths build their map through getHostMap and keep no state between
 * calls.
 */
package com.cytadex.data.core.environment.backend

import com.cytadex.data.core.environment.Environment
import com.cytadex.data.core.environment.backend.remote.RemoteConfigDataSource

class DefaultEnvironmentBackendConfigurationRepository(
    private val dataSource: RemoteConfigDataSource,
) : EnvironmentBackendConfigurationRepository {

    /**
     * Performs no I/O, so unlike the custom variant it need not suspend.
     */
    override fun getBackendConfiguration(environment: Environment): BackendConfiguration =
        BackendConfiguration(environment, getHostMap(environment))

    /**
     * Inside run the fetched configuration is the receiver, so the unqualified optString calls
     * below read from it.
     */
    override suspend fun getCustomBackendConfiguration(configurationUrl: String) = dataSource.fetchConfiguration(configurationUrl).run {
        // Accepts only the exact codes prod, stg and qa; any other value, such as PROD, throws
        // IllegalArgumentException and no configuration is returned.
        val environment = when (val kinesisEnvironment = optString("kinesisEnvironment")) {
            "prod" -> Environment.PROD
            "stg" -> Environment.STAGE
            "qa" -> Environment.QA
            else -> throw IllegalArgumentException("Unknown environment: $kinesisEnvironment")
        }

        // Hosts present in the custom configuration override the environment defaults
        val hostMap = getHostMap(environment)
        // Only keys in the default table are looked up, so extra remote keys are ignored and no
        // host is ever added or removed.
        hostMap.entries.forEach {
            // A null result keeps the default; e.g. a remote cdn value with stg replaces just the
            // stage cdn URL while the other eight stay.
            optString(it.key, null)?.let { newUrl -> it.setValue(newUrl) }
        }

        return@run BackendConfiguration(environment, hostMap)
    }

    /**
     * Builds a new mutable map on each call, so overrides written by the custom lookup never
     * change later results; all three tables share the same nine keys.
     */
    private fun getHostMap(environment: Environment): MutableMap<String, String> {
        return when (environment) {
            Environment.PROD -> mutableMapOf(
                "app" to "https://app5.transit.example/services-app/services/",
                "secureApp" to "https://app4.transit.example/services-app/services/",
                "cdn" to "https://app4cdn.transit.example/services-app/services/",
                "search" to "https://app5.transit.example/services-app/services/",
                "resources" to "https://static.transit.example/v4/",
                "offlineResources" to "https://static.transit.example/offlineData/",
                "tvm" to "https://tvm.transit.example/",
                "tvmNew" to "https://anonymousstream.transit.example/",
                "sdk" to "https://sdk.transit.example/services-app/services/",
            )
            Environment.STAGE -> mutableMapOf(
                "app" to "https://stg.transit.example/services-app/services/",
                "secureApp" to "https://stg-app4.transit.example/services-app/services/",
                "cdn" to "https://stg-app4cdn.transit.example/services-app/services/",
                "search" to "https://stg.transit.example/services-app/services/",
                "resources" to "https://static.transit.example/v4/",
                "offlineResources" to "https://static.transit.example/offlineData/",
                "tvm" to "https://tvm.transit.example/",
                "tvmNew" to "https://anonymousstream-stg.transit.example/",
                "sdk" to "https://stg.transit.example/services-app/services/"
            )
            Environment.QA -> mutableMapOf(
                "app" to "https://qa-app.transit.example/services-app/services/",
                "secureApp" to "https://app2.qa.transit.example/services-app/services/",
                "cdn" to "https://qa-app4cdn.transit.example/services-app/services/",
                "search" to "https://qa-app.transit.example/services-app/services/",
                "resources" to "https://qa.static.transit.example/v4/",
                "offlineResources" to "https://qa.static.transit.example/offlineData/",
                "tvm" to "https://tvm-dev.transit.example/",
                "tvmNew" to "https://anonymousstream-dev.transit.example/",
                "sdk" to "https://qa-app.transit.example/services-app/services/",
            )
        }
    }
}
