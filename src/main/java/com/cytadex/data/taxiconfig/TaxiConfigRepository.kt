package com.cytadex.data.taxiconfig

import com.cytadex.data.taxiconfig.TaxiMetroConfigs

interface TaxiConfigRepository {
    /**
     * Loads the metro's taxi provider configurations, with failures reported through the returned
     * Result.
     */
    suspend fun loadConfig(metroId: String): Result<TaxiMetroConfigs>
}
