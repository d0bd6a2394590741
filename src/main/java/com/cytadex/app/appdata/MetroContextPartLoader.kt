package com.cytadex.app.appdata

import android.content.Context
import app.migration.MetroDescriptor
import app.resources4.MetroContext
import com.cytadex.commons.appdata.AppDataManager
import com.cytadex.commons.appdata.AppDataPartLoadFailedException
import com.cytadex.commons.appdata.AppDataPartLoader
import com.cytadex.data.gtfs.MetroTransitType
import com.cytadex.data.gtfs.TransitType as GtfsTransitType
import com.cytadex.data.gtfs.metrodata.MetroDataRepository
import com.cytadex.data.gtfs.userpreferences.GtfsUserPreferencesRepository
import com.cytadex.data.user.UserRepository
import com.cytadex.database.DbEntityRef
import com.cytadex.network.model.ServerId
import com.cytadex.transit.TransitAgency
import com.cytadex.transit.TransitType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import metrorevisions.GtfsRevisionDao

/**
 * Loads the "METRO_CONTEXT" app-data part: the user's metro at its stored revision, in the metro's
 * GTFS language, with the agencies and transit types its metro data lists. Where no revision is stored the server is
 * asked for the latest one, which is then stored as the metro's revision, as the older metro
 * context loader (app/migration/MetroContextLoader, which needs the older metro database) does.
 * The stored user names the metro, so the part fails while no user is stored.
 */
class MetroContextPartLoader(
    private val userRepository: UserRepository,
    private val gtfsRevisionDao: GtfsRevisionDao,
    private val gtfsUserPreferencesRepository: GtfsUserPreferencesRepository,
    private val metroDataRepository: MetroDataRepository,
) : AppDataPartLoader<MetroContext>() {

    // Runs on the app-data manager's executor, so it may wait for the stores and the server.
    override fun loadLocal(context: Context, storage: AppDataManager, part: String): MetroContext = runBlocking {
        val user = userRepository.user.first()
            ?: throw AppDataPartLoadFailedException(part, "No user is stored, so no metro names the metro context", null)
        val metroId = user.metroId
        val storedRevision = gtfsRevisionDao.observeMetroRevision(metroId).first()?.metroRevision
        val metroLanguage = gtfsUserPreferencesRepository.getMetroLanguageKey(metroId)
        // A revision the repository can't read as above 0 asks the app server for the latest.
        val metroData = metroDataRepository.getMetroData(metroId, storedRevision ?: "-1", metroLanguage)
            ?: throw AppDataPartLoadFailedException(part, "The server has no metro data for metro $metroId", null)
        val metroRevision = metroData.info.metroRevision
        if (metroRevision != storedRevision) {
            gtfsRevisionDao.updateMetroRevision(metroId, metroRevision)
        }
        // The data is stored under its own language, which becomes the metro's language key.
        if (metroData.info.metroLanguage != metroLanguage) {
            gtfsUserPreferencesRepository.setMetroLanguageKey(metroId, metroData.info.metroLanguage)
        }
        val descriptor = MetroDescriptor(ServerId(metroId.toInt()), metroRevision.toLong())
        // An empty language key stands for the data's own language.
        descriptor.metroLanguage = metroData.info.metroLanguage.ifEmpty { null }
        // Only the trips view is told apart by the screens that read these types; any other view
        // (platforms too) takes their default path.
        val transitTypes = metroData.transitTypes.map {
            TransitType(ServerId(it.id.toInt()), context.getString(MetroTransitType.defaultNameResId(it.vehicleType)),
                MetroTransitType.defaultNameResId(it.vehicleType), TransitType.VehicleType.valueOf(it.vehicleType.name),
                if (it.viewType == GtfsTransitType.ViewType.TRIPS) TransitType.ViewType.TRIPS else TransitType.ViewType.DEFAULT)
        }.associateBy { it.id }
        val agencies = metroData.agencies.map {
            val typeId = ServerId(it.transitTypeId.toInt())
            TransitAgency(ServerId(it.id.toInt()), it.name, it.icon, DbEntityRef(typeId, transitTypes[typeId]))
        }
        // The lines tab pages the transit types in the order the metro data lists them.
        descriptor.transitTypes = transitTypes.values.toList()
        MetroContext(descriptor, agencies, transitTypes.values.toList())
    }
}
