/*
 * Receives the decoded MVGetStopImageUploadUrlResponse and keeps its upload URL in a public field
 * for the caller to read.
 */
package app.imageupload;

import com.cytadex.commons.request.BadResponseException;
import com.cytadex.commons.request.ServerException;
import com.telmezo.cytadex.protocol.stopDetails.MVGetStopImageUploadUrlResponse;

import app.request.ApiRequest;
import app.request.ThriftRequest;

import java.io.IOException;

import org.apache.thrift.TBase;

public class StopImageUploadResponse extends ThriftRequest {
    /**
     * Stays null until onResponse has run.
     */
    public String url;

    public StopImageUploadResponse() {
        // Registers the Thrift class the body is decoded into, which the cast in onResponse relies
        // on.
        super(MVGetStopImageUploadUrlResponse.class);
    }

    @Override
    public final void onResponse(ApiRequest apiRequest, TBase tBase) throws IOException, BadResponseException, ServerException {
        this.url = ((MVGetStopImageUploadUrlResponse) tBase).url;
    }
}
