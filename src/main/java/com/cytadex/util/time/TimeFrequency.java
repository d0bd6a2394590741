package com.cytadex.util.time;

import androidx.annotation.NonNull;

import java.io.IOException;

import serialization.BinaryWriter;
import serialization.ObjectSerializer;
import serialization.ParcelReader;

/**
 * The schedule of a time that is given by its frequency rather than at a set minute.
 */
public final class TimeFrequency {

    /** Writes the interval's min and max. */
    public static final ObjectSerializer<TimeFrequency> CODER = new ObjectSerializer<TimeFrequency>(0, TimeFrequency.class) {
        @Override
        public boolean isVersionSupported(int version) {
            return version == 0;
        }

        @Override
        public TimeFrequency read(ParcelReader source, int version) throws IOException {
            return new TimeFrequency(new Interval(source.readInt(), source.readInt()));
        }

        @Override
        public void writeBody(TimeFrequency obj, BinaryWriter target) throws IOException {
            target.writeInt(obj.interval.min);
            target.writeInt(obj.interval.max);
        }
    };

    /** The shortest and longest time between two departures, in seconds. */
    public static final class Interval {
        public final int min;
        public final int max;

        public Interval(int min, int max) {
            this.min = min;
            this.max = max;
        }
    }

    @NonNull
    public final Interval interval;

    public TimeFrequency(@NonNull Interval interval) {
        this.interval = interval;
    }
}
