/*
 * Turns a metro-areas-by-id response into a map from server id to metro area, kept in a public
 * field that callbacks read after handling. Each protocol metro area is converted in turn, and the
 * converted list is then turned into the id-keyed map.
 */
package app.itinerary.requests;

import collections.CollectionUtils;
import collections.ListTransformer;
import app.request.ApiRequest;
import app.request.AppDeepLinkConverter;
import app.request.ThriftRequest;

import com.cytadex.commons.request.BadResponseException;
import com.cytadex.commons.request.ServerException;
import com.cytadex.metro.selection.MetroArea;
import com.cytadex.network.model.ServerId;
import com.cytadex.util.ServerIdMap;
import com.telmezo.cytadex.protocol.users.MVGetMetroAreasByIdResponse;
import com.telmezo.cytadex.protocol.users.MVMetroArea;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.apache.thrift.TBase;

public class MetroAreasByIdResponseParser extends ThriftRequest {
    public Map<ServerId, MetroArea> metroAreas;

    public MetroAreasByIdResponseParser() {
        super(MVGetMetroAreasByIdResponse.class);
    }

    @Override
    public final void handleResponse(ApiRequest apiRequest, HttpURLConnection httpURLConnection, TBase tBase) throws IOException, BadResponseException, ServerException {
        List list = ((MVGetMetroAreasByIdResponse) tBase).metroAreas;
        // An empty list gives an empty, unmodifiable map rather than null, so later lookups on the
        // field get null instead of failing on a missing map.
        if (CollectionUtils.isEmpty(list)) {
            this.metroAreas = Collections.emptyMap();
        } else {
            // Each protocol area goes through AppDeepLinkConverter::convertMetroArea, and
            // ServerIdMap.from builds the map from the result.
            this.metroAreas = ServerIdMap.from(ListTransformer.<MVMetroArea, MetroArea>transform(list, null, AppDeepLinkConverter::convertMetroArea));
        }
    }
}
