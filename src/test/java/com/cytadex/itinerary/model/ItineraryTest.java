/*
 * Checks two things about Itinerary. An itinerary of a walk, a taxi wait and a walk is expected to
 * start at the first leg's 1000 ms, end at the last leg's 4000 ms and join the legs' paths into
 * one polyline. An itinerary of a dockless bicycle leg, a dockless car leg and a walk is written
 * with Itinerary.WRITER and read back with Itinerary.READER. The dockless legs' absent skip flags
 * must come back null, and the walk after them must keep its end time.
 */
package com.cytadex.itinerary.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.cytadex.commons.geo.LatLonE6;
import com.cytadex.commons.geo.Polylon;
import com.cytadex.itinerary.model.leg.DocklessBicycleLeg;
import com.cytadex.itinerary.model.leg.DocklessCarLeg;
import com.cytadex.itinerary.model.leg.Leg;
import com.cytadex.itinerary.model.leg.WaitToTaxiLeg;
import com.cytadex.itinerary.model.leg.WalkLeg;
import com.cytadex.network.model.ServerId;
import com.cytadex.transit.LocationDescriptor;
import com.cytadex.util.time.Time;

import java.util.Arrays;

import serialization.BinarySerializer;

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
        // The metadata holds only nulls, zero and false, so every check here rests on the legs
        // alone.
        Itinerary itinerary = new Itinerary("it-1",
                new ItineraryMetadata(null, null, 0, null, null, false, false, false, false, null, null, null),
                Arrays.asList(walk, wait, walk2));

        assertEquals(1000, itinerary.getStartTime().getTimeMillis());
        assertEquals(4000, itinerary.getEndTime().getTimeMillis());
        // b appears twice because the first walk's [a, b] is followed by the second walk's [b, c]
        // with the shared point kept, and the wait leg, built without a path, adds no points.
        assertEquals(Arrays.asList(a, b, b, c), itinerary.getPolyline().getPoints());
    }

    @Test
    public void docklessLegsWithoutASkipFlagReadBackWithTheLegsAfterThem() {
        LatLonE6 a = new LatLonE6(0, 0);
        LatLonE6 b = new LatLonE6(0, 10);
        LocationDescriptor from = LocationDescriptor.fromLatLon(a);
        LocationDescriptor to = LocationDescriptor.fromLatLon(b);
        Leg bicycle = new DocklessBicycleLeg(new Time(1000), new Time(2000), from, to, null, null, null, null,
                new DocklessBicycleLeg.DocklessBicycleLegInfo(true, "b-1", null, null, null, null, null, null, 80, 0, null, null),
                null, new ServerId(7), null, null);
        Leg car = new DocklessCarLeg(new Time(2000), new Time(3000), to, from, null, null, null, null,
                new DocklessCarLeg.DocklessCarLegInfo("c-1", null, null, null, null, null, null, 60, 50, 4, null, null),
                null, new ServerId(8), null, null);
        Leg walk = new WalkLeg(new Time(3000), new Time(4000), from, to,
                new Polylon(Arrays.asList(a, b), true), null, null, null);
        Itinerary itinerary = new Itinerary("it-2",
                new ItineraryMetadata(null, null, 0, null, null, false, false, false, false, null, null, null),
                Arrays.asList(bicycle, car, walk));

        // The round trip goes through bytes, so each leg's reader must consume exactly what its
        // writer produced.
        Itinerary read = BinarySerializer.fromBytes(BinarySerializer.toBytes(itinerary, Itinerary.WRITER), Itinerary.READER);

        assertEquals(3, read.legs.size());
        assertNull(((DocklessBicycleLeg) read.legs.get(0)).shouldSkipItinerary);
        assertNull(((DocklessCarLeg) read.legs.get(1)).shouldSkipItinerary);
        // Had either dockless leg been read with one field too many or too few, the walk leg after
        // both would not come back with its 4000 ms end.
        assertEquals(4000, ((WalkLeg) read.legs.get(2)).getEndTime().getTimeMillis());
    }
}
