/*
 * Authenticated request for a single fenteTix item, identified by a service id and an item id. The
 * server and API paths come from fixed string ids, and replies are read as
 * FenteTixItemInfoResponse.
 */
package fentetix;

import androidx.annotation.NonNull;

import com.cytadex.request.RequestContext;
import com.telmezo.cytadex.protocol.fentetix.MVFenteTixItemInfoRequest;

import app.ids.StringIds;
import app.request.RequestBase;

public final class FenteTixItemInfoRequest extends RequestBase<FenteTixItemInfoRequest, FenteTixItemInfoResponse, MVFenteTixItemInfoRequest> {

    @NonNull
    public final String serviceId;
    @NonNull
    public final String itemId;

    public FenteTixItemInfoRequest(@NonNull RequestContext requestContext, @NonNull String serviceId, @NonNull String itemId) {
        super(requestContext, StringIds.server_path_app_server_url, StringIds.api_path_micro_mobility_get_item_info, true, FenteTixItemInfoResponse.class);
        this.serviceId = serviceId;
        this.itemId = itemId;
        // The same two ids are exposed as public fields and packed into the inherited Thrift
        // payload.
        this.thriftRequest = new MVFenteTixItemInfoRequest(serviceId, itemId);
    }
}
