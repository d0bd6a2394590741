/*
 * Turns a protocol trip-plan itinerary into an Itinerary model on the given dispatcher. It loads
 * the metro context and configuration from the app data manager and gathers the stop entity ids
 * the itinerary refers to. It fetches those entities into an index, or uses an empty index when
 * none are needed. It then decodes the itinerary against them and registers the result with a
 * real-time info provider before returning it.
 */
package com.cytadex.app.itinerary2

import com.cytadex.app.InjectingApplication
import com.cytadex.commons.appdata.loadPart
import com.cytadex.data.tripplan.itinerary.ItineraryEntityFactory
import com.cytadex.extension.appDataManager2
import com.cytadex.extension.getUserRequestContext
import com.cytadex.itinerary.ItineraryProtocolMapper
import com.cytadex.itinerary.model.Itinerary
import com.cytadex.metroentities.EntityIdsCollection
import com.cytadex.metroentities.MetroEntitiesRepository
import com.cytadex.metroentities.MetroEntityIndex
import com.telmezo.cytadex.protocol.tripplanner.MVTripPlanItinerary
import config.AppConfiguration
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.resources4.MetroContext
import realtime.RealTimeInfoProvider

internal class ItineraryBridgeImpl(
    private val context: InjectingApplication,
    private val dispatcher: CoroutineDispatcher,
) : ItineraryEntityFactory {

    /**
     * There is one provider per bridge instance, so every itinerary this bridge creates is
     * registered with the same provider.
     */
    private val realTimeInfoProvider = RealTimeInfoProvider(context)

    override suspend fun createEntity(itinerary: MVTripPlanItinerary): Itinerary {
        return withContext(dispatcher) {
            val manager = context.appDataManager2
            val userRequestContext = context.getUserRequestContext()
            val metroContext: MetroContext = manager.loadPart("METRO_CONTEXT")
            val configuration: AppConfiguration = manager.loadPart("CONFIGURATION")

            // Collect the entity ids referenced by this itinerary.
            val entitiesRequest = EntityIdsCollection.Builder().apply {
                ItineraryProtocolMapper.collectItineraryStopIds(this, itinerary)
            }.build()

            // Resolve the required entities and build the metro entity index from them.
            val metroEntities = if (entitiesRequest == null || entitiesRequest.idsByType.isEmpty()) {
                MetroEntityIndex.EMPTY
            } else {
                val metroDescriptor = metroContext.metroInfo
                MetroEntitiesRepository.fetchMetroEntities(
                    userRequestContext,
                    "ItineraryBridge",
                    metroDescriptor,
                    entitiesRequest,
                    true,
                )
            }

            // Decode the itinerary, register it and return the result.
            ItineraryProtocolMapper.decodeItinerary(null, metroContext, configuration, itinerary, metroEntities).also {
                // Registration still runs on the dispatcher, before the caller receives the
                // itinerary.
                realTimeInfoProvider.register(it)
            }
        }
    }
}
