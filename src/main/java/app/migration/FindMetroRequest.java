/*
 * Builds the request that asks the server which metro area covers a location; the location is kept
 * for callers and converted into the protocol's lat/lon form, and replies are handled by
 * FindMetroResponseHandler.
 */
package app.migration;

import androidx.annotation.NonNull;

import app.request.AppDeepLinkConverter;
import app.request.RequestBase;
import app.resources4.StringResources;

import com.cytadex.commons.geo.LatLonE6;
import com.cytadex.request.RequestContext;
import com.telmezo.cytadex.protocol.metroinfo.MVFindMetroByLocationRequest;

public final class FindMetroRequest extends RequestBase<FindMetroRequest, FindMetroResponseHandler, MVFindMetroByLocationRequest> {

    public final LatLonE6 location;

    public FindMetroRequest(RequestContext requestContext, @NonNull LatLonE6 location) {
        super(requestContext,
              StringResources.api_path_find_metro, true,
              FindMetroResponseHandler.class);
        this.location = location;
        thriftRequest = new MVFindMetroByLocationRequest(AppDeepLinkConverter.toMvLatLon(location));
    }
}
