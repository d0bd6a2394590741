/*
 * Checks LocationDescriptor keys. Two stop descriptors with the same server id share a key even
 * with different names and coordinates. Places made by fromLatLon share a key only at equal
 * coordinates. A place never shares its key with a stop at the same coordinates.
 */
package com.cytadex.transit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.cytadex.commons.geo.LatLonE6;
import com.cytadex.network.model.ServerId;

import org.junit.Test;

public class LocationDescriptorTest {

    @Test
    public void aStopIsKeyedByItsIdAndAPlaceByItsCoordinates() {
        LocationDescriptor stop = new LocationDescriptor(LocationDescriptor.LocationType.STOP, null, new ServerId(7), null,
                "Central", null, new LatLonE6(1, 2), null, null, null);
        LocationDescriptor sameStopRenamed = new LocationDescriptor(LocationDescriptor.LocationType.STOP, null,
                new ServerId(7), null, "Central Station", null, new LatLonE6(1, 3), null, null, null);
        assertEquals(stop.getKey(), sameStopRenamed.getKey());

        LocationDescriptor here = LocationDescriptor.fromLatLon(new LatLonE6(1, 2));
        assertEquals(here.getKey(), LocationDescriptor.fromLatLon(new LatLonE6(1, 2)).getKey());
        assertNotEquals(here.getKey(), LocationDescriptor.fromLatLon(new LatLonE6(1, 3)).getKey());
        // The place and the stop both sit at (1, 2), yet their keys differ.
        assertNotEquals(here.getKey(), stop.getKey());
    }
}
