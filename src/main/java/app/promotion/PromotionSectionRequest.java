/*
 * Describes a request for the promotion section that sends an empty body;
 * PromotionSectionResponseHandler parses the reply. Every setting is passed unchanged to
 * RequestBase.
 */
package app.promotion;

import com.cytadex.request.RequestContext;
import com.telmezo.cytadex.protocol.common.MVEmptyRequest;

import app.request.RequestBase;

/**
 * Requests the promotion section
 */
public final class PromotionSectionRequest extends RequestBase<PromotionSectionRequest, PromotionSectionResponseHandler, MVEmptyRequest> {

    /**
     * The caller chooses the API path, the request method and whether caching is on; none of these
     * values is checked here.
     */
    public PromotionSectionRequest(RequestContext requestContext,
                                   int apiPath,
                                   int requestMethod,
                                   boolean enableCaching,
                                   Class<PromotionSectionResponseHandler> responseHandlerClass) {
        super(requestContext,
                apiPath,
                requestMethod,
                enableCaching,
                responseHandlerClass);
    }
}
