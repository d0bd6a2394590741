/*
 * Carries the service alerts by id call. The server path, API path, security flag and parser class
 * are all passed straight to the base request.
 */
package q70;

import com.cytadex.request.RequestContext;
import com.telmezo.cytadex.protocol.dordeNex.MVGetDordeNexByIdRequest;

import app.request.RequestBase;

/**
 * An api request to get service alerts by ids.
 */
public final class DordeNexByIdRequest extends RequestBase<DordeNexByIdRequest, DordeNexByIdParser, MVGetDordeNexByIdRequest> {

    public DordeNexByIdRequest(RequestContext context, int appServerPathStringResId, int apiPathStringResId, boolean secure, Class parserClass) {
        super(context, appServerPathStringResId, apiPathStringResId, secure, parserClass);
    }
}
