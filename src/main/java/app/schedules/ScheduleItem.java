package app.schedules;

import androidx.annotation.NonNull;

import com.cytadex.network.model.ServerId;
import com.cytadex.transit.Schedule;

/** A line's departures at a stop. */
public final class ScheduleItem {

    @NonNull
    public final ServerId lineId;

    @NonNull
    public final ServerId stopId;

    @NonNull
    public final Schedule schedule;

    public ScheduleItem(@NonNull ServerId lineId, @NonNull ServerId stopId, @NonNull Schedule schedule) {
        this.lineId = lineId;
        this.stopId = stopId;
        this.schedule = schedule;
    }
}
