package com.cytadex.data.gtfs.metrodata.local

import com.cytadex.data.gtfs.database.GtfsDatabase
import com.cytadex.data.gtfs.metrodata.MetroData
import kotlinx.coroutines.CancellationException
import logging.Logger

/**
 * A metro's data as the GTFS database holds it: the metro_info, metro_templates, transit_types,
 * transit_agencies and bicycle_providers rows of one metro, revision and language.
 */
class DefaultMetroDataLocalDataSource(private val database: GtfsDatabase) {

    /** Null unless both the metro's info and its templates are stored. */
    suspend fun getMetroData(metroId: String, metroRevision: String, metroLanguage: String): MetroData? {
        val info = database.metroInfoDao().getMetroInfo(metroId, metroRevision, metroLanguage) ?: return null
        val templates = database.metroTemplateDao().getTemplates(metroId, metroRevision, metroLanguage) ?: return null
        return MetroData(
            info = info,
            templates = templates,
            transitTypes = database.transitTypeDao().loadTransitTypes(metroId, metroRevision, metroLanguage),
            agencies = database.transitAgencyDao().loadAgencies(metroId, metroRevision, metroLanguage),
            bicycleProviders = database.bicycleProviderDao().loadProviders(metroId, metroRevision, metroLanguage),
        )
    }

    /**
     * Stores every part; the info row goes last, so data whose info is stored is whole. False
     * when a write fails.
     */
    suspend fun insertMetroData(metroData: MetroData): Boolean = try {
        database.metroTemplateDao().upsertTemplates(metroData.templates)
        database.transitTypeDao().insertTransitTypes(metroData.transitTypes)
        database.transitAgencyDao().insertAgencies(metroData.agencies)
        database.bicycleProviderDao().insertProviders(metroData.bicycleProviders)
        database.metroInfoDao().upsert(metroData.info)
        true
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Logger.e("DefaultMetroDataLocalDataSource", e, "Failed to store the metro data of ${metroData.info.metroId}")
        false
    }
}
