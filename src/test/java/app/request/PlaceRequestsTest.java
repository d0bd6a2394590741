package app.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;

import app.callbacks4.SearchRequest;

import com.cytadex.commons.geo.LatLonE6;
import com.cytadex.core.network.LoopbackServer;
import com.cytadex.request.RequestContext;
import com.cytadex.search.SearchAction;
import com.cytadex.transit.LocationDescriptor;
import com.telmezo.cytadex.protocol.common.MVLatLon;
import com.telmezo.cytadex.protocol.search.MVLocationByPlaceResponse;
import com.telmezo.cytadex.protocol.search.MVPlaceDetailsResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A picked search row of an outside place gets its coordinate from the search server (the test's own). */
@RunWith(RobolectricTestRunner.class)
public class PlaceRequestsTest {

    @Rule
    public final LoopbackServer server = new LoopbackServer().pointing("search", "/search/");

    private final SearchRequest row = new SearchRequest("google_place_autocomplete", "place-7", "POI", null,
            "Central Station", (CharSequence) "Main street 1", SearchAction.COPY, 300);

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
        server.answer(response);

        PlaceDetailsResponse result = new PlaceDetailsRequest(requestContext(), row, "session-1").call();

        assertEquals("placeId=place-7&sessionToken=session-1", server.query());
        assertPlace(result.getLocation());
    }

    @Test
    public void locationForPlaceGivesThePlaceItsCoordinate() throws Exception {
        server.answer(new MVLocationByPlaceResponse(new MVLatLon(32_083_000, 34_781_000)));

        LocationForPlaceResponse result = new LocationForPlaceRequest(requestContext(), row).call();

        assertEquals("place-7", server.query().split("&")[0].substring("placeId=".length()));
        assertPlace(result.getLocation());
    }
}
