/*
 * Resolves a metro's taxi configuration. It reads the stored copy, checks that taxi support is
 * enabled for the metro and that Play services are usable, then fetches the remote configuration.
 * A fetched configuration is saved locally when it differs from the stored one. Remote data wins,
 * and the stored copy is returned only when the remote fetch or its conversion fails. Data-source
 * failures are logged and become null instead of propagating.
 */
package com.cytadex.data.taxiconfig

import androidx.collection.MutableScatterMap
import androidx.collection.mutableScatterMapOf
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.cytadex.app.InjectingApplication
import com.cytadex.data.configuration.ConfigurationRepository
import com.cytadex.data.taxiconfig.local.DefaultTaxiConfigurationLocalDataSource
import com.cytadex.data.taxiconfig.model.TaxiConfiguration
import com.cytadex.data.taxiconfig.remote.DefaultTaxiConfigurationRemoteDataSource
import com.telmezo.cytadex.protocol.taxi.MVTaxiMetroConfigurationResponse
import app.config.BooleanOption
import coroutines.runCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import logging.Logger
import app.userconfig.AppConfig

private const val TAG = "DefaultTaxiConfigurationRepository"

class DefaultTaxiConfigurationRepository(
    private val context: InjectingApplication<*, *, *>,
    private val scope: CoroutineScope,
    private val configurationRepository: ConfigurationRepository,
    private val appProperties: AppConfig,
    private val localDataSource: DefaultTaxiConfigurationLocalDataSource,
    private val remoteDataSource: DefaultTaxiConfigurationRemoteDataSource
) : TaxiConfigRepository {

    private val remoteConfigCache = MutableScatterMap<String, Mutex>()

    private val localConfigCache = mutableScatterMapOf<String, TaxiConfiguration>()

    /**
     * Per-metro flag read through configurationRepository. It defaults to false, so taxi support
     * is off unless the configuration enables it.
     */
    private val isTaxiSupportPreference = BooleanOption("IS_TAXI_SUPPORT", false)

    override suspend fun loadConfig(metroId: String): TaxiConfiguration? {
        return runCoroutine(scope) {
            // The stored copy is read up front so it can serve as the fallback when the remote
            // load yields null.
            val localConfiguration = loadFromLocalSource(metroId)
            // When unsupported, null is returned even if a stored copy exists.
            if (!isTaxiConfigurationSupported(metroId)) {
                return@runCoroutine null
            }

            val remoteConfiguration = loadFromRemoteSource(metroId)
            if (remoteConfiguration != null) {
                saveRemoteSourceIfNeeded(metroId, remoteConfiguration)
            }

            remoteConfiguration ?: localConfiguration
        }
    }

    private suspend fun isTaxiConfigurationSupported(metroId: String): Boolean {
        // Comparing with true treats a null flag value as unsupported.
        val isTaxiSupport = configurationRepository.getConfigurationKeyStream(metroId, isTaxiSupportPreference).first() == true
        // A failing availability check is treated as available.
        val isPlayServiceAvailable = try {
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
        } catch (t: Throwable) {
            true
        }
        return isTaxiSupport && isPlayServiceAvailable
    }

    private suspend fun loadFromRemoteSource(metroId: String): TaxiConfiguration? {
        // Network errors and conversion errors are caught separately. Either one yields null,
        // which makes loadConfig fall back to the stored copy.
        val taxiMetroConfigurationResponse: MVTaxiMetroConfigurationResponse = try {
            remoteDataSource.getTaxiConfiguration(metroId)
        } catch(t: Throwable) {
            Logger.error(TAG, t, "Unable to load taxi configuration from remote source.")
            return null
        }

        return try {
            taxiMetroConfigurationResponse.toTaxiMetroConfigs(metroId, appProperties)
        } catch(t: Throwable) {
            Logger.error(TAG, t, "Unable to load taxi configuration from remote source.")
            return null
        }
    }

    private suspend fun saveRemoteSourceIfNeeded(metroId: String, taxiConfigs: TaxiConfiguration) {
        // Relies on TaxiConfiguration equality. A failed local read returns null, which never
        // equals the fetched value, so the write still happens.
        if (loadFromLocalSource(metroId) == taxiConfigs) return
        localDataSource.setTaxiConfiguration(metroId, taxiConfigs)
    }

    private suspend fun loadFromLocalSource(metroId: String): TaxiConfiguration? {
        return try {
            // first() takes the current value of the metro's store flow rather than observing
            // later changes.
            localDataSource.dataStore.getStore(metroId).data.first()
        } catch (t: Throwable) {
            Logger.error(TAG, t, "Unable to load taxi configuration from local source.")
            null
        }
    }
}
