/*
 * Typed request for deleting a profile, paired with DeleteProfileResponse. The constructor
 * forwards its arguments to RequestBase unchanged and sets no protocol body.
 */
package payment;

import com.cytadex.request.RequestContext;
import com.telmezo.cytadex.protocol.payments.MVDeleteProfileRequest;

import app.request.RequestBase;

public final class DeleteProfileRequest extends RequestBase<DeleteProfileRequest, DeleteProfileResponse, MVDeleteProfileRequest>
{
    public DeleteProfileRequest(RequestContext requestContext, int serverPathResId, int apiPathResId, boolean secured, Class<DeleteProfileResponse> responseClass)
    {
        super(requestContext, serverPathResId, apiPathResId, secured, responseClass);
    }
}
