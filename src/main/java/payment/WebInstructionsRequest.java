/*
 * Request for web instructions that can run as a Callable. call sends it and returns the
 * WebInstructionsParser holding the url, parameters and return-url instruction.
 */
package payment;

import com.cytadex.request.RequestContext;
import com.telmezo.cytadex.protocol.payments.MVGetWebInstructionsRequest;

import java.util.concurrent.Callable;

import app.request.RequestBase;

public final class WebInstructionsRequest extends RequestBase<WebInstructionsRequest, WebInstructionsParser, MVGetWebInstructionsRequest> implements Callable<WebInstructionsParser> {
    public WebInstructionsRequest(RequestContext requestContext, int i5, int i6, boolean z4, Class<WebInstructionsParser> cls) {
        super(requestContext, i5, i6, z4, cls);
    }

    @Override // java.util.concurrent.Callable
    public final WebInstructionsParser call() throws Exception {
        return sendAndReadResponse();
    }
}
