/*
 * Request whose server path, action, authentication need and response class all come from the
 * caller. Because it is a Callable, call sends the request and returns the registration data
 * decoded by the external-action handler, which may be null.
 */
package payment;

import com.cytadex.request.RequestContext;
import com.telmezo.cytadex.protocol.payments.MVPaymentExternalActionRequest;

import java.util.concurrent.Callable;

import app.request.RequestBase;

public final class ExternalActionRequest extends RequestBase<ExternalActionRequest, ExternalActionResponseHandler, MVPaymentExternalActionRequest> implements Callable {

    @Override
    public final Object call() throws Exception {
        final ExternalActionResponseHandler externalActionResponseHandler = this.sendAndReadResponse();
        return externalActionResponseHandler.registration;
    }

    public ExternalActionRequest(RequestContext requestContext, int serverPathResId, int apiActionResId,
                                 boolean requiresAuthentication, Class response) {
        super(requestContext, serverPathResId, apiActionResId, requiresAuthentication, response);
    }
}
