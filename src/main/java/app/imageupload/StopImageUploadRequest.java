/*
 * Typed request for a stop image upload URL, pairing MVGetStopImageUploadUrlRequest with
 * StopImageUploadResponse through RequestBase.
 */
package app.imageupload;

import com.cytadex.request.RequestContext;
import com.telmezo.cytadex.protocol.stopDetails.MVGetStopImageUploadUrlRequest;

import app.request.RequestBase;

public final class StopImageUploadRequest extends RequestBase<StopImageUploadRequest, StopImageUploadResponse, MVGetStopImageUploadUrlRequest> {

    /**
     * Forwards every argument unchanged to RequestBase; no state is added here.
     */
    public StopImageUploadRequest(RequestContext requestContext, int serverPathResId, int apiPathResId, boolean secured, Class responseClass) {
        super(requestContext, serverPathResId, apiPathResId, secured, responseClass);
    }
}
