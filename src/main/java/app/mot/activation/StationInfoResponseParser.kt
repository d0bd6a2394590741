/*
 * Turns a station info reply into one entrance activation step. The step is either a stop
 * selection step for choosing an origin, or a confirmation step for a single stop. getEntityIds
 * lists the stops that step references. onResponseEntities decodes the step from the
 * MetroEntityIndex it is given. It also reorders origin candidates and stores the result in
 * entranceStep.
 */
package app.mot.activation

import com.cytadex.app.mot.model.MotEntranceActivationStep
import app.request.ThriftRequest
import com.cytadex.app.sorting.SortKeySelector
import com.cytadex.commons.request.BadResponseException
import com.cytadex.metroentities.EntityIdsCollection
import com.cytadex.metroentities.MetroEntityIndex
import com.telmezo.cytadex.protocol.ptb.activations.MVPTBGetStationInfoResponse
import java.net.HttpURLConnection
import java.util.Collections
import java.util.Comparator

class StationInfoResponseParser : ThriftRequest<StationInfoRequest, StationInfoResponseParser, MVPTBGetStationInfoResponse>(
    MVPTBGetStationInfoResponse::class.java
) {
    /**
     * Set only by onResponseEntities; reading it earlier throws.
     */
    lateinit var entranceStep: MotEntranceActivationStep
        private set

     /**
      * The select origin step wins over the confirmation step when both are set. With neither set,
      * null is returned and no stop ids are requested.
      */
     override fun getEntityIds(request: StationInfoRequest, connection: HttpURLConnection, responseObj: MVPTBGetStationInfoResponse): EntityIdsCollection? {
        val station = responseObj.getStation

        val builder = EntityIdsCollection.Builder()
        if (station.isSetSelectOriginStep) {
            builder.addAllStopIds(station.selectOriginStep.stopIds)
        } else if (station.isSetConfirmationStep) {
            builder.addStopId(station.confirmationStep.stopId)
        } else {
            return null
        }
        return builder.build()
    }

    override fun onResponseEntities(request: StationInfoRequest, response: MVPTBGetStationInfoResponse, syncItems: MetroEntityIndex) {
        val station = response.getStation

        // The branches test the same flags in the same order as getEntityIds, so the decoded step
        // matches the stops listed there. A reply with neither step throws BadResponseException.
        entranceStep = when {
            station.isSetSelectOriginStep -> MotActivationDecoder.decodeStopSelectionStep(station.selectOriginStep, syncItems, true).also {
                // Sorts the decoded station list in place by the key from SortKeySelector(5), so
                // that list must be mutable.
                Collections.sort(it.stations, Comparator.comparing(SortKeySelector(5)))
            }
            station.isSetConfirmationStep -> {
                MotActivationDecoder.decodeConfirmationStep(station.confirmationStep, syncItems)
            }
            else -> throw BadResponseException("No mot entrance activation step exist")
        }
    }
}
