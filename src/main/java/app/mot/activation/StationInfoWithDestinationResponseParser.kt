/*
 * Turns a station info reply into one entrance step: choose origin, choose destination or confirm
 * a stop. getEntityIds lists the stop ids of whichever step is set. onResponseEntities builds that
 * step with ActivationMapper from the MetroEntityIndex it receives. It orders the candidate
 * stations and keeps the result in entranceStep. request.userLocation is read here to rank origin
 * candidates.
 */
package app.mot.activation

import com.cytadex.app.mot.model.MotEntranceActivationStep
import com.cytadex.app.mot.model.MotNearestStationInfo
import app.request.ThriftRequest
import com.cytadex.commons.request.BadResponseException
import com.cytadex.metroentities.EntityIdsCollection
import com.cytadex.metroentities.MetroEntityIndex
import com.telmezo.cytadex.protocol.ptb.activations.MVPTBGetStationInfoResponse
import java.net.HttpURLConnection
import java.util.Collections
import java.util.Comparator

class StationInfoWithDestinationResponseParser : ThriftRequest<StationInfoWithDestinationRequest, StationInfoWithDestinationResponseParser, MVPTBGetStationInfoResponse>(
    MVPTBGetStationInfoResponse::class.java
) {
    /**
     * Assigned only in onResponseEntities; reading it before that throws.
     */
    lateinit var entranceStep: MotEntranceActivationStep
        private set

    /**
     * Collects stop ids to load in the order origin, destination, confirmation. This must match
     * onResponseEntities, or the decoded step can miss its stops in entities.
     */
    override fun getEntityIds(request: StationInfoWithDestinationRequest, connection: HttpURLConnection, response: MVPTBGetStationInfoResponse): EntityIdsCollection? {
        val station = response.getStation

        val builder = EntityIdsCollection.EntityIdsBuilder()
        if (station.isSetSelectOriginStep) {
            builder.addAllStopIds(station.selectOriginStep.stopIds)
        } else if (station.isSetSelectDestinationStep) {
            builder.addAllStopIds(station.selectDestinationStep.stopIds)
        } else if (station.isSetConfirmationStep) {
            builder.addStopId(station.confirmationStep.stopId)
        } else {
            return null
        }
        return builder.build()
    }

    override fun onResponseEntities(request: StationInfoWithDestinationRequest, response: MVPTBGetStationInfoResponse, entities: MetroEntityIndex) {
        val station = response.getStation

        // Flags are tested as origin, then destination, then confirmation. Only the first set step
        // is decoded, and a reply with none throws BadResponseException.
        entranceStep = when {
            // The origin step passes true to toStopSelectionStep, while the destination step
            // passes false.
            station.isSetSelectOriginStep -> ActivationMapper.toStopSelectionStep(station.selectOriginStep, entities, true).also {
                // Sorts the stations list in place, so it must be mutable: the nearest to the user first.
                Collections.sort(it.stations, Comparator.comparing { s: MotNearestStationInfo? -> s!!.station!!.location.distanceTo(request.userLocation) })
            }
            station.isSetSelectDestinationStep -> {
                ActivationMapper.toStopSelectionStep(station.selectDestinationStep, entities, false).also {
                    // The destination stations are sorted by name, the origin stations by distance.
                    Collections.sort(it.stations, Comparator.comparing { s: MotNearestStationInfo? -> s!!.name })
                }
            }
            // The confirmation step holds one stop and is not reordered.
            station.isSetConfirmationStep -> {
                ActivationMapper.toConfirmationStep(station.confirmationStep, entities)
            }
            else -> throw BadResponseException("No mot entrance activation step exist")
        }
    }
}
