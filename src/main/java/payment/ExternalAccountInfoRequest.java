/*
 * Typed request for external account info, with results decoded by ExternalAccountInfoParser. The
 * constructor forwards its arguments to RequestBase unchanged.
 */
package payment;

import com.cytadex.request.RequestContext;
import com.telmezo.cytadex.protocol.ptb.activations.MVPTBExternalAccountInfoRequest;

import app.request.RequestBase;

public final class ExternalAccountInfoRequest extends RequestBase<ExternalAccountInfoRequest, ExternalAccountInfoParser, MVPTBExternalAccountInfoRequest> {
    public ExternalAccountInfoRequest(RequestContext requestContext, int i5, int i6, boolean z4, Class<ExternalAccountInfoParser> cls) {
        super(requestContext, i5, i6, z4, cls);
    }
}
