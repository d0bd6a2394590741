package com.cytadex.itinerary.model;

import static org.junit.Assert.assertEquals;

import com.cytadex.commons.geo.LatLonE6;
import com.cytadex.commons.geo.Polylon;
import com.cytadex.itinerary.model.leg.Leg;
import com.cytadex.itinerary.model.leg.WaitToTaxiLeg;
import com.cytadex.itinerary.model.leg.WalkLeg;
import com.cytadex.transit.LocationDescriptor;
import com.cytadex.util.time.Time;

import java.util.Arrays;

import org.junit.Test;

public class ItineraryTest {

    @Test
    public void itinerarySpansItsLegsAndJoinsTheirPaths() {
        LatLonE6 a = new LatLonE6(0, 0);
        LatLonE6 b = new LatLonE6(0, 10);
        LatLonE6 c = new LatLonE6(10, 10);
        LocationDescriptor at = LocationDescriptor.fromLatLon(b);
        Leg walk = new WalkLeg(new Time(1000), new Time(2000), LocationDescriptor.fromLatLon(a), at,
                new Polylon(Arrays.asList(a, b), true), null, null, null);
        Leg wait = new WaitToTaxiLeg(new Time(2000), new Time(2500), at, 300, null, null);
        Leg walk2 = new WalkLeg(new Time(2500), new Time(4000), at, LocationDescriptor.fromLatLon(c),
                new Polylon(Arrays.asList(b, c), true), null, null, null);
        Itinerary itinerary = new Itinerary("it-1",
                new ItineraryMetadata(null, null, 0, null, null, false, false, false, false, null, null, null),
                Arrays.asList(walk, wait, walk2));

        assertEquals(1000, itinerary.getStartTime().getTimeMillis());
        assertEquals(4000, itinerary.getEndTime().getTimeMillis());
        assertEquals(Arrays.asList(a, b, b, c), itinerary.getPolyline().getPoints());
    }
}
