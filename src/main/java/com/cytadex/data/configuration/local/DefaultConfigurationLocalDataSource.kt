package com.cytadex.data.configuration.local

import datastore.DataStoreProvider
import logging.Logger

class DefaultConfigurationLocalDataSource(
    private val dimensionDataStorage: DataStoreProvider<ConfigurationEntity>
) {

    suspend fun setConfiguration(metroId: String, configuration: ConfigurationEntity) {
        val store = dimensionDataStorage.getStore(metroId)
        // The lambda ignores the stored value and returns the new one, so each call fully replaces
        // this metro's configuration.
        store.update {
            Logger.log("DefaultConfigurationLocalDataSource", "setConfiguration: metroId=$metroId")
            configuration
        }
    }
}
