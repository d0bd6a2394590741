package payment;

import com.cytadex.request.RequestContext;
import com.telmezo.cytadex.protocol.payments.MVDeleteProfileRequest;

import app.request.RequestBase;

/**
 * The endpoint ids, flag and response class come from the caller unchanged.
 */
public final class DeleteProfileRequest extends RequestBase<DeleteProfileRequest, DeleteProfileResponse, MVDeleteProfileRequest>
{
    public DeleteProfileRequest(RequestContext requestContext, int i5, int i6, boolean z4, Class<DeleteProfileResponse> cls)
    {
        super(requestContext, i5, i6, z4, cls);
    }
}
