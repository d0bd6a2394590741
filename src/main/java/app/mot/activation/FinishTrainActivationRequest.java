/*
 * Builds the server request that finishes a train activation, sent under the secured app server
 * path with FinishTrainActivationParser handling the reply.
 */
package app.mot.activation;

import androidx.annotation.NonNull;

import com.cytadex.app.StringResourceIds;
import app.request.AppDeepLinkConverter;
import app.request.RequestBase;
import app.resources4.MetroContext;
import com.cytadex.commons.geo.LatLonE6;
import com.cytadex.network.model.ServerId;
import com.cytadex.request.RequestContext;
import com.telmezo.cytadex.protocol.common.MVLatLon;
import com.telmezo.cytadex.protocol.ptb.activations.MVPTBFinishTrainActivationRequest;

public final class FinishTrainActivationRequest extends RequestBase<FinishTrainActivationRequest, FinishTrainActivationParser, MVPTBFinishTrainActivationRequest> {

    /** The session on which this request was created for. */
    @NonNull
    public final MetroContext session;

    /**
     * @param requestContext The context for a server request.
     * @param session The session on which this request was created for.
     */
    public FinishTrainActivationRequest(@NonNull RequestContext requestContext, @NonNull MetroContext session, @NonNull LatLonE6 finishPoint, @NonNull ServerId sessionId, @NonNull String paymentId, boolean muteNotifications, boolean removeImmediately) {
        // Targets the end-train-activation endpoint under the secured server URL and names the
        // parser class used for the response.
        super(requestContext, StringResourceIds.server_path_app_server_secured_url, StringResourceIds.api_path_end_train_activation, true, FinishTrainActivationParser.class);
        this.session = session;
        // The finish point is converted from LatLonE6 to the protocol's MVLatLon before it goes
        // into the request body.
        MVLatLon mapped = AppDeepLinkConverter.toMvLatLon(finishPoint);
        // The Thrift body carries the fixed string "IsraelMot", the point, the session id's raw
        // value, the payment id and the notification and removal flags, in constructor order.
        thriftRequest = new MVPTBFinishTrainActivationRequest("IsraelMot", mapped, sessionId.value, paymentId, muteNotifications, removeImmediately);
    }
}
