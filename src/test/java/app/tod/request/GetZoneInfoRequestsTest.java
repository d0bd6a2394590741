/*
 * Each test queues one Thrift response on the loopback server and runs one zone request. It then
 * checks what was sent, read back with server.sent, and how the answer became the app's booking
 * models. The pickup request is built from a provider id and an optional time. The
 * pickup-confirmation and drop-off requests take a path resource and handler class, and their
 * Thrift body is set on the public thriftRequest field before call. Zone shapes are checked by
 * polygon containment against SQUARE, and places by their mapped type, id and title.
 */
package app.tod.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cytadex.app.StringResourceIds;
import com.cytadex.app.tod.bookingflow.model.TodBookingDropOffInformation;
import com.cytadex.app.tod.bookingflow.model.TodBookingPickupInformation;
import com.cytadex.app.tod.bookingflow.model.TodLocation;
import com.cytadex.commons.geo.LatLonE6;
import com.cytadex.commons.geo.Polylon;
import com.cytadex.core.network.LoopbackServer;
import com.cytadex.network.model.ServerId;
import com.cytadex.request.RequestContext;
import com.cytadex.transit.LocationDescriptor;
import com.telmezo.cytadex.protocol.common.MVLatLon;
import com.telmezo.cytadex.protocol.common.MVLocationDescriptor;
import com.telmezo.cytadex.protocol.common.MVLocationType;
import com.telmezo.cytadex.protocol.tod.passenger.MVTodGetZoneDropoffInfoRequest;
import com.telmezo.cytadex.protocol.tod.passenger.MVTodGetZoneDropoffInfoResponse;
import com.telmezo.cytadex.protocol.tod.passenger.MVTodGetZonePickupConfirmationInfoRequest;
import com.telmezo.cytadex.protocol.tod.passenger.MVTodGetZonePickupConfirmationInfoResponse;
import com.telmezo.cytadex.protocol.tod.passenger.MVTodGetZonePickupInfoRequest;
import com.telmezo.cytadex.protocol.tod.passenger.MVTodGetZonePickupInfoResponse;
import com.telmezo.cytadex.protocol.tod.passenger.MVTodSnapshot;
import com.telmezo.cytadex.protocol.tod.passenger.MVTodZoneDropOffRestrictions;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

/**
 * The first step of booking an on-demand ride: where the provider picks up and drops off, asked of
 * the test's own HTTP server. Zones come as encoded polyline rings; stops keep their ids.
 */
@RunWith(RobolectricTestRunner.class)
public class GetZoneInfoRequestsTest {

    /**
     * A ring of four corners spanning latitudes 32.0 to 32.1 and longitudes 34.0 to 34.1, encoded
     * once. The containment checks rely on (32.05, 34.05) being its center and (32.2, 34.05) lying
     * north of it.
     */
    private static final String SQUARE = Polylon.encode(new Polylon(Arrays.asList(
            LatLonE6.fromDegrees(32.0, 34.0), LatLonE6.fromDegrees(32.0, 34.1),
            LatLonE6.fromDegrees(32.1, 34.1), LatLonE6.fromDegrees(32.1, 34.0)), false));

    /**
     * server.answer queues the reply, and server.sent returns what the request carried, typed by
     * the empty Thrift object passed in.
     */
    @Rule
    public final LoopbackServer server = new LoopbackServer().pointing("secureApp", "/services/");

    /**
     * All places share one coordinate; only the type and the caption, which may be null, vary.
     */
    private static MVLocationDescriptor place(MVLocationType type, String caption) {
        MVLocationDescriptor place = new MVLocationDescriptor(new MVLatLon(32050000, 34050000), type);
        place.setCaption(caption);
        return place;
    }

    @Test
    public void pickupInfoGivesTheZoneAndItsStops() throws Exception {
        MVLocationDescriptor stop = place(MVLocationType.Stop, "Main St");
        // Only the stop gets an id, and 12 must come back as ServerId(12) on the mapped stop.
        stop.setId(12);
        // One zone and two places, a Stop then a LatLon; the mapping keeps this order, so index 0
        // is the stop.
        MVTodGetZonePickupInfoResponse response = new MVTodGetZonePickupInfoResponse(Collections.singletonList(SQUARE),
                Arrays.asList(stop, place(MVLocationType.LatLon, "Corner")), true, true);
        server.answer(response);

        TodBookingPickupInformation info = new GetZonePickupInfoRequest(
                new RequestContext(RuntimeEnvironment.getApplication(), null, null), "tod-3", 1_700_000_000_000L).call();

        // The provider id and the pickup time must reach the request unchanged.
        MVTodGetZonePickupInfoRequest sent = server.sent(new MVTodGetZonePickupInfoRequest());
        assertEquals("tod-3", sent.providerId);
        assertEquals(1_700_000_000_000L, sent.pickupTime);
        assertEquals("tod-3", info.providerId);
        assertTrue(info.zoneShapes.get(0).polygon.contains(LatLonE6.fromDegrees(32.05, 34.05)));
        assertFalse(info.zoneShapes.get(0).polygon.contains(LatLonE6.fromDegrees(32.2, 34.05)));
        // A protocol Stop maps to STOP and a LatLon to COORDINATE; the coordinate keeps its
        // caption as title.
        assertEquals(LocationDescriptor.LocationType.STOP, info.pickupStops.get(0).type);
        assertEquals(new ServerId(12), info.pickupStops.get(0).serverId);
        assertEquals(LocationDescriptor.LocationType.COORDINATE, info.pickupStops.get(1).type);
        assertEquals("Corner", info.pickupStops.get(1).title);
        assertTrue(info.pickupConfirmationRequired);
        // No explanation URL was set on the response, so the model holds null.
        assertNull(info.pickupExplanationURL);
    }

    @Test
    public void pickupWithoutTimeSendsNone() throws Exception {
        // Empty lists and false flags, since this test only looks at what was sent.
        server.answer(new MVTodGetZonePickupInfoResponse(Collections.emptyList(), Collections.emptyList(), false, false));

        new GetZonePickupInfoRequest(new RequestContext(RuntimeEnvironment.getApplication(), null, null), "tod-3", null).call();

        MVTodGetZonePickupInfoRequest sent = server.sent(new MVTodGetZonePickupInfoRequest());
        // A null time leaves the field unset. isSetPickupTime is checked instead of the value
        // because an unset Thrift long would still read as 0.
        assertFalse(sent.isSetPickupTime());
    }

    @Test
    public void pickupConfirmationGivesTheSnapshots() throws Exception {
        server.answer(new MVTodGetZonePickupConfirmationInfoResponse(Collections.singletonList(
                new MVTodSnapshot("snap-1", place(MVLocationType.LatLon, "Gate 2")))));

        // The location passed in the body below has no caption.
        GetZonePickupConfirmationInfoRequest request = new GetZonePickupConfirmationInfoRequest(
                new RequestContext(RuntimeEnvironment.getApplication(), null, null),
                StringResourceIds.api_path_tod_get_zone_pickup_confirmation_request, true, GetZonePickupConfirmationInfoResponseHandler.class);
        request.thriftRequest = new MVTodGetZonePickupConfirmationInfoRequest("order-1", place(MVLocationType.LatLon, null));
        // call returns a list, and its first element is cast to TodLocation.
        TodLocation snapshot = (TodLocation) request.call().get(0);

        // The snapshot id and the place's caption, now its title, come through.
        assertEquals("snap-1", snapshot.getSnapshotId());
        assertEquals("Gate 2", snapshot.getLocation().title);
    }

    @Test
    public void dropOffInfoKeepsTheMinimumDistance() throws Exception {
        // One zone, one Site place and a restriction of 400, which must reach
        // restrictions.minDistanceToPickup.
        MVTodGetZoneDropoffInfoResponse response = new MVTodGetZoneDropoffInfoResponse(Collections.singletonList(SQUARE),
                Collections.singletonList(place(MVLocationType.Site, "Mall")), new MVTodZoneDropOffRestrictions(400));
        // Unlike the pickup case, an explanation URL is set here, so the model must carry it.
        response.setDropoffExplanationURL("https://example.com/dropoff");
        server.answer(response);

        GetZoneDropoffInfoRequest request = new GetZoneDropoffInfoRequest(new RequestContext(RuntimeEnvironment.getApplication(), null, null),
                StringResourceIds.api_path_tod_get_zone_drop_off_info_request, true, GetZoneDropoffInfoResponseHandler.class);
        // An empty request body, because only the mapping of the answer is under test.
        request.thriftRequest = new MVTodGetZoneDropoffInfoRequest();
        TodBookingDropOffInformation info = request.call();

        assertEquals(400, info.restrictions.minDistanceToPickup);
        assertEquals("Mall", info.dropOffLocations.get(0).title);
        assertTrue(info.zoneShapes.get(0).polygon.contains(LatLonE6.fromDegrees(32.05, 34.05)));
        assertEquals("https://example.com/dropoff", info.dropoffExplanationURL);
    }
}
