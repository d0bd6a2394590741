/*
 * Static helpers that turn epoch-millisecond timestamps and millisecond durations into display and
 * spoken strings, using Android DateUtils, string and plural resources, and the default Calendar
 * time zone. formatRelativeDay and formatRelativeDateTime share one test for neighbouring days:
 * DateUtils.isToday for today, isTomorrow (the timestamp shifted back one day) for tomorrow, and
 * isToday on the timestamp plus one day for yesterday. Day arithmetic such as daysBetween and
 * isSameDay compares local calendar days, not raw millisecond gaps. getPresentationType maps a
 * Time's status, schedule, vehicle state and real-time data to one TimePresentationType, testing
 * in a fixed order of priority.
 */
package com.cytadex.util.time;

import android.content.Context;
import android.content.res.Resources;
import android.text.format.DateUtils;

import androidx.annotation.NonNull;

import resources.PluralIds;
import app.resources4.StringResources;
import app.util3.StringUtils2;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Helper class for formatting time values.
 */
public final class TimeFormats {

    /**
     * A single shared instance with a fixed English locale, so the digits and separators of the
     * pattern do not vary with the device language.
     */
    public static final SimpleDateFormat timestampFormat = new SimpleDateFormat("dd/MM/yy HH:mm:ss.SSS", Locale.ENGLISH);

    /**
     * One shared formatter for each SpanSystem value, built once when the class loads.
     */
    public static final MinutesSpanFormatter regularSpanFormatter = new MinutesSpanFormatter(MinutesSpanFormatter.SpanSystem.REGULAR);
    public static final MinutesSpanFormatter activeSpanFormatter = new MinutesSpanFormatter(MinutesSpanFormatter.SpanSystem.ACTIVE);
    public static final MinutesSpanFormatter passiveSpanFormatter = new MinutesSpanFormatter(MinutesSpanFormatter.SpanSystem.PASSIVE);

    /**
     * The order of the branches sets the priority: a canceled time wins over everything, a
     * schedule wins over vehicle state, and vehicle state wins over real-time data. A null time
     * gives null, not a type.
     */
    public static TimePresentationType getPresentationType(Time time) {
        if (time == null) {
            return null;
        }

        // Calling equals on the constant tolerates a null status.
        if (Time.Status.CANCELED.equals(time.status)) {
            return TimePresentationType.CANCELED;
        } else if (time.schedule != null) {
            return TimePresentationType.FREQUENCY;
        } else if (time.vehicleLocation != null && VehicleStatus.OUT_OF_SHAPE.equals(time.vehicleLocation.vehicleStatus)) {
            return TimePresentationType.OUT_OF_SHAPE;
        } else if (time.isRealTime()) {
            ArrivalCertainty certainty = time.certainty;
            // A missing certainty, or any value other than HIGH, MEDIUM or LOW, falls back to
            // plain REAL_TIME.
            if (certainty == null) {
                return TimePresentationType.REAL_TIME;
            } else {
                switch (certainty) {
                    case HIGH:
                        return TimePresentationType.REAL_TIME_HIGH;
                    case MEDIUM:
                        return TimePresentationType.REAL_TIME_MEDIUM;
                    case LOW:
                        return TimePresentationType.REAL_TIME_LOW;
                    default:
                        return TimePresentationType.REAL_TIME;
                }
            }
        } else if (time.realtimeDropped) {
            return TimePresentationType.REAL_TIME_DROPPED;
        } else if (time.averageUpdateDelay != -1) {
            return TimePresentationType.STATISTICAL;
        } else {
            return TimePresentationType.STATIC;
        }
    }

    @NonNull
    public static String formatTimestamp(long timestamp) {
        Date date = new Date(timestamp);
        return timestampFormat.format(date);
    }

    /**
     * Works in the default time zone and leaves hours and minutes alone, so 12:34:56.789 becomes
     * 12:34:00.000.
     */
    public static long truncateToMinute(long timestamp) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timestamp);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    public static String formatRelativeDay(@NonNull Context context, long timestamp) {
        if (DateUtils.isToday(timestamp)) {
            return context.getString(StringResources.today);
        } else if (isTomorrow(timestamp)) {
            return context.getString(StringResources.tomorrow);
        } else if (DateUtils.isToday(timestamp + DateUtils.DAY_IN_MILLIS)) {
            return context.getString(StringResources.yesterday);
        } else {
            // Any other day gets an abbreviated weekday and date without a year.
            return DateUtils.formatDateTime(context, timestamp, DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_NO_YEAR
                    | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_WEEKDAY | DateUtils.FORMAT_ABBREV_MONTH);
        }
    }

    /** The day of the timestamp, as a date. */
    @NonNull
    public static String formatDate(@NonNull Context context, long timestamp) {
        return DateUtils.formatDateTime(context, timestamp, DateUtils.FORMAT_SHOW_DATE);
    }

    @NonNull
    public static String formatRelativeDateTime(@NonNull Context context, long timestamp) {
        // Today shows the time alone; tomorrow and yesterday show the label, a comma and the time;
        // any other day shows weekday, date and time.
        boolean isToday = DateUtils.isToday(timestamp);
        if (isToday) {
            return DateUtils.formatDateTime(context, timestamp, DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_NO_NOON
                    | DateUtils.FORMAT_NO_MIDNIGHT);
        }
        String otherDayStr = null;
        // Check if timestamp is today, tomorrow or yesterday
        if (isToday) {
            otherDayStr = context.getString(StringResources.today);
        }
        // Tomorrow and yesterday cannot both match one timestamp, so at most one of these two
        // labels is set.
        if (isTomorrow(timestamp)) {
            otherDayStr = context.getString(StringResources.tomorrow);
        }
        if (DateUtils.isToday(timestamp + DateUtils.DAY_IN_MILLIS)) {
            otherDayStr = context.getString(StringResources.yesterday);
        }

        if (otherDayStr != null) {
            return otherDayStr + ", " + DateUtils.formatDateTime(context, timestamp, DateUtils.FORMAT_SHOW_TIME
                    | DateUtils.FORMAT_NO_NOON | DateUtils.FORMAT_NO_MIDNIGHT);
        }

        return DateUtils.formatDateTime(context, timestamp, DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_WEEKDAY
                | DateUtils.FORMAT_NO_YEAR | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_NOON
                | DateUtils.FORMAT_NO_MIDNIGHT | DateUtils.FORMAT_ABBREV_WEEKDAY | DateUtils.FORMAT_ABBREV_MONTH);
    }

    @NonNull
    public static String formatDuration(@NonNull Context context, long duration) {
        // Splits the duration into whole days, hours and minutes, dropping leftover seconds. For
        // example 93,784,000 ms is 1 day, 2 h, 3 min and 4 s and gives the days-and-hours string
        // (1, 2); minutes are not shown once days are. 5,400,000 ms gives hours-and-minutes (1,
        // 30), 3,600,000 ms gives the hour string (1), and anything under a minute gives the
        // minutes string with 0.
        long days = TimeUnit.MILLISECONDS.toDays(duration);
        duration -= TimeUnit.DAYS.toMillis(days);
        long hours = TimeUnit.MILLISECONDS.toHours(duration);
        duration -= TimeUnit.HOURS.toMillis(hours);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(duration);

        if (days > 0) {
            return context.getString(StringResources.units_days_hours, days, hours);
        }
        if (hours > 0) {
            if (minutes > 0) {
                return context.getString(StringResources.units_hours_min, hours, minutes);
            }

            return context.getString(StringResources.units_hour, hours);
        }

        return context.getString(StringResources.units_min, minutes);
    }

    @NonNull
    public static CharSequence getVoiceOverDuration(@NonNull Context context, long duration) {
        Resources res = context.getResources();
        // Same split as formatDuration, cast to int because getQuantityString takes an int count,
        // which both picks the plural form and fills the number. A zero hour count is left out
        // after days, and minutes are not spoken at all when there are days.
        int days = (int) TimeUnit.MILLISECONDS.toDays(duration);
        duration -= TimeUnit.DAYS.toMillis(days);
        int hours = (int) TimeUnit.MILLISECONDS.toHours(duration);
        duration -= TimeUnit.HOURS.toMillis(hours);
        int minutes = (int) TimeUnit.MILLISECONDS.toMinutes(duration);

        if (days > 0) {
            if (hours > 0) {
                return StringUtils2.join(" ",
                        res.getQuantityString(PluralIds.voice_over_unit_days, days, days),
                        res.getQuantityString(PluralIds.voice_over_unit_hours, hours, hours));
            }

            return res.getQuantityString(PluralIds.voice_over_unit_days, days, days);
        }

        if (hours > 0) {
            if (minutes > 0) {
                return StringUtils2.join(" ",
                        res.getQuantityString(PluralIds.voice_over_unit_hours, hours, hours),
                        res.getQuantityString(PluralIds.voice_over_unit_minutes, minutes, minutes));
            }

            return res.getQuantityString(PluralIds.voice_over_unit_hours, hours, hours);
        }

        return res.getQuantityString(PluralIds.voice_over_unit_minutes, minutes, minutes);
    }

    @NonNull
    public static String formatDateAndTime(@NonNull Context context, long timestamp) {
        // A numeric date with the year, then ", " and the time of day.
        return DateUtils.formatDateTime(context, timestamp, DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_DATE
                | DateUtils.FORMAT_NUMERIC_DATE) + ", " +
                DateUtils.formatDateTime(context, timestamp, DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_NO_NOON
                        | DateUtils.FORMAT_NO_MIDNIGHT);
    }

    /**
     * Truncates both ends to local midnight, then walks the start one calendar day at a time until
     * it meets the end. Stepping calendar days keeps a day with a daylight-saving shift counted as
     * one day. Start 23:00 and end 01:00 the next day gives 1; swapping them gives -1; the same
     * day gives 0. The loop runs once per day of distance.
     */
    public static int daysBetween(long startDate, long endDate) {
        Calendar sDate = Calendar.getInstance();
        sDate.setTimeInMillis(startDate);
        int daysBetween = 0;
        sDate.set(Calendar.HOUR_OF_DAY, 0);
        sDate.set(Calendar.MINUTE, 0);
        sDate.set(Calendar.SECOND, 0);
        sDate.set(Calendar.MILLISECOND, 0);
        Calendar eDate = Calendar.getInstance();
        eDate.setTimeInMillis(endDate);
        eDate.set(Calendar.HOUR_OF_DAY, 0);
        eDate.set(Calendar.MINUTE, 0);
        eDate.set(Calendar.SECOND, 0);
        eDate.set(Calendar.MILLISECOND, 0);

        if (sDate.getTimeInMillis() <= eDate.getTimeInMillis()) {
            while (sDate.before(eDate)) {
                sDate.add(Calendar.DAY_OF_MONTH, 1);
                daysBetween++;
            }
        } else {
            while (sDate.after(eDate)) {
                sDate.add(Calendar.DAY_OF_MONTH, -1);
                daysBetween--;
            }
        }
        return daysBetween;
    }

    public static long minutesBetween(long startTime, long endTime) {
        // TimeUnit conversion truncates toward zero: a gap of 119,999 ms gives 1, and an end
        // 90,000 ms before the start gives -1.
        long diff = endTime - startTime;
        return TimeUnit.MINUTES.convert(diff, TimeUnit.MILLISECONDS);
    }

    /**
     * Check if two timestamps point to the same calendar day (yyyy-mm-dd)
     */
    public static boolean isSameDay(long timestamp1, long timestamp2) {
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTimeInMillis(timestamp1);
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTimeInMillis(timestamp2);
        return isSameCalendarDay(calendar1, calendar2);
    }

    /**
     * Check if two dates point to the same calendar day (yyyy-mm-dd)
     */
    public static boolean isSameCalendarDay(@NonNull Calendar cal1, @NonNull Calendar cal2) {
        // Both calendars are compared in their own time zones; here isSameDay builds both in the
        // default zone.
        return (cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA)
                && cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
                && cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR));
    }

    /**
     * Check if the timestamp represents a time within tomorrow.
     *
     * @param timestamp The timestamp to check.
     * @return True if timestamp is within tomorrow, False otherwise.
     */
    public static boolean isTomorrow(long timestamp) {
        // Shifting back one day lands tomorrow's timestamps on today; a shifted value below zero
        // is rejected before DateUtils sees it.
        timestamp = timestamp - DateUtils.DAY_IN_MILLIS;
        return timestamp >= 0 && DateUtils.isToday(timestamp);
    }

    public static boolean hasHeavyTraffic(Time time) {
        // Medium traffic counts as heavy as well; a null time is never heavy.
        return time != null && (TrafficStatus.HEAVY_TRAFFIC == time.trafficStatus || TrafficStatus.MEDIUM_TRAFFIC == time.trafficStatus);
    }

    public static boolean isWithinNextDay(long timestamp) {
        long now = System.currentTimeMillis();

        // Any timestamp already in the past counts as within the next day.
        if (timestamp < now) {
            return true;
        }

        // The bound is inclusive: exactly 24 hours ahead still returns true.
        return timestamp - now <= DateUtils.DAY_IN_MILLIS;
    }
}
