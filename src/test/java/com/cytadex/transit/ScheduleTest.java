/*
 * Tests Schedule built by the helper from unsorted millisecond times, covering its ordering,
 * inclusive next-time lookup and binary search, plus ScheduleComparator ordering several schedules
 * against a reference time.
 */
package com.cytadex.transit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.cytadex.util.time.Time;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ScheduleTest {

    private static Schedule schedule(long... millis) {
        List<Time> times = new ArrayList<>();
        for (long m : millis) {
            times.add(new Time(m));
        }
        return new Schedule(times);
    }

    @Test
    public void timesAreSortedAndTheNextOneIsAtOrAfter() {
        Schedule s = schedule(300, 100, 200);
        assertEquals(100, s.getFirstTime().getTimeMillis());
        assertEquals(300, s.getTime(2).getTimeMillis());
        // The lookup is inclusive: 200 returns 200, 201 returns 300, and past the last time the
        // result is null.
        assertEquals(200, s.getNextTime(new Time(200)).getTimeMillis());
        assertEquals(300, s.getNextTime(new Time(201)).getTimeMillis());
        assertNull(s.getNextTime(new Time(301)));
        // 250 falls between index 1 and 2, so the result is minus the insertion point 2, minus
        // one: -3.
        assertEquals(-3, s.binarySearch(new Time(250)));
        assertNull(Schedule.EMPTY.getFirstTime());
    }

    @Test
    public void schedulesOrderByTheirNextTimeWithNothingLeftLast() {
        // Schedules are ordered by their next time at or after 150.
        Schedule.ScheduleComparator comparator = new Schedule.ScheduleComparator(new Time(150));
        Schedule soon = schedule(100, 160);
        Schedule later = schedule(170);
        Schedule over = schedule(100, 120);
        List<Schedule> list = new ArrayList<>(Arrays.asList(over, null, later, soon));
        list.sort(comparator);
        // Next times 160 and 170 come first; over has none left and follows them, and the null
        // element goes last.
        assertEquals(Arrays.asList(soon, later, over, null), list);
    }
}
