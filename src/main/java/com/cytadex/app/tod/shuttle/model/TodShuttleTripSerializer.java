/*
 * Serializes a TodShuttleTrip with the trip id first, then the nested pattern and schedule, then
 * the lock time and the inaccurate-times flag. Reading accepts versions 0 and 1, while writing
 * always produces the full version 1 layout.
 */
package com.cytadex.app.tod.shuttle.model;

import androidx.annotation.NonNull;

import java.io.IOException;

import serialization.BinaryWriter;
import serialization.ObjectSerializer;
import serialization.ParcelReader;

public final class TodShuttleTripSerializer extends ObjectSerializer {

    public TodShuttleTripSerializer(int currentVersion, @NonNull Class<?> type) {
        super(currentVersion, type);
    }

    @Override
    public boolean isVersionSupported(int version) {
        return !(version < 0 || version > 1);
    }

    @NonNull
    @Override
    public Object read(@NonNull ParcelReader in, int version) throws IOException {
        String id = in.readString();
        TodShuttlePattern pattern = (TodShuttlePattern) TodShuttlePattern.SERIALIZER.read(in);
        TodShuttleSchedule schedule = (TodShuttleSchedule) TodShuttleSchedule.SERIALIZER.read(in);
        // Lock time and the inaccurate-times flag are only present from version 1 on
        long lockTime = version >= 1 ? in.readLong() : -1;
        // The && short-circuits, so for version 0 no boolean is read and no bytes are consumed;
        // such trips come back with lockTime -1 and inaccurateTimes false.
        boolean inaccurateTimes = version >= 1 && in.readBoolean();
        return new TodShuttleTrip(id, pattern, schedule, lockTime, inaccurateTimes);
    }

    @Override
    public void writeBody(@NonNull Object value, @NonNull BinaryWriter out) throws IOException {
        TodShuttleTrip trip = (TodShuttleTrip) value;
        out.writeString(trip.tripId);
        ObjectSerializer patternSerializer = TodShuttlePattern.SERIALIZER;
        // Each nested object is preceded by its serializer's version number; this order must match
        // the sequence of reads in read.
        out.writeInt(patternSerializer.version);
        patternSerializer.writeBody(trip.pattern, out);
        ObjectSerializer scheduleSerializer = TodShuttleSchedule.SERIALIZER;
        out.writeInt(scheduleSerializer.version);
        scheduleSerializer.writeBody(trip.schedule, out);
        out.writeLong(trip.lockTime);
        out.writeBoolean(trip.inaccurateTimes);
    }
}
