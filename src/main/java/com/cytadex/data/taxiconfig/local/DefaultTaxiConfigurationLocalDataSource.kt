package com.cytadex.data.taxiconfig.local

import com.cytadex.data.taxiconfig.model.TaxiConfiguration
import app.datastore2.DataStoreProvider2

/**
 * Stores the taxi configuration of a metro area in the data store of that metro area.
 */
class DefaultTaxiConfigurationLocalDataSource(
    val dataStore: DataStoreProvider2<TaxiConfiguration>
) {
    /**
     * Replaces the whole stored configuration for this metro area, ignoring what was stored
     * before. The store is chosen by metroAreaId, not by configuration.metroId.
     */
    suspend fun setTaxiConfiguration(metroAreaId: String, configuration: TaxiConfiguration) {
        dataStore.getStore(metroAreaId).updateData { configuration }
    }
}
