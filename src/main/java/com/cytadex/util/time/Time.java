package com.cytadex.util.time;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.database.DbEntityRef;
import com.cytadex.transit.TransitPattern;

import java.io.IOException;

import serialization.BinaryWriter;
import serialization.EnumCoder;
import serialization.ObjectSerializer;
import serialization.ParcelReader;

/**
 * A departure or arrival time: the time shown, and when it comes from real-time data, the static
 * (scheduled) time it replaces, together with how sure and how fresh the real-time value is.
 */
public class Time implements Comparable<Time> {

    public enum Status {
        UNKNOWN,
        CANCELED
    }

    private static final EnumCoder<Status> STATUS_CODER = new EnumCoder<>(Status.class, Status.values());

    /**
     * Writes and reads every field of a time, in declaration order; what version 0 wrote lacks the
     * last four fields, which read back as null.
     */
    public static final ObjectSerializer<Time> CODER = new ObjectSerializer<Time>(1, Time.class) {
        @Override
        public boolean isVersionSupported(int version) {
            return version >= 0 && version <= 1;
        }

        @Override
        public Time read(ParcelReader source, int version) throws IOException {
            Time time = new Time(source.readLong(), source.readLong(), source.readLong(),
                    source.readNullableObject(ArrivalCertainty.CODER), source.readObject(STATUS_CODER),
                    source.readBoolean(), source.readBoolean(), source.readNullableObject(TrafficStatus.CODER),
                    source.readString());
            if (version >= 1) {
                time.schedule = source.readNullableObject(TimeFrequency.CODER);
                time.vehicleLocation = source.readNullableObject(TimeVehicleLocation.CODER);
                time.patternRef = source.readNullableObject(DbEntityRef.TRANSIT_PATTERN_REF_CODER);
                time.extraInfo = source.readString();
            }
            return time;
        }

        @Override
        public void writeBody(Time obj, BinaryWriter target) throws IOException {
            target.writeLong(obj.timeMillis);
            target.writeLong(obj.staticTimeMillis);
            target.writeLong(obj.averageUpdateDelay);
            target.writeNullableObject(obj.certainty, ArrivalCertainty.CODER);
            target.writeObject(obj.status, STATUS_CODER);
            target.writeBoolean(obj.realTime);
            target.writeBoolean(obj.realtimeDropped);
            target.writeNullableObject(obj.trafficStatus, TrafficStatus.CODER);
            target.writeString(obj.platform);
            target.writeNullableObject(obj.schedule, TimeFrequency.CODER);
            target.writeNullableObject(obj.vehicleLocation, TimeVehicleLocation.CODER);
            target.writeNullableObject(obj.patternRef, DbEntityRef.TRANSIT_PATTERN_REF_CODER);
            target.writeString(obj.extraInfo);
        }
    };

    /** The time shown, in epoch milliseconds: the real-time value when there is one. */
    public final long timeMillis;
    /** The scheduled time in epoch milliseconds, or -1 when unknown. */
    public final long staticTimeMillis;
    /** The average delay of real-time updates in milliseconds, or -1 when there are no statistics. */
    public final long averageUpdateDelay;
    @Nullable
    public final ArrivalCertainty certainty;
    @NonNull
    public final Status status;
    private final boolean realTime;
    /** Whether the real-time value was dropped, so the static time is shown instead. */
    public final boolean realtimeDropped;
    @Nullable
    public final TrafficStatus trafficStatus;
    @Nullable
    public final String platform;
    /** The frequency of a time given by frequency; null for a time at a set minute. */
    @Nullable
    public TimeFrequency schedule;
    /** Where the trip's vehicle is; null while not known. */
    @Nullable
    public TimeVehicleLocation vehicleLocation;
    /** The stop pattern of the trip the time belongs to; null when the answer named none. */
    @Nullable
    public DbEntityRef<TransitPattern> patternRef;
    /** An extra note on the time that the schedule shows on its own, without later times; null for none. */
    @Nullable
    public String extraInfo;

    public Time(long timeMillis, long staticTimeMillis, long averageUpdateDelay, @Nullable ArrivalCertainty certainty,
                @NonNull Status status, boolean realTime, boolean realtimeDropped, @Nullable TrafficStatus trafficStatus,
                @Nullable String platform) {
        this.timeMillis = timeMillis;
        this.staticTimeMillis = staticTimeMillis;
        this.averageUpdateDelay = averageUpdateDelay;
        this.certainty = certainty;
        this.status = status;
        this.realTime = realTime;
        this.realtimeDropped = realtimeDropped;
        this.trafficStatus = trafficStatus;
        this.platform = platform;
    }

    /** A static time. */
    public Time(long timeMillis) {
        this(timeMillis, timeMillis, -1L, null, Status.UNKNOWN, false, false, null, null);
    }

    /** A real-time value for the given static time. */
    public Time(long staticTimeMillis, long realTimeMillis) {
        this(realTimeMillis, staticTimeMillis, -1L, null, Status.UNKNOWN, true, false, null, null);
    }

    @NonNull
    public static Time now() {
        return new Time(System.currentTimeMillis());
    }

    public long getTimeMillis() {
        return timeMillis;
    }

    public boolean isRealTime() {
        return realTime;
    }

    /** Earlier times first. */
    @Override
    public int compareTo(@NonNull Time other) {
        return Long.compare(timeMillis, other.timeMillis);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Time)) return false;
        Time other = (Time) o;
        return timeMillis == other.timeMillis && staticTimeMillis == other.staticTimeMillis && realTime == other.realTime
                && status == other.status;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(timeMillis) * 31 + (realTime ? 1 : 0);
    }

    @NonNull
    @Override
    public String toString() {
        return "Time[" + timeMillis + (realTime ? ", real-time, static=" + staticTimeMillis : "") + ", " + status + "]";
    }
}
