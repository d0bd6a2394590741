package com.cytadex.app.taxi.providers

import android.content.Context
import com.cytadex.commons.appdata.AppDataManager
import com.cytadex.commons.appdata.AppDataPartLoadFailedException
import com.cytadex.commons.appdata.AppDataPartLoader
import com.cytadex.data.taxiconfig.TaxiConfigRepository
import com.cytadex.data.user.UserRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * Loads the "TAXI_PROVIDERS_MANAGER" app-data part: the providers of the user's metro's taxi
 * configuration, none where the metro has no taxi support. The stored user names the metro, so the
 * part fails while no user is stored.
 */
class TaxiProvidersManagerLoader(
    private val userRepository: UserRepository,
    private val taxiConfigRepository: TaxiConfigRepository,
) : AppDataPartLoader<TaxiProvidersManager>() {

    // Runs on the app-data manager's executor, so it may wait for the stores and the server.
    override fun loadLocal(context: Context, storage: AppDataManager, part: String): TaxiProvidersManager = runBlocking {
        val user = userRepository.user.first()
            ?: throw AppDataPartLoadFailedException(part, "No user is stored, so no metro names the taxi providers", null)
        val configuration = taxiConfigRepository.loadConfig(user.metroId)
        TaxiProvidersManager(configuration?.providers?.values.orEmpty().map { TaxiProvider(it) })
    }
}
