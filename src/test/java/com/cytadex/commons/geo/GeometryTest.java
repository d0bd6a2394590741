/*
 * Checks LatLonE6 points, held as integer micro-degrees: their great-circle distance, their
 * rounding from degrees and their polyline encoding. It also checks BoxE6 bounds, Polylon length
 * and bounds, and binary round trips through BinarySerializer with each type's WRITER and READER.
 */
package com.cytadex.commons.geo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import serialization.BinarySerializer;

public class GeometryTest {

    @Test
    public void distanceIsGreatCircleMeters() {
        // The constructor takes micro-degrees, so 1_000_000 is one degree.
        LatLonE6 origin = new LatLonE6(0, 0);
        // One degree of arc on the mean earth radius: 2 * PI * 6371009 / 360.
        assertEquals(111195.08, LatLonE6.distance(origin, new LatLonE6(0, 1_000_000)), 1.0);
        // One degree along a meridian gives the same 111,195 m as one degree along the equator.
        assertEquals(111195.08, origin.distanceTo(new LatLonE6(1_000_000, 0)), 1.0);
        // Tel Aviv to Jerusalem, about 54 km.
        LatLonE6 telAviv = LatLonE6.fromDegrees(32.0853, 34.7818);
        LatLonE6 jerusalem = LatLonE6.fromDegrees(31.7683, 35.2137);
        assertEquals(54_000, telAviv.distanceTo(jerusalem), 1_000);
        // The distance is the same in both directions.
        assertEquals(telAviv.distanceTo(jerusalem), jerusalem.distanceTo(telAviv), 0.001);
        assertEquals(0f, telAviv.distanceTo(telAviv), 0f);
    }

    @Test
    public void degreesRoundToMicroDegrees() {
        // 32.0853125 * 1e6 = 32085312.5, which ends at 32085313; -34.7818126 * 1e6 = -34781812.6,
        // which ends at -34781813.
        LatLonE6 p = LatLonE6.fromDegrees(32.0853125, -34.7818126);
        assertEquals(32085313, p.latitudeE6);
        assertEquals(-34781813, p.longitudeE6);
        // Dividing back gives 32085313 / 1e6 = 32.085313.
        assertEquals(32.085313, p.getLatitude(), 1e-9);
    }

    @Test
    public void polylineEncodingMatchesTheGoogleFormatAndDecodesBack() {
        List<LatLonE6> points = Arrays.asList(LatLonE6.fromDegrees(38.5, -120.2), LatLonE6.fromDegrees(40.7, -120.95),
                LatLonE6.fromDegrees(43.252, -126.453));
        String encoded = LatLonE6.encodePolyline(points);
        // The three points must encode to exactly this fixed string.
        assertEquals("_p~iF~ps|U_ulLnnqC_mqNvxq`@", encoded);
        assertEquals(points, LatLonE6.decodePolyline(encoded));
        // Polylon.decode takes a length first (here -1f), and re-encoding the decoded line gives
        // the same string.
        assertEquals(encoded, Polylon.encode(Polylon.decode(-1f, encoded)));
    }

    @Test
    public void boundsHoldEveryPoint() {
        // The latitudes span -2..5 and the longitudes -3..7, so the expected box is (-2, 5, -3,
        // 7): min lat, max lat, min lon, max lon.
        BoxE6 box = BoxE6.fromPoints(new LatLonE6(5, -3), new LatLonE6(-2, 7), new LatLonE6(1, 1));
        assertEquals(new BoxE6(-2, 5, -3, 7), box);
        // Bounds of no points are rejected.
        assertThrows(IllegalArgumentException.class, () -> BoxE6.fromPoints(Collections.emptyList()));
    }

    @Test
    public void polylineLengthIsGivenOrSummedOverItsSegments() {
        LatLonE6 a = new LatLonE6(0, 0);
        LatLonE6 b = new LatLonE6(0, 1_000_000);
        LatLonE6 c = new LatLonE6(1_000_000, 1_000_000);
        // Length -1f with false: the length is summed over the segments.
        Polylon computed = new Polylon(Arrays.asList(a, b, c), -1f, false);
        // a to b is one degree on the equator and b to c is one degree north, about 111,195 m
        // each, so about 222,390 m in all.
        assertEquals(LatLonE6.distance(a, b) + LatLonE6.distance(b, c), computed.getLengthInMeters(), 0.5);
        assertEquals(new BoxE6(0, 1_000_000, 0, 1_000_000), computed.getBounds());

        // With true, the given 1234f is returned as it is.
        assertEquals(1234f, new Polylon(Arrays.asList(a, b), 1234f, true).getLengthInMeters(), 0f);
    }

    @Test
    public void serializersReadBackWhatTheyWrote() {
        LatLonE6 point = new LatLonE6(32085313, 34781813);
        assertEquals(point, BinarySerializer.fromBytes(BinarySerializer.toBytes(point, LatLonE6.WRITER), LatLonE6.READER));

        Polylon line = new Polylon(Arrays.asList(point, new LatLonE6(0, 0)), 17f, true);
        // Read back as a Polyline; it must equal the Polylon written and keep its given length of
        // 17f.
        Polyline back = BinarySerializer.fromBytes(BinarySerializer.toBytes(line, Polylon.WRITER), Polylon.READER);
        assertEquals(line, back);
        assertEquals(17f, back.getLengthInMeters(), 0f);
    }
}
