/*
 * Parses the server's finish-train-activation response into activation objects and an optional
 * list of failed contacts. getEntityIds gathers the stop ids referenced by the returned
 * activations. onResponseEntities maps the activations using the issuing request's session and the
 * given MetroEntityIndex, then clears the shared MotRouteTypeDataManager.
 */
package app.mot.activation;

import androidx.annotation.NonNull;

import app.crypto.adapters.MotRouteTypeDataManager;
import app.request.ApiRequest;
import app.request.ThriftRequest;
import com.cytadex.commons.request.BadResponseException;
import com.cytadex.commons.request.ServerException;
import com.cytadex.metroentities.EntityIdsCollection;
import com.cytadex.metroentities.MetroEntityIndex;
import com.telmezo.cytadex.protocol.ptb.activations.MVPTBFinishTrainActivationResponse;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;

import org.apache.thrift.TBase;

import collections.ListTransformer;
import converters.IndexedConverter;

public class FinishTrainActivationParser extends ThriftRequest {

    /**
     * Starts empty and is filled by ActivationMapper.addActivations in onResponseEntities.
     */
    public final ArrayList activations = new ArrayList<>(0);

    /**
     * Stays null unless the response has its failed contacts field set.
     */
    public ArrayList failedContacts = null;

    public FinishTrainActivationParser() {
        super(MVPTBFinishTrainActivationResponse.class);
    }

    @NonNull
    @Override
    public final EntityIdsCollection getEntityIds(ApiRequest request, HttpURLConnection connection, TBase base) {
        MVPTBFinishTrainActivationResponse response = (MVPTBFinishTrainActivationResponse) base;
        EntityIdsCollection.EntityIdsBuilder builder = new EntityIdsCollection.EntityIdsBuilder();
        ActivationMapper.collectStopIds(builder, response.finishTrainActivations.activations);
        return builder.build();
    }

    @Override
    public final void onResponseEntities(ApiRequest request, TBase base, @NonNull MetroEntityIndex metroEntityIndex) throws IOException, BadResponseException, ServerException {
        // The request must be a FinishTrainActivationRequest, since its session is needed to build
        // the activations.
        FinishTrainActivationRequest finishRequest = (FinishTrainActivationRequest) request;
        MVPTBFinishTrainActivationResponse response = (MVPTBFinishTrainActivationResponse) base;
        ActivationMapper.addActivations(finishRequest.session, response.finishTrainActivations, activations, metroEntityIndex);
        if (response.isSetFailedContacts()) {
            this.failedContacts = ListTransformer.transform(response.failedContacts, null, new IndexedConverter(3));
        }
        // The singleton's data is cleared after each parsed response.
        MotRouteTypeDataManager.getInstance().clear();
    }
}
