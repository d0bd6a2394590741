/*
 * Holds a point as two int micro-degree fields and converts it to and from degrees, radians, text,
 * Location, parcels and the app's binary serializer. Distances come from distance, a haversine on
 * EARTH_RADIUS_METERS, which both distanceTo overloads call. encodePolyline and decodePolyline
 * turn point lists into encoded polyline text and back, through encodeValue, in units of 10
 * micro-degrees. The serializer and the parcel form both write latitude then longitude and read
 * them back in that order.
 */
package com.cytadex.commons.geo;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.List;

import serialization.BinaryWriter;
import serialization.ObjectSerializer;
import serialization.ParcelReader;

/**
 * A geographic point: latitude and longitude in micro-degrees (degrees times 1,000,000) as ints.
 */
public class LatLonE6 implements Parcelable {

    /** Mean earth radius in meters, as the spherical computations of the app use it. */
    public static final double EARTH_RADIUS_METERS = 6371009.0;

    /** Writes and reads a point as its latitude and longitude ints. */
    public static final ObjectSerializer<LatLonE6> WRITER = new ObjectSerializer<LatLonE6>(0, LatLonE6.class) {
        @Override
        public boolean isVersionSupported(int version) {
            // Only version 0 is accepted.
            return version == 0;
        }

        @Override
        public LatLonE6 read(ParcelReader source, int version) throws IOException {
            // Java evaluates arguments left to right, so the first int read is the latitude,
            // matching writeBody's order.
            return new LatLonE6(source.readInt(), source.readInt());
        }

        @Override
        public void writeBody(LatLonE6 obj, BinaryWriter target) throws IOException {
            target.writeInt(obj.latitudeE6);
            target.writeInt(obj.longitudeE6);
        }
    };
    /**
     * The same object as WRITER, so one serializer both writes and reads.
     */
    public static final ObjectSerializer<LatLonE6> READER = WRITER;

    public final int latitudeE6;
    public final int longitudeE6;

    public LatLonE6(int latitudeE6, int longitudeE6) {
        this.latitudeE6 = latitudeE6;
        this.longitudeE6 = longitudeE6;
    }

    @NonNull
    public static LatLonE6 fromDegrees(double latitude, double longitude) {
        // Rounds to the nearest micro-degree rather than truncating: 32.0851234 gives 32085123.4,
        // stored as 32085123.
        return new LatLonE6((int) Math.round(latitude * 1e6), (int) Math.round(longitude * 1e6));
    }

    /** A null location gives null. */
    public static LatLonE6 fromLocation(@Nullable Location location) {
        return location == null ? null : fromDegrees(location.getLatitude(), location.getLongitude());
    }

    public int getLatitudeE6() {
        return latitudeE6;
    }

    public int getLongitudeE6() {
        return longitudeE6;
    }

    /** Latitude in degrees. */
    public double getLatitude() {
        // Integer micro-degrees divided by 1e6, e.g. 32085123 gives 32.085123.
        return latitudeE6 / 1e6;
    }

    /** Longitude in degrees. */
    public double getLongitude() {
        return longitudeE6 / 1e6;
    }

    public double getLatitudeRadians() {
        return Math.toRadians(getLatitude());
    }

    public double getLongitudeRadians() {
        return Math.toRadians(getLongitude());
    }

    /** Latitude in degrees as text, e.g. "32.085123". */
    @NonNull
    public String latitudeString() {
        return Double.toString(getLatitude());
    }

    /** Longitude in degrees as text, e.g. "34.781456". */
    @NonNull
    public String longitudeString() {
        return Double.toString(getLongitude());
    }

    /** The point as a query parameter value, latitude and longitude in degrees: "32.085123,34.781456". */
    @NonNull
    public String toQueryParameter() {
        return latitudeString() + "," + longitudeString();
    }

    @NonNull
    public Location toLocation(@Nullable String provider) {
        // Only latitude and longitude are set; every other field keeps the Location constructor's
        // default.
        Location location = new Location(provider);
        location.setLatitude(getLatitude());
        location.setLongitude(getLongitude());
        return location;
    }

    /** Great-circle distance in meters (haversine on the mean earth radius). */
    public static float distance(@NonNull LatLonE6 p1, @NonNull LatLonE6 p2) {
        double lat1 = p1.getLatitudeRadians();
        double lat2 = p2.getLatitudeRadians();
        // Half-angle sines of the latitude and longitude differences, squared below, form the
        // haversine term a.
        double sinLat = Math.sin((lat2 - lat1) * 0.5);
        double sinLon = Math.sin((p2.getLongitudeRadians() - p1.getLongitudeRadians()) * 0.5);
        double a = sinLat * sinLat + Math.cos(lat1) * Math.cos(lat2) * sinLon * sinLon;
        // The min clamps a rounding excess of sqrt(a) above 1, which would make asin return NaN.
        // Example: two points one degree of latitude apart on one meridian give 2·asin(sin 0.5°) =
        // 0.0174533 rad, times the radius about 111,195 m.
        return (float) (2 * Math.asin(Math.min(1.0, Math.sqrt(a))) * EARTH_RADIUS_METERS);
    }

    /** Distance in meters to the other point. */
    public float distanceTo(@NonNull LatLonE6 other) {
        return distance(this, other);
    }

    /** Distance in meters to the location. */
    public float distanceTo(@NonNull Location location) {
        // The location is first rounded to micro-degrees through fromLocation.
        return distance(this, fromLocation(location));
    }

    /**
     * Encodes the points in the Google encoded polyline format (5 decimal digits per coordinate,
     * each value as the delta to the previous point).
     */
    @NonNull
    public static String encodePolyline(@NonNull List<LatLonE6> points) {
        StringBuilder sb = new StringBuilder();
        // Both start at 0, so the first point is written as its full value and each later point as
        // the delta to the one before.
        long lastLat = 0;
        long lastLon = 0;
        for (LatLonE6 point : points) {
            // Dividing by 10 and rounding gives the format's units of 1e-5 degrees: 32085123
            // becomes 3208512. The last micro-degree digit is lost.
            long lat = Math.round(point.latitudeE6 / 10.0);
            long lon = Math.round(point.longitudeE6 / 10.0);
            encodeValue(lat - lastLat, sb);
            encodeValue(lon - lastLon, sb);
            // Keeps the rounded values, so the deltas add up exactly and rounding does not drift
            // along the line.
            lastLat = lat;
            lastLon = lon;
        }
        return sb.toString();
    }

    @NonNull
    public static String encodePoints(@NonNull List<LatLonE6> points) {
        return encodePolyline(points);
    }

    private static void encodeValue(long value, StringBuilder sb) {
        // The zig-zag step shifts the value left one bit and inverts it when negative, so the low
        // bit carries the sign: 3 becomes 6, and -1 becomes 1.
        value = value < 0 ? ~(value << 1) : value << 1;
        // Emits 5 bits per char, low bits first; 0x20 marks that more chunks follow, and adding 63
        // gives the format's char. Example: 6 is below 0x20, so it is a single char, 6 + 63 = 69,
        // 'E'.
        while (value >= 0x20) {
            sb.append((char) ((0x20 | (value & 0x1f)) + 63));
            value >>= 5;
        }
        sb.append((char) (value + 63));
    }

    /** Decodes a Google encoded polyline into its points; the inverse of {@link #encodePolyline}. */
    @NonNull
    public static List<LatLonE6> decodePolyline(@NonNull String encoded) {
        List<LatLonE6> points = new java.util.ArrayList<>();
        int index = 0;
        int lat = 0;
        int lon = 0;
        int length = encoded.length();
        while (index < length) {
            // Each point is two values, latitude then longitude, each read in 5-bit chunks until a
            // chunk lacks the 0x20 bit.
            int[] result = new int[2];
            for (int i = 0; i < 2; i++) {
                int shift = 0;
                int value = 0;
                int b;
                do {
                    // A string that ends inside a value throws StringIndexOutOfBoundsException
                    // from charAt.
                    b = encoded.charAt(index++) - 63;
                    value |= (b & 0x1f) << shift;
                    shift += 5;
                } while (b >= 0x20);
                // Undoes the zig-zag step: odd values are negative, so 1 gives ~0 = -1 and 6 gives
                // 3.
                result[i] = (value & 1) != 0 ? ~(value >> 1) : value >> 1;
            }
            // Adds each delta to the running totals, mirroring lastLat and lastLon in
            // encodePolyline.
            lat += result[0];
            lon += result[1];
            // Multiplying by 10 returns to micro-degrees: 3208512 becomes 32085120, a multiple of
            // 10.
            points.add(new LatLonE6(lat * 10, lon * 10));
        }
        return points;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LatLonE6)) return false;
        LatLonE6 other = (LatLonE6) o;
        return latitudeE6 == other.latitudeE6 && longitudeE6 == other.longitudeE6;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal points hash alike.
        return 31 * latitudeE6 + longitudeE6;
    }

    @NonNull
    @Override
    public String toString() {
        return "LatLonE6[" + latitudeE6 + "," + longitudeE6 + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // Latitude first, the order CREATOR reads them in.
        dest.writeInt(latitudeE6);
        dest.writeInt(longitudeE6);
    }

    public static final Creator<LatLonE6> CREATOR = new Creator<LatLonE6>() {
        @Override
        public LatLonE6 createFromParcel(Parcel source) {
            // Arguments are evaluated left to right, so latitude is read first, as writeToParcel
            // wrote it.
            return new LatLonE6(source.readInt(), source.readInt());
        }

        @Override
        public LatLonE6[] newArray(int size) {
            return new LatLonE6[size];
        }
    };
}
