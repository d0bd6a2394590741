package com.cytadex.data.taxiconfig

import com.cytadex.data.taxiconfig.model.TaxiConfiguration

interface TaxiConfigRepository {
    /**
     * Loads the metro's taxi provider configurations, or null where taxi is not supported.
     */
    suspend fun loadConfig(metroId: String): TaxiConfiguration?
}
