package app.schedules;

import androidx.annotation.NonNull;

import com.cytadex.network.model.ServerId;
import com.cytadex.transit.Schedule;

/**
 * A line's schedule in its line group; details and extras are handed on with it unread (the line
 * arrivals answer gives none).
 */
public final class ScheduleItem {

    @NonNull
    public final ServerId lineId;

    @NonNull
    public final ServerId lineGroupId;

    @NonNull
    public final Schedule schedule;

    public final Object details;

    public final Object extras;

    public ScheduleItem(@NonNull ServerId lineId, @NonNull ServerId lineGroupId, @NonNull Schedule schedule, Object details,
                        Object extras) {
        this.lineId = lineId;
        this.lineGroupId = lineGroupId;
        this.schedule = schedule;
        this.details = details;
        this.extras = extras;
    }
}
