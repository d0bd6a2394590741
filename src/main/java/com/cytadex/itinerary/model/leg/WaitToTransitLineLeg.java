package com.cytadex.itinerary.model.leg;

import androidx.annotation.NonNull;

import com.cytadex.commons.geo.Polyline;
import com.cytadex.database.DbEntityRef;
import com.cytadex.dordenex.LineServiceAlertDigest;
import com.cytadex.transit.LocationDescriptor;
import com.cytadex.transit.Schedule;
import com.cytadex.transit.TransitLine;
import com.cytadex.transit.TransitStop;
import com.cytadex.util.time.Time;

import java.io.IOException;
import serialization.BinaryWriter;
import serialization.ObjectReader;
import serialization.ObjectWriter;
import serialization.ParcelReader;

/**
 * Waiting at a stop for a transit line. The wait times may be real-time; the plan times are the
 * planned ones.
 */
public class WaitToTransitLineLeg implements Leg {

    /** The next departures of the line at the stop, and their protocol form as sent. */
    public static final class DeparturesInfo {
        @NonNull
        public final Schedule schedule;
        /** The departure times as the server sent them, kept to send them back unchanged; may be null. */
        public final byte[] serializedDepartureTimes;

        public DeparturesInfo(@NonNull Schedule schedule, byte[] serializedDepartureTimes) {
            this.schedule = schedule;
            this.serializedDepartureTimes = serializedDepartureTimes;
        }
    }

    @NonNull
    public final Time startTime;
    @NonNull
    public final Time endTime;
    @NonNull
    public final Time planStartTime;
    @NonNull
    public final Time planEndTime;
    @NonNull
    public final DbEntityRef<TransitLine> lineRef;
    @NonNull
    public final DbEntityRef<TransitStop> waitAtStopRef;
    @NonNull
    public final DbEntityRef<TransitStop> departOnStopRef;
    @NonNull
    public final DeparturesInfo departuresInfo;
    /** The line's service alerts at the time of the plan, or null; live, so not stored. */
    public final LineServiceAlertDigest serviceAlert;
    /** Whether the wait is on board, for a line continuing as another. */
    public final boolean waitOnVehicle;

    public WaitToTransitLineLeg(@NonNull Time startTime, @NonNull Time endTime, @NonNull Time planStartTime,
                                @NonNull Time planEndTime, @NonNull DbEntityRef<TransitLine> lineRef,
                                @NonNull DbEntityRef<TransitStop> waitAtStopRef,
                                @NonNull DbEntityRef<TransitStop> departOnStopRef, @NonNull DeparturesInfo departuresInfo,
                                LineServiceAlertDigest serviceAlert, boolean waitOnVehicle) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.planStartTime = planStartTime;
        this.planEndTime = planEndTime;
        this.lineRef = lineRef;
        this.waitAtStopRef = waitAtStopRef;
        this.departOnStopRef = departOnStopRef;
        this.departuresInfo = departuresInfo;
        this.serviceAlert = serviceAlert;
        this.waitOnVehicle = waitOnVehicle;
    }

    @Override
    public int getType() {
        return 3;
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

    /** The stop waited at, or null while its ref is unresolved. */
    @Override
    public LocationDescriptor getOrigin() {
        TransitStop stop = waitAtStopRef.get();
        return stop == null ? null : LocationDescriptor.fromTransitStop(stop);
    }

    /** The stop the line departs from, or null while its ref is unresolved. */
    @Override
    public LocationDescriptor getDestination() {
        TransitStop stop = departOnStopRef.get();
        return stop == null ? null : LocationDescriptor.fromTransitStop(stop);
    }

    /** Waiting does not move. */
    @Override
    public Polyline getPolyline() {
        return null;
    }

    public static final ObjectWriter<WaitToTransitLineLeg> SERIALIZER = new ObjectWriter<WaitToTransitLineLeg>(0) {
        @Override
        public void writeObject(WaitToTransitLineLeg leg, BinaryWriter writer) throws IOException {
            writer.writeObject(leg.startTime, Time.CODER);
            writer.writeObject(leg.endTime, Time.CODER);
            writer.writeObject(leg.planStartTime, Time.CODER);
            writer.writeObject(leg.planEndTime, Time.CODER);
            writer.writeObject(leg.lineRef, DbEntityRef.TRANSIT_LINE_REF_CODER);
            writer.writeObject(leg.waitAtStopRef, DbEntityRef.TRANSIT_STOP_REF_CODER);
            writer.writeObject(leg.departOnStopRef, DbEntityRef.TRANSIT_STOP_REF_CODER);
            writer.writeCollection(leg.departuresInfo.schedule.times, Time.CODER);
            writer.writeByteArray(leg.departuresInfo.serializedDepartureTimes);
            writer.writeBoolean(leg.waitOnVehicle);
        }
    };

    public static final ObjectReader<WaitToTransitLineLeg> DESERIALIZER = new ObjectReader<WaitToTransitLineLeg>(WaitToTransitLineLeg.class) {
        @Override
        public boolean isVersionSupported(int version) {
            return version == 0;
        }

        @Override
        public WaitToTransitLineLeg readObject(ParcelReader reader, int version) throws IOException {
            return new WaitToTransitLineLeg(reader.readObject(Time.CODER), reader.readObject(Time.CODER),
                    reader.readObject(Time.CODER), reader.readObject(Time.CODER),
                    reader.readObject(DbEntityRef.TRANSIT_LINE_REF_CODER), reader.readObject(DbEntityRef.TRANSIT_STOP_REF_CODER),
                    reader.readObject(DbEntityRef.TRANSIT_STOP_REF_CODER),
                    new DeparturesInfo(new Schedule(reader.readNonNullCollectionNonNull(Time.CODER)), reader.readByteArray()),
                    null, reader.readBoolean());
        }
    };
}
