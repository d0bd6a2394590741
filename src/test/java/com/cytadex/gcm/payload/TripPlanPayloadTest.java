/*
 * Round-trips a TripPlanPayload through an Android Parcel. The payload is written, the read
 * position is rewound, and the payload is rebuilt through CREATOR. The tag, the enabled flag and
 * each params field are then compared. The params set a destination, a train-only transport set,
 * an arrive time and a least-transfers route type. The origin is left unset, so its null must
 * survive the round trip too.
 */
package com.cytadex.gcm.payload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.cytadex.commons.geo.LatLonE6;
import com.cytadex.suggestedroutes.TripPlanParams;
import com.cytadex.transit.LocationDescriptor;
import com.cytadex.tripplanner.TripPlannerRouteType;
import com.cytadex.tripplanner.TripPlannerTime;
import com.cytadex.tripplanner.TripPlannerTransportType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.EnumSet;

/**
 * A trip-plan push payload parcels with its params nested behind their version and its flag after
 * them, and comes back whole.
 */
@RunWith(RobolectricTestRunner.class)
public class TripPlanPayloadTest {

    @Test
    public void parcelsWithItsNestedParams() {
        LocationDescriptor home = LocationDescriptor.fromLatLon(new LatLonE6(32_000_000, 34_000_000));
        TripPlanParams.Builder builder = new TripPlanParams.Builder().setTo(home)
                .setTransportTypes(EnumSet.of(TripPlannerTransportType.TRAIN));
        // time and routeType are assigned as public builder fields, alongside the chained setters.
        builder.time = new TripPlannerTime(TripPlannerTime.Type.ARRIVE, 1_700_000_000_000L);
        builder.routeType = TripPlannerRouteType.LEAST_TRANSFERS;

        Parcel parcel = Parcel.obtain();
        new TripPlanPayload("tag", builder.build(), true).writeToParcel(parcel, 0);
        // Writing leaves the position at the end of the data; without rewinding, the read would
        // start past the payload.
        parcel.setDataPosition(0);
        TripPlanPayload read = TripPlanPayload.CREATOR.createFromParcel(parcel);

        assertEquals("tag", read.tag);
        assertTrue(read.enabled);
        // setFrom is never called, so the origin reads back as null.
        assertNull(read.params.origin);
        assertEquals(home, read.params.destination);
        assertEquals(1_700_000_000_000L, read.params.time.time);
        assertEquals(TripPlannerRouteType.LEAST_TRANSFERS, read.params.routeType);
        assertEquals(EnumSet.of(TripPlannerTransportType.TRAIN), read.params.transportTypes);
    }
}
