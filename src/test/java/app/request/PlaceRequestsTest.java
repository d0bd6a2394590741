package app.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;

import app.callbacks4.SearchRequest;

import com.cytadex.commons.geo.LatLonE6;
import com.cytadex.data.core.environment.Environment;
import com.cytadex.data.core.environment.EnvironmentConfig;
import com.cytadex.data.core.environment.UserType;
import com.cytadex.request.RequestContext;
import com.cytadex.search.SearchAction;
import com.cytadex.transit.LocationDescriptor;
import com.sun.net.httpserver.HttpServer;
import com.telmezo.cytadex.protocol.common.MVLatLon;
import com.telmezo.cytadex.protocol.search.MVLocationByPlaceResponse;
import com.telmezo.cytadex.protocol.search.MVPlaceDetailsResponse;

import org.apache.thrift.TBase;
import org.apache.thrift.TSerializer;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Collections;

/** A picked search row of an outside place gets its coordinate from the search server (the test's own). */
@RunWith(RobolectricTestRunner.class)
public class PlaceRequestsTest {

    private HttpServer server;
    private volatile TBase<?, ?> answer;
    private volatile String query;

    private final SearchRequest row = new SearchRequest("google_place_autocomplete", "place-7", "POI", null,
            "Central Station", (CharSequence) "Main street 1", SearchAction.COPY, 300);

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            query = exchange.getRequestURI().getQuery();
            byte[] bytes;
            try {
                bytes = new TSerializer(new TBinaryProtocol.Factory()).serialize(answer);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(bytes);
            }
        });
        server.start();
        ApiRequest.environmentConfig = new EnvironmentConfig(Environment.PROD, UserType.REGULAR,
                Collections.singletonMap("search", "http://127.0.0.1:" + server.getAddress().getPort() + "/search/"), false);
    }

    @After
    public void stopServer() {
        ApiRequest.environmentConfig = null;
        server.stop(0);
    }

    private RequestContext requestContext() {
        Context context = RuntimeEnvironment.getApplication();
        return new RequestContext(context, null, null);
    }

    private void assertPlace(LocationDescriptor location) {
        assertEquals(LocationDescriptor.LocationType.COORDINATE, location.type);
        assertEquals("place-7", location.id);
        assertEquals("Central Station", location.getTitle());
        assertSame(row.subtitles, location.subtitleItems);
        assertEquals(new LatLonE6(32_083_000, 34_781_000), location.location);
    }

    @Test
    public void placeDetailsGiveThePlaceItsCoordinate() throws Exception {
        MVPlaceDetailsResponse response = new MVPlaceDetailsResponse();
        response.location = new MVLatLon(32_083_000, 34_781_000);
        answer = response;

        PlaceDetailsResponse result = new PlaceDetailsRequest(requestContext(), row, "session-1").call();

        assertEquals("placeId=place-7&sessionToken=session-1", query);
        assertPlace(result.getLocation());
    }

    @Test
    public void locationForPlaceGivesThePlaceItsCoordinate() throws Exception {
        answer = new MVLocationByPlaceResponse(new MVLatLon(32_083_000, 34_781_000));

        LocationForPlaceResponse result = new LocationForPlaceRequest(requestContext(), row).call();

        assertEquals("place-7", query.split("&")[0].substring("placeId=".length()));
        assertPlace(result.getLocation());
    }
}
