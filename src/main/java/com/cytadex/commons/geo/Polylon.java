package com.cytadex.commons.geo;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import serialization.BinaryWriter;
import serialization.ObjectSerializer;
import serialization.ParcelReader;

/**
 * A {@link Polyline} held as a list of points, with a known length or one computed from the points.
 */
public class Polylon implements Polyline {

    /** Writes and reads a polyline as its length, its point count and each point. */
    public static final ObjectSerializer<Polyline> WRITER = new ObjectSerializer<Polyline>(0, Polyline.class) {
        @Override
        public boolean isVersionSupported(int version) {
            return version == 0;
        }

        @Override
        public Polyline read(ParcelReader source, int version) throws IOException {
            float length = source.readFloat();
            int count = source.readInt();
            List<LatLonE6> points = new ArrayList<>(count);
            for (int i = 0; i < count; i++) {
                points.add(new LatLonE6(source.readInt(), source.readInt()));
            }
            return new Polylon(points, length, true);
        }

        @Override
        public void writeBody(Polyline obj, BinaryWriter target) throws IOException {
            target.writeFloat(obj.getLengthInMeters());
            target.writeInt(obj.getPointCount());
            for (LatLonE6 point : obj.getPoints()) {
                target.writeInt(point.latitudeE6);
                target.writeInt(point.longitudeE6);
            }
        }
    };
    public static final ObjectSerializer<Polyline> READER = WRITER;

    public final List<LatLonE6> points;
    public final BoxE6 bounds;
    /** The length in meters; a negative value means it is computed from the points when asked. */
    private float lengthInMeters;

    /**
     * @param owned whether the list is handed over to this polyline; when false a copy is kept.
     */
    public Polylon(@NonNull List<LatLonE6> points, boolean owned) {
        this(points, -1f, owned);
    }

    public Polylon(@NonNull List<LatLonE6> points, float lengthInMeters, boolean owned) {
        this.points = Collections.unmodifiableList(owned ? points : new ArrayList<>(points));
        this.bounds = this.points.isEmpty() ? null : BoxE6.fromPoints(this.points);
        this.lengthInMeters = lengthInMeters;
    }

    /** Decodes a Google encoded polyline; a length of -1 means the length is computed from the points. */
    @NonNull
    public static Polylon decode(float lengthInMeters, @NonNull String encoded) {
        return new Polylon(LatLonE6.decodePolyline(encoded), lengthInMeters, true);
    }

    /** Encodes the points as a Google encoded polyline. */
    @NonNull
    public static String encode(@NonNull Polyline polyline) {
        return LatLonE6.encodePolyline(polyline.getPoints());
    }

    @NonNull
    @Override
    public List<LatLonE6> getPoints() {
        return points;
    }

    @NonNull
    @Override
    public LatLonE6 getPoint(int index) {
        return points.get(index);
    }

    @Override
    public int getPointCount() {
        return points.size();
    }

    @NonNull
    @Override
    public BoxE6 getBounds() {
        return bounds;
    }

    @Override
    public float getLengthInMeters() {
        if (lengthInMeters < 0) {
            float length = 0;
            for (int i = 1; i < points.size(); i++) {
                length += LatLonE6.distance(points.get(i - 1), points.get(i));
            }
            lengthInMeters = length;
        }
        return lengthInMeters;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Polylon)) return false;
        return points.equals(((Polylon) o).points);
    }

    @Override
    public int hashCode() {
        return points.hashCode();
    }

    @NonNull
    @Override
    public String toString() {
        return "Polylon[" + points.size() + " points]";
    }
}
