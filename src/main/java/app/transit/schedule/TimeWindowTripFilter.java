/*
 * Checks whether a pattern's trips still have departures from a start time on, within a window
 * whose end lies far after start and with minCount set to 1. A first pass goes through the trip
 * ids and, for each schedule, adds up the times at or after start, stopping as soon as the count
 * reaches minCount. A second pass runs only when the count stays below minCount; it looks for a
 * trip whose next time after start comes before end.
 */
package app.transit.schedule;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.transit.Schedule;
import com.cytadex.transit.TransitPatternTrips;
import com.cytadex.transit.TripId;
import com.cytadex.util.time.Time;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import functions.Callback2;

public final class TimeWindowTripFilter implements Callback2<TransitPatternTrips> {
    @NonNull
    public final Time start;
    @NonNull
    public final Time end;
    public final int minCount;

    /**
     * Returns false once {@link #minCount} departures from {@link #start} on are found, or when a trip
     * has its next departure after {@link #start} before {@link #end}; otherwise true.
     */
    @Override
    public final boolean accept(final TransitPatternTrips item) {
        final List<TripId> tripIds = item.tripIds;
        final Iterator<TripId> iter = tripIds.iterator();
        int count = 0;
        // The loop stops as soon as minCount is reached. The count can go past minCount, because
        // each schedule adds all of its remaining times at once.
        while (iter.hasNext() && count < this.minCount) {
            final Schedule schedule = item.getSchedule(iter.next());
            // Skips missing or empty schedules and any schedule whose last time is not after
            // start; this also ensures getTime(size - 1) is read only on a non-empty list.
            if (schedule != null && !schedule.times.isEmpty() && this.start.compareTo(schedule.getTime(schedule.times.size() - 1)) < 0) {
                // A negative result is converted as -(insertion point) - 1, which gives the first
                // index at or after start. For example, with times [10, 20, 30] and start 15, the
                // search returns -2, the index becomes 1, and 2 departures are counted.
                int index = schedule.binarySearch(this.start);
                if (index < 0) {
                    index = -index - 1;
                }
                count += Math.max(0, schedule.times.size() - index);
            }
        }
        if (count < this.minCount) {
            for (final TripId tripId : tripIds) {
                final Schedule schedule2 = item.getSchedule(tripId);
                if (schedule2 != null) {
                    if (schedule2.times.isEmpty()) {
                        continue;
                    }
                    final Time firstStop = schedule2.getTime(0);
                    // Skips trips that begin at or after end, and trips whose last time is at or
                    // before start.
                    if (this.end.compareTo(firstStop) <= 0 || this.start.compareTo(schedule2.getTime(schedule2.times.size() - 1)) >= 0) {
                        continue;
                    }
                    final Time time = schedule2.getNextTime(this.start);
                    // getNextTime may return null; only a next time strictly earlier than end
                    // causes the early false.
                    if (time != null && Long.compare(this.end.getTimeMillis(), time.getTimeMillis()) > 0) {
                        return false;
                    }
                }
            }
            return true;
        }
        return false;
    }

    public TimeWindowTripFilter(@Nullable Time start) {
        if (start == null) {
            // A null start becomes the wall-clock time when the object is built, not the time of
            // each accept call.
            start = new Time(System.currentTimeMillis());
        }
        this.start = start;
        // 2147483647 minutes is 2147483647 × 60000 ≈ 1.29e14 ms, roughly 4,000 years; it fits in a
        // long, so in practice the window has no end.
        this.end = new Time(start.getTimeMillis() + TimeUnit.MINUTES.toMillis(2147483647L));
        this.minCount = 1;
    }
}
