package com.cytadex.data.gtfs.bicycleprovider

import transit.metro.BicycleProvider

/**
 * Interim piece: a metro's bicycle providers are its bike-share services that the metro area
 * answer lists with their schedules per revision; that answer is not in the sources, so
 * DefaultBicycleProviderRepository is out of the build and every lookup fails saying so.
 * Replaced by DefaultBicycleProviderRepository when that answer comes in.
 */
class InterimBicycleProviderRepository : BicycleProviderRepository {
    override suspend fun getBicycleProvider(
        metroId: String,
        metroRevision: String,
        metroLanguage: String,
        bicycleProviderId: String,
    ): BicycleProvider = throw UnsupportedOperationException(
        "The metro area answer is not in the sources (metro $metroId, revision $metroRevision, language $metroLanguage, provider $bicycleProviderId)"
    )
}
