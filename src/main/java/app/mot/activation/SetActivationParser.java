/*
 * Parses the server's set-activation response into activation objects and an optional
 * failed-contacts list. getEntityIds gathers stop ids from the response's activations group.
 * onResponseEntities maps that group with the issuing request's session and the given
 * MetroEntityIndex before clearing the shared MotRouteTypeDataManager.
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
import com.telmezo.cytadex.protocol.ptb.activations.MVPTBActivationsGroup;
import com.telmezo.cytadex.protocol.ptb.activations.MVPTBSetActivationResponse;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;

import org.apache.thrift.TBase;

import collections.ListTransformer;
import converters.IndexedConverter;

public class SetActivationParser extends ThriftRequest {

    @NonNull
    public final ArrayList activations = new ArrayList<>(0);

    /**
     * Null unless the response has failed contacts set; then each entry is converted through
     * ListTransformer.
     */
    public ArrayList failedContacts = null;

    public SetActivationParser() {
        super(MVPTBSetActivationResponse.class);
    }

    @NonNull
    @Override
    public final EntityIdsCollection getEntityIds(ApiRequest request, HttpURLConnection connection, TBase base) {
        MVPTBSetActivationResponse response = (MVPTBSetActivationResponse) base;
        EntityIdsCollection.EntityIdsBuilder builder = new EntityIdsCollection.EntityIdsBuilder();
        MVPTBActivationsGroup activationsGroup = response.activationsGroup;
        // A response without an activations group contributes no stop ids, and the builder still
        // returns a collection.
        if (activationsGroup != null) {
            ActivationMapper.collectStopIds(builder, activationsGroup.activations);
        }
        return builder.build();
    }

    @Override
    public final void onResponseEntities(ApiRequest request, TBase base, @NonNull MetroEntityIndex metroEntityIndex) throws IOException, BadResponseException, ServerException {
        // The request must be a SetActivationRequest, whose session is used when mapping the
        // activations.
        SetActivationRequest setRequest = (SetActivationRequest) request;
        MVPTBSetActivationResponse response = (MVPTBSetActivationResponse) base;
        ActivationMapper.addActivations(setRequest.session, response.activationsGroup, activations, metroEntityIndex);
        if (response.isSetFailedContacts()) {
            this.failedContacts = ListTransformer.transform(response.failedContacts, null, new IndexedConverter(3));
        }
        MotRouteTypeDataManager.getInstance().clear();
    }
}
