package com.cytadex.transit;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.util.time.Time;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The times of a line at a stop, earliest first.
 */
public class Schedule {

    @NonNull
    public static final Schedule EMPTY = new Schedule(Collections.emptyList());

    /** The times in ascending order. */
    @NonNull
    public final List<Time> times;

    public Schedule(@NonNull List<Time> times) {
        this(times, false);
    }

    /** With sorted true the times are taken as already in ascending order. */
    public Schedule(@NonNull List<Time> times, boolean sorted) {
        List<Time> copy = new ArrayList<>(times);
        if (!sorted) {
            Collections.sort(copy);
        }
        this.times = Collections.unmodifiableList(copy);
    }

    /** A comparator that orders schedules by their next time from now. */
    @NonNull
    public static ScheduleComparator createComparator() {
        return new ScheduleComparator(Time.now());
    }

    @NonNull
    public List<Time> getTimes() {
        return times;
    }

    @NonNull
    public Time getTime(int index) {
        return times.get(index);
    }

    @Nullable
    public Time getFirstTime() {
        return times.isEmpty() ? null : times.get(0);
    }

    /** As {@link Collections#binarySearch}: the index of the time, or -(insertion point) - 1. */
    public int binarySearch(@NonNull Time time) {
        return Collections.binarySearch(times, time);
    }

    /** The first time at or after the given time, or null when every time is earlier. */
    @Nullable
    public Time getNextTime(@NonNull Time from) {
        int index = binarySearch(from);
        if (index < 0) {
            index = -index - 1;
        }
        return index < times.size() ? times.get(index) : null;
    }

    /** The first time from now on, or null. */
    @Nullable
    public Time getNextTime() {
        return getNextTime(Time.now());
    }

    /** The times at or after the given time, in order. */
    @NonNull
    public List<Time> getTimesFrom(@NonNull Time from) {
        int index = binarySearch(from);
        if (index < 0) {
            index = -index - 1;
        }
        return times.subList(index, times.size());
    }

    /** A schedule of the one time. */
    @NonNull
    public static Schedule ofTime(@NonNull Time time) {
        return new Schedule(Collections.singletonList(time));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Schedule && times.equals(((Schedule) o).times);
    }

    @Override
    public int hashCode() {
        return times.hashCode();
    }

    /**
     * Orders schedules by their next time from a fixed moment, earliest first; schedules with no
     * time left, and null schedules, come last.
     */
    public static class ScheduleComparator implements Comparator<Schedule> {

        @NonNull
        private final Time from;

        public ScheduleComparator(@NonNull Time from) {
            this.from = from;
        }

        @Override
        public int compare(Schedule lhs, Schedule rhs) {
            Time left = lhs == null ? null : lhs.getNextTime(from);
            Time right = rhs == null ? null : rhs.getNextTime(from);
            if (left == null || right == null) {
                return left == right ? 0 : left == null ? 1 : -1;
            }
            return left.compareTo(right);
        }
    }
}
