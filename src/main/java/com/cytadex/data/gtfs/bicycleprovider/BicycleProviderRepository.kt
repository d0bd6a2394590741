package com.cytadex.data.gtfs.bicycleprovider

import transit.metro.BicycleProvider

/** The bicycle-share providers of a metro revision, in one language. */
interface BicycleProviderRepository {
    suspend fun getBicycleProvider(
        metroId: String,
        metroRevision: String,
        metroLanguage: String,
        bicycleProviderId: String,
    ): BicycleProvider
}
