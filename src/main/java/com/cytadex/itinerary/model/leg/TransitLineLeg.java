/*
 * Holds one ride on a transit line: the line and its ordered stops as database refs, the times,
 * the route shape, the fare, the trip id and how its end points were chosen. No location is
 * stored. Origin and destination are built on each call from the first and last stop refs, and are
 * null until those refs resolve. SERIALIZER and DESERIALIZER write and read the fields in one
 * fixed order, with the trip id coded as a presence flag plus a long.
 */
package com.cytadex.itinerary.model.leg;

import androidx.annotation.NonNull;

import com.cytadex.commons.geo.Polyline;
import com.cytadex.database.DbEntityRef;
import com.cytadex.network.model.LongServerId;
import com.cytadex.transit.LocationDescriptor;
import com.cytadex.transit.TransitLine;
import com.cytadex.transit.TransitLineGroup;
import com.cytadex.transit.TransitStop;
import com.cytadex.tripplanner.TripPlannerIntermediateLocationType;
import com.cytadex.util.CurrencyAmount;
import com.cytadex.util.time.Time;

import java.util.List;

import java.io.IOException;
import serialization.BinaryWriter;
import serialization.ObjectReader;
import serialization.ObjectWriter;
import serialization.ParcelReader;
import com.cytadex.commons.geo.Polylon;

/**
 * A ride on one transit line from its first stop to its last stop.
 */
public class TransitLineLeg implements Leg {

    @NonNull
    public final Time startTime;
    @NonNull
    public final Time endTime;
    @NonNull
    public final DbEntityRef<TransitLine> lineRef;
    /** The stops of the ride in order, boarding stop first. */
    @NonNull
    public final List<DbEntityRef<TransitStop>> stopRefs;
    public final Polyline polyline;
    /** The fare of the leg; a negative amount when the leg is not paid for on its own; null when unknown. */
    public final CurrencyAmount fare;
    /**
     * May be null. It is written as a presence flag, followed by its long value only when present.
     */
    public final LongServerId tripId;
    public final TripPlannerIntermediateLocationType startLocationType;
    public final TripPlannerIntermediateLocationType endLocationType;
    public final String dropOffPlatformName;

    /**
     * stopRefs must hold at least one ref, because getFirstStop and getLastStop index into it.
     * With a single ref, the first and last stop, and so the origin and destination, are the same
     * stop.
     */
    public TransitLineLeg(@NonNull Time startTime, @NonNull Time endTime, @NonNull DbEntityRef<TransitLine> lineRef,
                          @NonNull List<DbEntityRef<TransitStop>> stopRefs, Polyline polyline, CurrencyAmount fare,
                          LongServerId tripId, TripPlannerIntermediateLocationType startLocationType,
                          TripPlannerIntermediateLocationType endLocationType, String dropOffPlatformName) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.lineRef = lineRef;
        this.stopRefs = stopRefs;
        this.polyline = polyline;
        this.fare = fare;
        this.tripId = tripId;
        this.startLocationType = startLocationType;
        this.endLocationType = endLocationType;
        this.dropOffPlatformName = dropOffPlatformName;
    }

    /** The boarding stop, or null while its ref is unresolved. */
    public TransitStop getFirstStop() {
        return stopRefs.get(0).get();
    }

    /** The alighting stop, or null while its ref is unresolved. */
    public TransitStop getLastStop() {
        // size() - 1 is the last index: for 5 refs that is 4. For an empty list it is -1, which
        // get rejects with IndexOutOfBoundsException.
        return stopRefs.get(stopRefs.size() - 1).get();
    }

    /** The line's group, or null while the line's ref is unresolved or the line has no group. */
    public DbEntityRef<TransitLineGroup> getLineGroupRef() {
        // The line is resolved first. An unresolved line and a line without a group both give
        // null.
        TransitLine line = lineRef.get();
        TransitLineGroup lineGroup = line == null ? null : line.getLineGroup();
        // A new ref is built on each call from the group already in hand, keyed by the group's
        // serverId, so the returned ref carries the group it names.
        return lineGroup == null ? null : new DbEntityRef<>(lineGroup.serverId, lineGroup);
    }

    @Override
    public int getType() {
        // Type code of this leg class. The other leg classes here use 1, 3, 4, 5 and 10.
        return 2;
    }

    @Override
    public <V> V accept(Leg.Visitor<V> visitor) {
        return visitor.visit(this);
    }

    @NonNull
    @Override
    public Time getStartTime() {
        return startTime;
    }

    @NonNull
    @Override
    public Time getEndTime() {
        return endTime;
    }

    /** The boarding stop as a location, or null while its ref is unresolved. */
    @Override
    public LocationDescriptor getOrigin() {
        TransitStop stop = getFirstStop();
        return stop == null ? null : LocationDescriptor.fromTransitStop(stop);
    }

    /** The alighting stop as a location, or null while its ref is unresolved. */
    @Override
    public LocationDescriptor getDestination() {
        TransitStop stop = getLastStop();
        return stop == null ? null : LocationDescriptor.fromTransitStop(stop);
    }

    @Override
    public Polyline getPolyline() {
        return polyline;
    }

    public static final ObjectWriter<TransitLineLeg> SERIALIZER = new ObjectWriter<TransitLineLeg>(0) {
        @Override
        public void writeObject(TransitLineLeg leg, BinaryWriter writer) throws IOException {
            // The writes follow field order and DESERIALIZER reads the same sequence. A field
            // added or moved has to change on both sides, and since the reader accepts only 0, a
            // new layout needs a new version number too.
            writer.writeObject(leg.startTime, Time.CODER);
            writer.writeObject(leg.endTime, Time.CODER);
            writer.writeObject(leg.lineRef, DbEntityRef.TRANSIT_LINE_REF_CODER);
            writer.writeCollection(leg.stopRefs, DbEntityRef.TRANSIT_STOP_REF_CODER);
            // The polyline is written through Polylon.WRITER and read back through Polylon.READER,
            // so the two must agree on its form.
            writer.writeNullableObject(leg.polyline, Polylon.WRITER);
            writer.writeNullableObject(leg.fare, CurrencyAmount.CODER);
            // tripId is not written as a nullable object. It is written as a flag plus its raw
            // long value, and the reader rebuilds a LongServerId from that long.
            writer.writeBoolean(leg.tripId != null);
            if (leg.tripId != null) {
                writer.writeLong(leg.tripId.value);
            }
            // Start type first and end type second; both may be null. This matches the order of
            // the two reads in DESERIALIZER.
            writer.writeNullableObject(leg.startLocationType, JourneyLeg.LOCATION_TYPE_CODER);
            writer.writeNullableObject(leg.endLocationType, JourneyLeg.LOCATION_TYPE_CODER);
            writer.writeString(leg.dropOffPlatformName);
        }
    };

    public static final ObjectReader<TransitLineLeg> DESERIALIZER = new ObjectReader<TransitLineLeg>(TransitLineLeg.class) {
        @Override
        public boolean isVersionSupported(int version) {
            // Only layout 0, the version SERIALIZER is built with, is accepted.
            return version == 0;
        }

        @Override
        public TransitLineLeg readObject(ParcelReader reader, int version) throws IOException {
            Time startTime = reader.readObject(Time.CODER);
            Time endTime = reader.readObject(Time.CODER);
            DbEntityRef<TransitLine> lineRef = reader.readObject(DbEntityRef.TRANSIT_LINE_REF_CODER);
            // The stop list and each ref in it are read as non-null, in line with the @NonNull on
            // stopRefs.
            List<DbEntityRef<TransitStop>> stopRefs = reader.readNonNullCollectionNonNull(DbEntityRef.TRANSIT_STOP_REF_CODER);
            Polyline polyline = reader.readNullableObject(Polylon.READER);
            CurrencyAmount fare = reader.readNullableObject(CurrencyAmount.CODER);
            // The flag is read first, and a long follows only when it is true, just as SERIALIZER
            // wrote it.
            LongServerId tripId = reader.readBoolean() ? new LongServerId(reader.readLong()) : null;
            // The remaining reads are constructor arguments, evaluated left to right. So the start
            // type is read before the end type and the platform name comes last, as in the write
            // order.
            return new TransitLineLeg(startTime, endTime, lineRef, stopRefs, polyline, fare, tripId,
                    reader.readNullableObject(JourneyLeg.LOCATION_TYPE_CODER), reader.readNullableObject(JourneyLeg.LOCATION_TYPE_CODER),
                    reader.readString());
        }
    };
}
