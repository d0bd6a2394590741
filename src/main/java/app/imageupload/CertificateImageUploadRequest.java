/*
 * Typed request for a certificate image upload URL, pairing the
 * MVGetCertificateImageUploadUrlRequest payload with CertificateImageUploadResponse through
 * RequestBase.
 */
package app.imageupload;

import com.cytadex.request.RequestContext;
import com.telmezo.cytadex.protocol.payments.MVGetCertificateImageUploadUrlRequest;

import app.request.RequestBase;

public final class CertificateImageUploadRequest extends RequestBase<CertificateImageUploadRequest, CertificateImageUploadResponse, MVGetCertificateImageUploadUrlRequest> {

    /**
     * Forwards every argument unchanged to RequestBase; this class adds no state or behavior of
     * its own.
     */
    public CertificateImageUploadRequest(RequestContext requestContext, int serverPathResId, int apiPathResId, boolean secured, Class responseClass) {
        super(requestContext, serverPathResId, apiPathResId, secured, responseClass);
    }
}
