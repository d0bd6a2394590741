/*
 * Checks, under Robolectric with the application's real resources, how TodRideUtils and the three
 * bottom-sheet state views turn a TodRide and an optional RealTimeInfo into text and highlighted
 * rows. The helpers build rides that differ only in status and drop-off. Pickup and destination
 * titles are fixed, so each expected place name traces back to one slot of the journey. Expected
 * texts are read from the same string resource ids the code uses, so the tests do not depend on
 * the wording. Each view is built with a null attribute set and bound once with bindRide before
 * its child views are read through its fields.
 */
package com.cytadex.app.tod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import com.cytadex.app.StringResourceIds;
import com.cytadex.app.tod.bottomsheet.stateviews.TodActiveRideView;
import com.cytadex.app.tod.bottomsheet.stateviews.TodCancelledRideView;
import com.cytadex.app.tod.bottomsheet.stateviews.TodFutureRideView;
import com.cytadex.app.tod.model.TodJourneyStatus;
import com.cytadex.app.tod.model.TodRide;
import com.cytadex.app.tod.model.TodRideJourney;
import com.cytadex.app.tod.model.TodRideStatus;
import com.cytadex.app.tod.model.TodRideVehicle;
import com.cytadex.commons.geo.LatLonE6;
import com.cytadex.transit.LocationDescriptor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import realtime.RealTimeInfo;

/**
 * What an on-demand ride's screen says of it: the ride's status, refined by where an active ride
 * stands on its journey, and the stop it is heading for.
 */
@RunWith(RobolectricTestRunner.class)
public class TodRideStatesTest {

    /**
     * Robolectric's application; getString on it resolves the same ids the code under test
     * resolves.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Every place sits on the same point, so only the title, set after construction, tells places
     * apart in the assertions.
     */
    private static LocationDescriptor place(String name) {
        LocationDescriptor place = LocationDescriptor.fromLatLon(LatLonE6.fromDegrees(32.0, 34.0));
        place.title = name;
        return place;
    }

    /**
     * Pickup is always Gate 2 and destination Museum. A null drop-off shows which place the code
     * falls back to when the ride has none.
     */
    private static TodRide ride(TodRideStatus status, LocationDescriptor dropOff) {
        return new TodRide("r-1", status, "Shuttle Co", 1_700_000_000_000L, -1L, false, 0L,
                new TodRideJourney(place("Gate 2"), dropOff, place("Museum")), true, null);
    }

    /**
     * Only the journey status varies between calls; every other argument is fixed.
     */
    private static RealTimeInfo live(TodJourneyStatus status) {
        return new RealTimeInfo(null, status, -1L, 4L, -1L, null);
    }

    @Test
    public void statusTextFollowsTheRideThenItsJourney() {
        // With no real-time info, an active ride shows the generic active title. With an
        // ARRIVED_PICKUP journey, the journey's own text replaces it.
        TodRide active = ride(TodRideStatus.ACTIVE, null);
        assertEquals(context.getString(StringResourceIds.tod_passenger_ride_status_active_title),
                TodRideUtils.getRideStatusText(context, active, null).toString());
        assertEquals(context.getString(StringResourceIds.tod_passenger_ride_real_time_arrived_pickup),
                TodRideUtils.getRideStatusText(context, active, live(TodJourneyStatus.ARRIVED_PICKUP)).toString());
        // A DECLINED ride reads with the cancelled title.
        assertEquals(context.getString(StringResourceIds.tod_passenger_ride_status_cancelled_title),
                TodRideUtils.getRideStatusText(context, ride(TodRideStatus.DECLINED, null), null).toString());
        // The future text is matched only by its prefix, because the rest of it varies with the
        // ride's time.
        assertTrue(TodRideUtils.getRideStatusText(context, ride(TodRideStatus.FUTURE, null), null).toString()
                .startsWith("Tod passenger ride eta future time "));
    }

    @Test
    public void locationTextIsThePickupUntilTheRiderIsOnBoard() {
        // While heading to pickup, the pickup title shows even though a drop-off exists.
        assertEquals("Gate 2", TodRideUtils.getLocationText(ride(TodRideStatus.ACTIVE, place("Stop 7")), live(TodJourneyStatus.HEADING_PICKUP)));
        // Once heading to drop-off, the drop-off title shows instead.
        assertEquals("Stop 7", TodRideUtils.getLocationText(ride(TodRideStatus.ACTIVE, place("Stop 7")), live(TodJourneyStatus.HEADING_DROP_OFF)));
        // With no drop-off, the destination's title is used.
        assertEquals("Museum", TodRideUtils.getLocationText(ride(TodRideStatus.ACTIVE, null), live(TodJourneyStatus.ARRIVING_DROP_OFF)));
    }

    @Test
    public void activeSheetShowsTheVehicleAndTheStopAhead() {
        TodActiveRideView view = new TodActiveRideView(context, null);
        // Unlike the helper's rides, this one carries a TodRideVehicle, which the vehicle line is
        // built from.
        TodRide ride = new TodRide("r-1", TodRideStatus.ACTIVE, "Shuttle Co", 0L, -1L, false, 0L,
                new TodRideJourney(place("Gate 2"), place("Stop 7"), place("Museum")), true, new TodRideVehicle("12-345", "Van", "White", null));

        view.bindRide(ride, live(TodJourneyStatus.HEADING_DROP_OFF));

        // Worked case: of ("12-345", "Van", "White"), the first and third values are joined by a
        // middle dot, and the second does not appear.
        assertEquals("12-345 \u00b7 White", view.realtimeVehicleInfo.getText().toString());
        // Heading to drop-off, the subtitle names the drop-off stop, that row is activated as the
        // next stop, and the pickup time row is gone.
        assertEquals("Stop 7", view.realtimeSubtitle.getText().toString());
        assertTrue(view.journeyView.dropOffView.isActivated());
        assertEquals(View.GONE, view.departurePickupTime.getVisibility());
    }

    @Test
    public void cancelledSheetExplainsTheStatusAndMarksTheNextStop() {
        TodCancelledRideView view = new TodCancelledRideView(context, null);

        view.bindRide(ride(TodRideStatus.PASSENGER_NOT_SHOWN, null), live(TodJourneyStatus.ARRIVED_PICKUP));

        // The subtitle is the passenger-not-shown title for that status.
        assertEquals(context.getString(StringResourceIds.tod_passenger_ride_status_passenger_not_shown_title), view.subtitleText.getText().toString());
        // ARRIVED_PICKUP marks the pickup as the next stop and leaves the drop-off row unmarked.
        assertTrue(view.journeyView.pickupView.isActivated());
        assertFalse(view.journeyView.dropOffView.isActivated());
        // With a null drop-off, the drop-off row ends with the destination's title. It is matched
        // by suffix because other text may come before it.
        assertTrue(view.journeyView.dropOffView.getText().toString().endsWith("Museum"));
    }

    @Test
    public void futureSheetNamesTheProviderAndTheDropOffTime() {
        TodFutureRideView view = new TodFutureRideView(context, null);
        // The fifth argument is set here, 600,000 ms (ten minutes) after the fourth, where the
        // helper passes -1.
        TodRide ride = new TodRide("r-1", TodRideStatus.FUTURE, "Shuttle Co", 1_700_000_000_000L, 1_700_000_600_000L, false, 0L,
                new TodRideJourney(place("Gate 2"), place("Stop 7"), place("Museum")), true, null);

        view.bindRide(ride, null);

        // The subtitle is the provider-name format filled with the ride's provider.
        assertEquals(context.getString(StringResourceIds.tod_future_ride_provider_name, "Shuttle Co"), view.subtitleText.getText().toString());
        // The format filled with an empty argument serves as the expected prefix, so only the
        // fixed part of the drop-off time line is checked.
        assertTrue(view.dropOffTimeText.getText().toString().startsWith(context.getString(StringResourceIds.tod_future_ride_eta_drop_off, "")));
    }
}
