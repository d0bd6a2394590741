package q70;

import com.cytadex.request.RequestContext;

import app.request.ApiRequest;

/**
 * An api request to get a service alert by id.
 */
public final class ServiceAlertByIdRequest extends ApiRequest<ServiceAlertByIdRequest, ServiceAlertByIdParser> {

    /**
     * The caller chooses the server path, api path, security flag and parser class.
     */
    public ServiceAlertByIdRequest(RequestContext context, int appServerPathStringResId, int apiPathStringResId, boolean secure, Class parserClass) {
        super(context, appServerPathStringResId, apiPathStringResId, secure, parserClass);
    }
}
