package app.request;

import com.cytadex.commons.request.Response2;

/**
 * The answer to an {@link ApiRequest}.
 */
public abstract class RequestResponse<RQ extends ApiRequest<RQ, RS>, RS extends RequestResponse<RQ, RS>> extends Response2<RQ, RS> {
}
