/*
 * Supplies a metro's agency configurations, keyed by agency server id, by fetching them from the
 * server and keeping the last result in memory. load reads the METRO_CONTEXT data part, executes
 * the request, stores the map and returns it. loadCached only hands back whatever the last
 * completed load stored.
 */
package app.history2

import android.content.Context
import app.agency.AgencyConfig
import app.resources4.MetroContext
import appdata.MetroDataLoader
import com.cytadex.commons.appdata.AppDataManager
import com.cytadex.commons.request.ServerException
import com.cytadex.network.model.ServerId
import com.cytadex.request.RequestContext
import java.io.IOException
import java.util.concurrent.atomic.AtomicReference

class MetroAgenciesConfigProvider : MetroDataLoader() {

    /**
     * One map is held for the whole provider, not one per metro id; it is null until a load
     * completes, and each load replaces it.
     */
    val cachedConfigs = AtomicReference<Map<ServerId, AgencyConfig>?>(null)

    override fun loadCached(
        context: Context,
        appDataManager: AppDataManager,
        metroId: ServerId,
        timeMillis: Long
    ): Map<ServerId, AgencyConfig>? {
        // The metro id and time are ignored, so the cached map belongs to whichever metro was
        // loaded last.
        return cachedConfigs.get()
    }

    @Throws(ServerException::class, IOException::class)
    override fun load(
        requestContext: RequestContext,
        appDataManager: AppDataManager,
        metroId: ServerId,
        timeMillis: Long
    ): Map<ServerId, AgencyConfig> {
        val context = requestContext.androidContext
        val metroContext: MetroContext = appDataManager.getDataPart("METRO_CONTEXT")
        val result = MetroAgenciesConfigRequest(context, metroContext).execute().metroAgencyConfigs
        // The map is stored only after execute returns, so a request that throws leaves the
        // previous cached value in place.
        cachedConfigs.set(result)
        return result
    }
}
