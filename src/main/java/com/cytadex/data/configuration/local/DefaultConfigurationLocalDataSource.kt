/*
 * Saves a configuration for one metro id by replacing the contents of that metro's store.
 */
package com.cytadex.data.configuration.local

import app.datastore2.DataStoreProvider2
import logging.Logger

class DefaultConfigurationLocalDataSource(
    val dimensionDataStorage: DataStoreProvider2<ConfigurationEntity>
) {

    suspend fun setConfiguration(metroId: String, configuration: ConfigurationEntity) {
        val store = dimensionDataStorage.getStore(metroId)
        store.updateData {
            Logger.log("DefaultConfigurationLocalDataSource", "setConfiguration: metroId=$metroId")
            // The current stored value is ignored, so any earlier entity is overwritten.
            configuration
        }
    }
}
