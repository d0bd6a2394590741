/*
 * Serializes a TodShuttleSchedule as a single long array, in format version 0 only.
 */
package com.cytadex.app.tod.shuttle.model;

import androidx.annotation.NonNull;

import java.io.IOException;

import serialization.BinaryWriter;
import serialization.ObjectSerializer;
import serialization.ParcelReader;

public final class TodShuttleScheduleSerializer extends ObjectSerializer {

    public TodShuttleScheduleSerializer(int currentVersion, @NonNull Class<?> type) {
        super(currentVersion, type);
    }

    @Override
    public boolean isVersionSupported(int version) {
        // Any other version, including 1, is rejected.
        return version == 0;
    }

    @NonNull
    @Override
    public Object read(@NonNull ParcelReader in, int version) throws IOException {
        // The body holds nothing but the times array, the same single value writeBody emits, so
        // the two must change together.
        long[] times = in.readLongArray();
        return new TodShuttleSchedule(times);
    }

    @Override
    public void writeBody(@NonNull Object value, @NonNull BinaryWriter out) throws IOException {
        TodShuttleSchedule schedule = (TodShuttleSchedule) value;
        out.writeLongArray(schedule.times);
    }
}
