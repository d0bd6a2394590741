/*
 * Decodes the payment registration profiles list response. ListTransformer converts each protocol
 * profile with the ConversionHub instance it is given, and the results go into the raw-typed
 * profiles list, which stays null until onResponse runs.
 */
package payment;

import com.cytadex.commons.request.BadResponseException;
import com.cytadex.commons.request.ServerException;
import com.telmezo.cytadex.protocol.payments.MVPaymentRegistrationProfilesListResponse;

import java.io.IOException;
import java.util.ArrayList;

import org.apache.thrift.TBase;

import app.bridge.ConversionHub;
import collections.ListTransformer;
import app.request.ApiRequest;
import app.request.ThriftRequest;

public class ProfilesListParser extends ThriftRequest
{
    public ProfilesListParser()
    {
        super(MVPaymentRegistrationProfilesListResponse.class);
    }

    public ArrayList profiles;

    @Override
    public final void onResponse(ApiRequest apiRequest, TBase response) throws IOException, BadResponseException, ServerException
    {
        ProfilesListRequest cRequest = (ProfilesListRequest)apiRequest;
        MVPaymentRegistrationProfilesListResponse rsp = (MVPaymentRegistrationProfilesListResponse)response;

        profiles = ListTransformer.transform(rsp.profiles, null, new ConversionHub(2));
    }
}
