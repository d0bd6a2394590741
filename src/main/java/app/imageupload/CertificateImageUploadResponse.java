/*
 * Receives the decoded MVGetCertificateImageUploadUrlResponse and keeps its upload URL in a public
 * field for the caller to read.
 */
package app.imageupload;

import com.cytadex.commons.request.BadResponseException;
import com.cytadex.commons.request.ServerException;
import com.telmezo.cytadex.protocol.payments.MVGetCertificateImageUploadUrlResponse;

import app.request.ApiRequest;
import app.request.ThriftRequest;

import java.io.IOException;

import org.apache.thrift.TBase;

public class CertificateImageUploadResponse extends ThriftRequest {
    /**
     * Stays null until onResponse has run.
     */
    public String url;

    public CertificateImageUploadResponse() {
        // Registers the Thrift class the body is decoded into, which is what makes the cast in
        // onResponse hold.
        super(MVGetCertificateImageUploadUrlResponse.class);
    }

    @Override
    public final void onResponse(ApiRequest apiRequest, TBase tBase) throws IOException, BadResponseException, ServerException {
        this.url = ((MVGetCertificateImageUploadUrlResponse) tBase).url;
    }
}
