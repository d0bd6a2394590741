/*
 * Fetches the map items of one type for a single tile from the CDN server, with a per-metro local
 * database used as a cache. The constructor copies the tile and looks up the metro's data access
 * object from the application component. It then adds the metro id, revision, protocol version and
 * tile x/y as request parameters. Static helpers turn a bounding box or a circle into the set of
 * 0.01-degree tiles to request. Cached items are served whenever the DAO returns a collection, and
 * call() runs the request synchronously, for use with an executor.
 */
package com.cytadex.map.items;

import android.content.Context;
import android.database.sqlite.SQLiteDatabaseCorruptException;
import android.graphics.Point;

import androidx.annotation.NonNull;

import crash.CrashReporter;

import com.cytadex.CytadexApplication;
import com.cytadex.app.AppContextWrapper;
import com.cytadex.commons.geo.BoxE6;
import com.cytadex.commons.geo.LatLonE6;
import com.cytadex.request.RequestContext;
import com.cytadex.request.RequestOptions;
import com.telmezo.cytadex.protocol.mapitems.MVMapItemsResponse;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Callable;

import app.resources4.StringResources;
import app.resources4.MetroContext;

import app.migration.MetroDescriptor;

import app.util3.MathUtils;
import app.util3.Preconditions2;

import dal.MapItemsDal;

import app.request.ApiRequest;

public final class MapItemsRequest extends ApiRequest<MapItemsRequest, SearchResult> implements Callable {
    public static final RequestOptions REQUEST_OPTIONS;
    @NonNull
    public final MapItem.Type mapItemType;
    /**
     * Resolved once per request from the current metro's component; the cached-response path reads
     * through it.
     */
    public final MapItemsDal mapItemsDal;
    @NonNull
    public final Point tile;

    static {
        RequestOptions options = new RequestOptions();
        options.timeout = 400;
        REQUEST_OPTIONS = options;
    }

    public MapItemsRequest(@NonNull RequestContext requestContext, @NonNull MapItem.Type type, @NonNull Point point) {
        super(requestContext, StringResources.server_path_cdn_server_url, type.getServiceNameResourceId(), false, SearchResult.class);
        this.mapItemType = type;
        Preconditions2.checkNotNullWithMessage(point, "tile");
        // Copied so that later changes to the caller's mutable Point cannot alter this request's
        // tile.
        this.tile = new Point(point);
        Context context = requestContext.context;
        MetroDescriptor metroDescriptor = MetroContext.get(context).metroInfo;
        this.mapItemsDal = AppContextWrapper.fromContext(context, CytadexApplication.class).getComponentFor(metroDescriptor).getDal(MapItemsDal.class);
        // Metro id and revision tie the server response to the exact metro data the app holds.
        addIntParameter(metroDescriptor.metroId.id, "metroAreaId");
        addLongParameter(metroDescriptor.revisionNumber, "metroRevisionNumber");
        addIntParameter(1, "protocolVersionId");
        addIntParameter(point.x, "x");
        addIntParameter(point.y, "y");
    }

    /**
     * Returns the tiles (x = longitude, y = latitude, in 1e-2 degree steps) covering the given box.
     */
    public static HashSet<Point> getTilesForBox(@NonNull BoxE6 boxE6) {
        // E6 values are degrees times one million, so 10000 is 0.01 degree. For example, minLon
        // 34,781,234 floors to tile 3478 and maxLon 34,795,000 ceils to 3480, giving x tiles 3478
        // and 3479.
        int b = MathUtils.floorToMultiple(boxE6.minLonE6, 10000) / 10000;
        int a2 = MathUtils.ceilToMultiple(boxE6.maxLonE6, 10000) / 10000;
        int i = MathUtils.floorToMultiple(boxE6.minLatE6, 10000) / 10000;
        int b2 = MathUtils.ceilToMultiple(boxE6.maxLatE6, 10000) / 10000;
        HashSet<Point> hashSet = new HashSet<>();
        // Both ranges are half-open. A zero-width edge lying exactly on a multiple of 10000 makes
        // a range empty, so no tiles are returned.
        while (b < a2) {
            for (int i2 = i; i2 < b2; i2++) {
                hashSet.add(new Point(b, i2));
            }
            b++;
        }
        return hashSet;
    }

    /**
     * Returns the tiles covering a circle of the given radius (in meters) around the center.
     */
    public static HashSet<Point> getTilesForCircle(@NonNull LatLonE6 latLonE6, int i) {
        Preconditions2.checkNotNullWithMessage(latLonE6, "center");
        Preconditions2.checkNotNegative(i, "radius");
        int i2 = latLonE6.latitudeE6;
        int i3 = latLonE6.longitudeE6;
        // Scales the radius in meters to a latitude offset in E6 units; for example, 1000 m gives
        // 9013.
        int latitudeDelta = (int) (((double) i) * 9.013305360099787d);
        int c = MathUtils.floorToMultiple(i2 - latitudeDelta, 10000) / 10000;
        int a2 = MathUtils.ceilToMultiple(i2 + latitudeDelta, 10000) / 10000;
        // The longitude factor is divided by the cosine of the center latitude, so the east-west
        // offset grows away from the equator. At 60 degrees the cosine is 0.5, and 1000 m becomes
        // about 17,966.
        double cos = 8.983204953368922d / Math.cos(latLonE6.getLatitudeRadians());
        HashSet<Point> hashSet = new HashSet<>();
        while (c < a2) {
            // The value depends only on the radius and the center, so every latitude row spans the
            // same longitude range. The result is the circle's bounding rectangle of tiles, stored
            // with x as longitude and y as latitude.
            int i4 = (int) (((double) i) * cos);
            int c2 = MathUtils.floorToMultiple(i3 - i4, 10000) / 10000;
            int a3 = MathUtils.ceilToMultiple(i4 + i3, 10000) / 10000;
            while (c2 < a3) {
                hashSet.add(new Point(c2, c));
                c2++;
            }
            c++;
        }
        return hashSet;
    }

    @Override
    public final void prepareConnection(@NonNull HttpURLConnection httpURLConnection) throws IOException {
        super.prepareConnection(httpURLConnection);
        // Turns off the HTTP-level cache so each response comes from the server; local caching is
        // handled separately through the DAO.
        httpURLConnection.setUseCaches(false);
    }

    @Override
    @NonNull
    public final List<SearchResult> getCachedResponses() {
        Collection collection;
        try {
            collection = this.mapItemsDal.getMapItems(LEG_TYPES, this.mapItemType, this.tile);
        } catch (SQLiteDatabaseCorruptException e) {
            CrashReporter.getInstance().recordException(e);
            collection = null;
        }
        if (collection == null) {
            return Collections.emptyList();
        }
        // Set only when the DAO returned a collection, including an empty one, which still counts
        // as a cache hit.
        this.servedFromCache = true;
        SearchResult searchResult = new SearchResult(MVMapItemsResponse.class);
        searchResult.items = Collections.emptyList();
        // The items are copied into a new list inside a single SearchResult wrapper.
        searchResult.items = new ArrayList(collection);
        return Collections.singletonList(searchResult);
    }

    @Override
    public final Object call() throws Exception {
        // Runs the request on the calling thread and blocks until it finishes.
        return (SearchResult) executeSync();
    }

    @Override
    @NonNull
    public final String toString() {
        return "MapItemsRequest{mapItemType=" + this.mapItemType + ", tile=" + this.tile + ", mapItemsDal=" + this.mapItemsDal + '}';
    }
}
