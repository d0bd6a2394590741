/*
 * Builds a TripPlanHistoryItem with a journey, a section config, trip options and one itinerary
 * made of a walk leg and a transit leg. The item is written with BinarySerializer through
 * TripPlanHistoryCache.registry and read back as a plain HistoryItem. The registry lets the read
 * recover the concrete TripPlanHistoryItem, and the test then compares selected fields.
 */
package app.history;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cytadex.app.history.model.HistoryItem;
import com.cytadex.app.history.model.TripPlanHistoryItem;
import com.cytadex.app.suggestedroutes.TripPlanOptions;
import com.cytadex.commons.geo.LatLonE6;
import com.cytadex.commons.geo.Polylon;
import com.cytadex.database.DbEntityRef;
import com.cytadex.itinerary.model.EmissionLevel;
import com.cytadex.itinerary.model.Itinerary;
import com.cytadex.itinerary.model.ItineraryMetadata;
import com.cytadex.itinerary.model.ItinerarySection;
import com.cytadex.itinerary.model.TripPlanConfig;
import com.cytadex.itinerary.model.leg.Leg;
import com.cytadex.itinerary.model.leg.TransitLineLeg;
import com.cytadex.itinerary.model.leg.WalkLeg;
import com.cytadex.network.model.LongServerId;
import com.cytadex.network.model.ServerId;
import com.cytadex.transit.Journey;
import com.cytadex.transit.LocationDescriptor;
import com.cytadex.tripplanner.TripPlannerIntermediateLocationType;
import com.cytadex.tripplanner.TripPlannerRouteType;
import com.cytadex.tripplanner.TripPlannerTime;
import com.cytadex.tripplanner.TripPlannerTransportType;
import com.cytadex.util.ColorScheme;
import com.cytadex.util.CurrencyAmount;
import com.cytadex.util.time.Time;

import org.junit.Test;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;

import serialization.BinarySerializer;

public class TripPlanHistoryCacheTest {

    @Test
    public void tripPlanItemWithItsItineraryReadsBackThroughTheCacheRegistry() {
        // The origin is built from coordinates alone, while the destination is a full stop
        // descriptor with subtitle items. Both the sparse and the filled descriptor form go
        // through the encoding.
        LocationDescriptor origin = LocationDescriptor.fromLatLon(new LatLonE6(32_000_000, 34_000_000));
        LocationDescriptor destination = new LocationDescriptor(LocationDescriptor.LocationType.STOP, null, new ServerId(7),
                null, "Central", Arrays.asList("Line 5", "Line 9"), new LatLonE6(32_100_000, 34_100_000), null, null, null);
        Polylon path = new Polylon(Arrays.asList(origin.location, destination.location), true);
        WalkLeg walk = new WalkLeg(new Time(1_000L), new Time(61_000L), origin, destination, path,
                TripPlannerIntermediateLocationType.EXPLICIT, null, null);
        // The start Time gets two values, and the second, 90 000, is what startTime.timeMillis
        // reads back as below. The two stop refs let the read check the second id, 8.
        TransitLineLeg ride = new TransitLineLeg(new Time(61_000L, 90_000L), new Time(200_000L),
                DbEntityRef.newTransitLineRef(new ServerId(12)),
                Arrays.asList(DbEntityRef.newTransitStopRef(new ServerId(7)), DbEntityRef.newTransitStopRef(new ServerId(8))),
                null, new CurrencyAmount("ILS", new BigDecimal("5.50")), new LongServerId(99L), null, null, "2");
        // values()[0] picks the first colour scheme without naming a constant, and the route type
        // below is chosen the same way.
        ItineraryMetadata metadata = new ItineraryMetadata("req", new ServerId(3), 2, "key", null, true, false, true, false,
                new EmissionLevel(120, ColorScheme.values()[0]), null, "pref");
        Itinerary itinerary = new Itinerary("it-1", metadata, Arrays.<Leg>asList(walk, ride));
        // The Integer.MAX_VALUE and -1 arguments put the largest int and a negative one through
        // the encoding.
        TripPlanConfig config = new TripPlanConfig(Collections.singletonList(new ItinerarySection(new ServerId(3),
                ItinerarySection.Type.SUGGESTED_ROUTES, null, "Suggested", Integer.MAX_VALUE, -1, false, null, 0)), false);
        TripPlanOptions options = new TripPlanOptions(new TripPlannerTime(TripPlannerTime.Type.ARRIVE, 5_000L),
                TripPlannerRouteType.values()[0], EnumSet.of(TripPlannerTransportType.BUS, TripPlannerTransportType.TRAIN),
                true, false);
        TripPlanHistoryItem item = new TripPlanHistoryItem("h-1", 42L, new Journey(origin, destination, null), config, options,
                Collections.singletonList(itinerary));

        // The registry is what lets the bytes be read back without naming the item's class.
        byte[] stored = BinarySerializer.toBytes(item, TripPlanHistoryCache.registry);
        HistoryItem read = (HistoryItem) BinarySerializer.fromBytes(stored, TripPlanHistoryCache.registry);

        assertTrue(read instanceof TripPlanHistoryItem);
        // The options are compared with equals, so the transport set and both flags must survive.
        assertEquals(options, read.options);
        assertEquals(destination, read.journey.destination);
        // The subtitle items are checked on their own as well, so their order is confirmed.
        assertEquals(Arrays.asList("Line 5", "Line 9"), read.journey.destination.subtitleItems);
        Itinerary readItinerary = read.itineraries.get(0);
        assertEquals("it-1", readItinerary.id);
        assertTrue(readItinerary.legs.get(0) instanceof WalkLeg);
        // The transit leg is the second leg, and its start is 90 000, the second value its Time
        // was built with.
        assertEquals(90_000L, ((TransitLineLeg) readItinerary.legs.get(1)).startTime.timeMillis);
        assertEquals(8, ((TransitLineLeg) readItinerary.legs.get(1)).stopRefs.get(1).serverId.value);
        // Every field that was stored reads back: writing what was read gives the same bytes.
        assertArrayEquals(stored, BinarySerializer.toBytes(read, TripPlanHistoryCache.registry));
    }
}
