/*
 * Serves configuration values per metro as flows backed by a locally stored configuration that is
 * refreshed from a remote source. getConfigurationStream hands out one shared stream per metro id.
 * createConfigurationStream builds it: it follows the current user's id and bucket, starts a
 * remote fetch, and re-emits whatever the local store holds. Remote results pass through
 * buildLocalConfiguration before saving. Each snapshot is wrapped in a ConfigurationCache, so
 * getCachedValue parses a key at most once per snapshot and falls back to the key's default on
 * parse errors.
 */
package com.cytadex.data.configuration

import androidx.collection.ArrayMap
import app.userconfig.AppConfig
import com.cytadex.core.common.flow.CachedUpstreamFlow
import com.cytadex.core.common.flow.shareAsCachedState
import com.cytadex.data.configuration.local.ConfigurationEntity
import com.cytadex.data.configuration.local.DefaultConfigurationLocalDataSource
import com.cytadex.data.configuration.remote.DefaultConfigurationRemoteDataSource
import com.cytadex.data.user.UserRepository
import com.telmezo.cytadex.protocol.conf.MVPropertiesConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import logging.Logger

class DefaultConfigurationRepository(
    private val scope: CoroutineScope,
    appProperties: AppConfig,
    private val localDataSource: DefaultConfigurationLocalDataSource,
    private val remoteDataSource: DefaultConfigurationRemoteDataSource,
    private val userRepository: UserRepository,
) : ConfigurationRepository {

    private val streamCache = ArrayMap<String, CachedUpstreamFlow<ConfigurationCache>>()

    override fun <T> getConfigurationKeyStream(
        metroId: String,
        key: ConfigurationKey<T>,
    ): Flow<T> {
        // distinctUntilChanged drops emissions where a new snapshot leaves this key's value equal
        // to the previous one.
        return getConfigurationStream(metroId)
            .map {
                @Suppress("UNCHECKED_CAST")
                getCachedValue(it, key) as T
            }
            .distinctUntilChanged()
    }

    override suspend fun <T> getConfigurationKey(metroId: String, key: ConfigurationKey<T>): T {
        // Suspends until the shared stream emits, which requires a non-null user, because null
        // users are filtered out upstream.
        return getConfigurationKeyStream(metroId, key).first()
    }

    override fun getConfigurationKeysStream(
        metroId: String,
        vararg keys: ConfigurationKey<*>,
    ): Flow<ConfigurationValues> {
        return getConfigurationStream(metroId).map { cache ->
            synchronized(cache.cache) {
                val values = ArrayMap<ConfigurationKey<*>, Any?>(keys.size)
                for (key in keys) {
                    values.put(
                        key,
                        getCachedValue(cache, key)
                    )
                }
                ConfigurationValues(values)
            }
        }
            .distinctUntilChanged()
    }
    
    private fun createConfigurationStream(metroId: String): CachedUpstreamFlow<ConfigurationCache> {
        Logger.debug(TAG, "createConfigurationStream: metroId=$metroId")
        val user = userRepository.user

        // Nothing is emitted until a user exists, and distinctUntilChanged refetches only when the
        // id or bucket actually changes.
        return user.mapNotNull { user -> user?.let { it.userId to it.userPercentageBucket } }
            .distinctUntilChanged()
            .onEach { (_, userBucket) ->
                // Refresh the stored configuration in the background whenever the user or bucket
                // changes; with none stored yet (a new user or metro), fetch it first, so that the
                // first snapshot, which the CONFIGURATION part keeps, is the server's.
                if (localDataSource.dimensionDataStorage.getStore(metroId).data.first() == null) {
                    loadConfigurationFromRemoteSource(userBucket, metroId)
                } else {
                    scope.launch { loadConfigurationFromRemoteSource(userBucket, metroId) }
                }
            }
            .transformLatest { _ ->
                emitAll(localDataSource.dimensionDataStorage.getStore(metroId).data)
            }.map { configuration ->
                if (configuration != null) {
                    ConfigurationSnapshot(configuration.version, configuration.properties)
                } else {
                    // With nothing stored, for example after a failed first fetch, keys are parsed
                    // against an empty map under version "-1".
                    ConfigurationSnapshot("-1", emptyMap())
                }
            }
            .map { ConfigurationCache(it) }
            .shareAsCachedState(
                "DefaultConfigurationRepository",
                scope,
                SharingStarted.Eagerly
            )

    }

    private fun buildLocalConfiguration(
        configuration: MVPropertiesConfiguration,
        userBucket: Short,
    ): ConfigurationEntity {
        val version = configuration.version.toString()

        // An unset experiments field is treated as no experiments, so the base properties stay as
        // they are.
        val experiments = if (configuration.isSetExperiments()) configuration.experiments else null
        val properties = configuration.properties
        // Experiment values matching the user's bucket override the base properties.
        if (experiments != null) {
            for (experiment in experiments) {
                val key = experiment.key
                // The first value whose userBuckets contains the bucket wins. A null values list
                // throws here, and the catch in loadConfigurationFromRemoteSource leaves the store
                // untouched.
                val value = experiment.values!!
                    .firstOrNull { userBucket in it.userBuckets }
                if (value != null) {
                    // Writes into the fetched configuration's own properties map, so the entity
                    // built below carries the overrides.
                    properties!![key] = value.value
                }
            }
        }

        return ConfigurationEntity(
            System.currentTimeMillis(),
            "5.185.0.1756",
            properties!!,
            version,
        )
    }

    fun getConfigurationStream(metroId: String): CachedUpstreamFlow<ConfigurationCache> {
        // Looked up and created under the lock so each metro gets a single shared stream.
        synchronized(streamCache) {
            return streamCache[metroId] ?: createConfigurationStream(metroId).also { streamCache[metroId] = it }
        }
    }

    private suspend fun loadConfigurationFromRemoteSource(userBucket: Int, metroId: String) {
        try {
            Logger.debug(TAG, "loadConfigurationFromRemoteSource: userBucket=$userBucket, metroId=$metroId")
            val remoteConfiguration = remoteDataSource.getConfiguration(metroId)
            val localConfiguration = buildLocalConfiguration(
                remoteConfiguration,
                userBucket.toShort()
            )
            localDataSource.setConfiguration(metroId, localConfiguration)
        } catch (throwable: Throwable) {
            Logger.info(TAG, throwable, "Failed to load configuration from remote source: userBucket=$userBucket, metroId=$metroId")
        }
    }

    class ConfigurationCache(
        val configuration: ConfigurationSnapshot,
    ) {
        val cache = HashMap<ConfigurationKey<*>, Any?>(100)
    }

    private fun getCachedValue(cache: ConfigurationCache, key: ConfigurationKey<*>): Any? {
        synchronized(cache.cache) {
            // Kotlin's getOrPut treats a stored null as missing, so a key that parses to null is
            // parsed again on every lookup.
            return cache.cache.getOrPut(key) {
                try {
                    key.parse(cache.configuration.properties)
                } catch (e: Throwable) {
                    // The default is cached as well, so a failing key is not re-parsed for this
                    // snapshot.
                    key.defaultValue
                }
            }
        }
    }

    companion object {
        private const val TAG = "DefaultConfigurationRepository"
    }

}
