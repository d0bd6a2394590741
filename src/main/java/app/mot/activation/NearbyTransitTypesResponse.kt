/*
 * Reads the nearby transit types reply into line estimations, an optional no-result reason and a
 * skip-scan flag. Each Thrift estimation becomes a MotQrCodeEstimation. It holds a line prediction
 * built from the estimated line's group id, line id and confidence level, together with the
 * estimation's alternatives and selection id.
 */
package app.mot.activation

import app.request.ApiRequest
import app.request.ThriftRequest
import com.cytadex.app.mot.model.MotQrCodeEstimation
import com.cytadex.app.mot.purchase.model.MotQrCodeLinePrediction
import com.cytadex.metroentities.MetroEntityIndex
import com.cytadex.network.model.ServerId
import com.telmezo.cytadex.protocol.ptb.activations.MVPtbGetNearByTransitTypesResponse
import org.apache.thrift.TBase
import java.util.ArrayList

class NearbyTransitTypesResponse : ThriftRequest<NearbyTransitTypesRequest, NearbyTransitTypesResponse, MVPtbGetNearByTransitTypesResponse>(MVPtbGetNearByTransitTypesResponse::class.java) {

    var qrCodeEstimations: ArrayList<MotQrCodeEstimation>? = null
    var noResultReason: String? = null
    var shouldSkipScan = false

    override fun onResponseEntities(request: NearbyTransitTypesRequest, response: MVPtbGetNearByTransitTypesResponse, entities: MetroEntityIndex) {

        // When the reply has no estimations field, the list stays null, which is distinct from an
        // empty list sent by the server.
        if (response.isSetEstimations) {
            qrCodeEstimations = response.estimations.mapTo(ArrayList(response.estimations.size)) {
                val line = it.estimatedLine
                val mvLinePrediction = MotQrCodeLinePrediction(
                    ServerId(line.lineGroupId),
                    ServerId(line.lineId),
                    line.confidenceLevel
                )
                MotQrCodeEstimation(mvLinePrediction, it.alternatives, it.selectionId)
            }
        }

        // noResultReason is only written when the field is set, so it keeps any earlier value
        // otherwise.
        if (response.isSetNoResultReason) {
            noResultReason = response.noResultReason
        }

        // The flag is copied on every response whether or not the server set it.
        shouldSkipScan = response.shouldSkipScan
    }
}
