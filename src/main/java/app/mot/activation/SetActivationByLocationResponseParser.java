/*
 * Parses the response to SetActivationByLocationRequest into MotActivation objects via
 * ActivationMapper. getEntityIds reports every origin and destination stop that the activations
 * refer to. onResponseEntities then maps the activation group with the resolved index, records
 * failed contacts and rejects a response with no activations.
 */
package app.mot.activation;

import androidx.annotation.NonNull;

import com.cytadex.app.mot.model.MotActivation;
import com.cytadex.commons.request.BadResponseException;
import com.cytadex.commons.request.ServerException;
import com.telmezo.cytadex.protocol.ptb.activations.MVPTBActivationsGroup;
import com.telmezo.cytadex.protocol.ptb.activations.MVPTBSetActivationByLocationResponse;

import app.request.ApiRequest;
import app.request.AppDeepLinkConverter;
import app.request.ThriftRequest;
import com.cytadex.metroentities.EntityIdsCollection;
import com.cytadex.metroentities.MetroEntityIndex;
import app.resources4.MetroContext;
import collections.ListTransformer;
import app.crypto.adapters.MotRouteTypeDataManager;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;

import org.apache.thrift.TBase;

/**
 * The response for Set activation by location request.
 */
public class SetActivationByLocationResponseParser extends ThriftRequest
{
    /**
     * Filled by onResponseEntities, which adds to it through ActivationMapper.addActivations.
     */
    @NonNull
    public final ArrayList<MotActivation> activations = new ArrayList<>(0);

    /**
     * Null unless the response reports failed contacts.
     */
    public ArrayList failedContacts = null;

    public SetActivationByLocationResponseParser()
    {
        super(MVPTBSetActivationByLocationResponse.class);
    }

    @Override
    public final EntityIdsCollection getEntityIds(
            ApiRequest request, HttpURLConnection urlConnection,
            TBase base)
    {
        MVPTBSetActivationByLocationResponse response = (MVPTBSetActivationByLocationResponse) base;
        EntityIdsCollection.EntityIdsBuilder idsBuilder = new EntityIdsCollection.EntityIdsBuilder();
        // Stop IDs from all activations go into one builder, origin and destination alike.
        ActivationMapper.collectStopIds(idsBuilder, response.activationsGroup.activations);
        return idsBuilder.build();
    }

    @Override
    public final void onResponseEntities(ApiRequest apiRequest, TBase base,
                                           @NonNull MetroEntityIndex entityIndex)
            throws IOException, BadResponseException, ServerException
    {
        SetActivationByLocationRequest request = (SetActivationByLocationRequest) apiRequest;
        MVPTBSetActivationByLocationResponse response = (MVPTBSetActivationByLocationResponse) base;
        MetroContext context = request.metroContext;
        MVPTBActivationsGroup activationsGroup = response.activationsGroup;
        // The request's metro context is handed to ActivationMapper so each activation can look up
        // its agency.
        ActivationMapper.addActivations(context, activationsGroup, activations, entityIndex);
        if (response.isSetFailedContacts()) {
            failedContacts = ListTransformer.transform(response.failedContacts, null, AppDeepLinkConverter::toFailedContact);
        }

        // Runs before the emptiness check, so the route type data is invalidated even when this
        // response is then rejected.
        MotRouteTypeDataManager.getInstance().invalidate();

        // An empty result is a bad response, thrown after activations and failedContacts have
        // already been updated.
        if (activations.isEmpty()) {
            throw new BadResponseException("Activations may not be empty!");
        }
    }
}
