package com.cytadex.data.gtfs.metrolanguage

import transit.metro.MetroLanguageData

/**
 * The languages a metro's data is served in, for one revision of that metro.
 */
interface MetroLanguageRepository {
    suspend fun getMetroLanguageData(metroId: String, metroRevision: String): MetroLanguageData
}
