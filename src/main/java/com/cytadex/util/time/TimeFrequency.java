package com.cytadex.util.time;

import androidx.annotation.NonNull;

/**
 * The schedule of a time that is given by its frequency rather than at a set minute.
 */
public final class TimeFrequency {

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
