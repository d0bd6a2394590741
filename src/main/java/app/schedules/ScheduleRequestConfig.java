package app.schedules;

/** What a {@link ScheduleFetchRequest} asks for besides the lines. */
public final class ScheduleRequestConfig {

    /** Whether the answer carries each line's departures. */
    public boolean fetchSchedules;
}
