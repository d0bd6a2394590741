package com.cytadex.util.time;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.cytadex.database.DbEntityRef;
import com.cytadex.network.model.ServerId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import serialization.BinarySerializer;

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
    public void aTimeReadBackKeepsItsScheduleVehiclePatternAndNote() {
        Time frequency = new Time(1000L);
        frequency.schedule = new TimeFrequency(new TimeFrequency.Interval(300, 600));
        frequency.patternRef = new DbEntityRef<>(new ServerId(42), null);
        frequency.extraInfo = "Last bus";
        Time outOfShape = new Time(1000L, 1200L);
        outOfShape.vehicleLocation = new TimeVehicleLocation(VehicleStatus.OUT_OF_SHAPE);

        Time readFrequency = BinarySerializer.fromBytes(BinarySerializer.toBytes(frequency, Time.CODER), Time.CODER);
        Time readOutOfShape = BinarySerializer.fromBytes(BinarySerializer.toBytes(outOfShape, Time.CODER), Time.CODER);

        assertEquals(TimePresentationType.FREQUENCY, TimeFormats.getPresentationType(readFrequency));
        assertEquals(600, readFrequency.schedule.interval.max);
        assertEquals(new ServerId(42), readFrequency.patternRef.getServerId());
        assertEquals("Last bus", readFrequency.extraInfo);
        assertEquals(TimePresentationType.OUT_OF_SHAPE, TimeFormats.getPresentationType(readOutOfShape));
    }

    @Test
    public void spokenDurationPairsHoursWithMinutes() {
        Context context = RuntimeEnvironment.getApplication();

        assertEquals("1 hour 30 minutes", TimeFormats.getVoiceOverDuration(context, 90 * 60_000L).toString());
        assertEquals("2 days", TimeFormats.getVoiceOverDuration(context, 2 * 24 * 3_600_000L + 5 * 60_000L).toString());
    }
}
