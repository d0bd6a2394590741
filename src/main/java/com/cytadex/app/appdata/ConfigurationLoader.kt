package com.cytadex.app.appdata

import android.content.Context
import com.cytadex.CytadexApplication
import com.cytadex.commons.appdata.AppDataManager
import com.cytadex.commons.appdata.AppDataPartLoadFailedException
import com.cytadex.commons.appdata.AppDataPartLoader
import com.cytadex.data.configuration.DefaultConfigurationRepository
import com.cytadex.data.user.UserRepository
import com.cytadex.upgrade.UpgradeManager
import config.AppConfiguration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * Loads the "CONFIGURATION" app-data part: the configuration of the user's metro as the
 * configuration repository follows it (with none stored and none fetched, an empty map, so every
 * key reads its default). The stored user names the metro, so the part fails while no user is
 * stored. Each load hands the configuration to UpgradeManager, which keeps its minimum supported version.
 */
class ConfigurationLoader(
    private val userRepository: UserRepository,
    private val configurationRepository: DefaultConfigurationRepository,
) : AppDataPartLoader<AppConfiguration>() {

    // Runs on the app-data manager's executor, so it may wait for the stores.
    override fun loadLocal(context: Context, storage: AppDataManager, part: String): AppConfiguration = runBlocking {
        val user = userRepository.user.first()
            ?: throw AppDataPartLoadFailedException(part, "No user is stored, so no metro names the configuration", null)
        AppConfiguration(configurationRepository.getConfigurationStream(user.metroId).first().configuration.properties)
            // The loaded configuration's minimum supported version decides the upgrade block.
            .also { UpgradeManager.onConfigurationLoaded(context.applicationContext as CytadexApplication<*, *, *>, it) }
    }
}
