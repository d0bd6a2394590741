/*
 * Request for the payment registration profiles list that can run as a Callable. call sends it and
 * returns the parser, whose profiles field holds the decoded list.
 */
package payment;

import com.cytadex.request.RequestContext;
import com.telmezo.cytadex.protocol.payments.MVPaymentRegistrationProfilesListRequest;

import java.util.concurrent.Callable;

import app.request.RequestBase;

public final class ProfilesListRequest extends RequestBase<ProfilesListRequest, ProfilesListParser, MVPaymentRegistrationProfilesListRequest> implements Callable<ProfilesListParser>
{
    public ProfilesListRequest(RequestContext requestContext, int i5, int i6, boolean z4, Class<ProfilesListParser> cls)
    {
        super(requestContext, i5, i6, z4, cls);
    }

    @Override
    public final ProfilesListParser call() throws Exception
    {
        return sendAndReadResponse();
    }
}
