/*
 * Posts a Thrift struct as the body of an API request. A subclass either assigns thriftRequest
 * ahead of time or overrides buildRequestBody, which getBody calls first. getBody then turns the
 * struct into bytes with ThriftReader, and configureConnection labels the body with ThriftReader's
 * content type. A null struct sends no body.
 */
package app.request;

import androidx.annotation.NonNull;

import com.cytadex.app.thrift.ThriftReader;
import com.cytadex.commons.request.ServerException;
import com.cytadex.request.RequestContext;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;

import java.io.IOException;
import java.net.HttpURLConnection;

/**
 * An {@link ApiRequest} that posts a Thrift struct: subclasses set {@link #thriftRequest} before the
 * request is sent.
 */
public abstract class RequestBase<RQ extends RequestBase<RQ, RS, TQ>, RS extends RequestResponse, TQ extends TBase>
        extends ApiRequest<RQ, RS> {

    /**
     * Holds the struct to send. If it is still null after buildRequestBody runs, getBody returns
     * null.
     */
    public TQ thriftRequest;

    /**
     * Also passes a server path resource id to ApiRequest.
     */
    public RequestBase(RequestContext requestContext, int serverPathResId, int apiPathResId, boolean secured, Class responseClass) {
        super(requestContext, serverPathResId, apiPathResId, secured, responseClass);
    }

    /**
     * Has no server path id, so ApiRequest's matching constructor picks it.
     */
    public RequestBase(RequestContext requestContext, int apiPathResId, boolean secured, Class responseClass) {
        super(requestContext, apiPathResId, secured, responseClass);
    }

    @Override
    protected void configureConnection(@NonNull HttpURLConnection connection) throws IOException {
        // The base settings go on first, and then the content type is added.
        super.configureConnection(connection);
        connection.setRequestProperty("Content-Type", ThriftReader.CONTENT_TYPE);
    }

    /** Sets {@link #thriftRequest} for requests that build their struct just before sending. */
    public void buildRequestBody() throws IOException, ServerException {
    }

    @Override
    protected byte[] getBody() throws IOException, ServerException {
        // This runs before the null check, so a struct built here is still sent.
        buildRequestBody();
        if (thriftRequest == null) {
            return null;
        }
        try {
            return ThriftReader.toBytes(thriftRequest);
        } catch (TException e) {
            throw new IOException(e);
        }
    }
}
