package app.imageupload;

import com.cytadex.request.RequestContext;
import com.telmezo.cytadex.protocol.stopDetails.MVGetStopImageUploadUrlRequest;

import app.request.RequestBase;

/**
 * Asks for a stop image upload URL; the reply is parsed into a StopImageUploadResponse.
 */
public final class StopImageUploadRequest extends RequestBase<StopImageUploadRequest, StopImageUploadResponse, MVGetStopImageUploadUrlRequest> {

    public StopImageUploadRequest(RequestContext requestContext, int priority, int problemSolvingId, boolean cacheNeeded, Class cls) {
        super(requestContext, priority, problemSolvingId, cacheNeeded, cls);
    }
}
