package com.cytadex.util.time;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A time's presentation follows the precedence of its states; spoken durations pair their units. */
@RunWith(RobolectricTestRunner.class)
public class TimeFormatsTest {

    @Test
    public void canceledWinsOverRealTimeAndCertaintyRefinesRealTime() {
        Time canceledRealTime = new Time(1000L, 1000L, -1L, ArrivalCertainty.HIGH, Time.Status.CANCELED, true, false, null, null);
        Time certainRealTime = new Time(1000L, 1000L, -1L, ArrivalCertainty.HIGH, Time.Status.UNKNOWN, true, false, null, null);
        Time statistical = new Time(1000L, 1000L, 60L, null, Time.Status.UNKNOWN, false, false, null, null);

        assertEquals(TimePresentationType.CANCELED, TimeFormats.getPresentationType(canceledRealTime));
        assertEquals(TimePresentationType.REAL_TIME_HIGH, TimeFormats.getPresentationType(certainRealTime));
        assertEquals(TimePresentationType.STATISTICAL, TimeFormats.getPresentationType(statistical));
        assertEquals(TimePresentationType.STATIC, TimeFormats.getPresentationType(new Time(1000L)));
    }

    @Test
    public void spokenDurationPairsHoursWithMinutes() {
        Context context = RuntimeEnvironment.getApplication();

        assertEquals("1 hour 30 minutes", TimeFormats.getVoiceOverDuration(context, 90 * 60_000L).toString());
        assertEquals("2 days", TimeFormats.getVoiceOverDuration(context, 2 * 24 * 3_600_000L + 5 * 60_000L).toString());
    }
}
