/*
 * Receives the batch of schedule results for the line selection activity. On success it keeps each
 * line known to activity.linesById whose schedule yields a time around the offset current time,
 * sorts those lines, then shows them in a LinesAdapter or, if none are left, hides the container
 * behind the empty adapter. On error it hides the list only when it is not already visible, so
 * lines already shown stay. The update time view is always refreshed, with -1 after an error.
 */
package notifydriver;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.lines.alerts.NaturalOrderComparator;
import collections.CollectionUtils;
import app.aldetor.SortComparator;
import app.resources4.MetroContext;
import com.cytadex.app.actions.notifydriver.NotifyDriverLineSelectionActivity;
import com.cytadex.commons.request.BatchRequestCallback;
import com.cytadex.commons.request.Request2;
import com.cytadex.transit.Schedule;
import com.cytadex.transit.TransitLine;
import com.cytadex.util.time.Time;
import schedules.ScheduleFetchRequest;
import schedules.ScheduleFetchResponse;
import schedules.ScheduleItem;
import schedules.ScheduleResponses;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Receives the schedules for the notify driver line selection screen and shows the lines that
 * have a departure.
 */
public final class NotifyDriverLinesCallback extends BatchRequestCallback<ScheduleFetchRequest, ScheduleFetchResponse> {

    public final NotifyDriverLineSelectionActivity activity;

    public NotifyDriverLinesCallback(NotifyDriverLineSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBatchComplete(Request2 request, @NonNull ArrayList responses, @NonNull ArrayList errors) {
        long lastUpdateTime;
        if (errors.isEmpty()) {
            // The reference time is shifted by the activity's offset; an offset of 15 looks 15
            // minutes ahead.
            Time now = new Time(System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(activity.timeOffsetMinutes));
            List<NotifyDriverLineSelectionActivity.LineSchedule> lines = new ArrayList<>(responses.size());
            for (ScheduleFetchResponse response : (ArrayList<ScheduleFetchResponse>) responses) {
                ScheduleItem responseItem = response.item;
                // Responses for lines the activity no longer has are skipped.
                TransitLine line = activity.linesById.get(responseItem.lineId);
                if (line == null)
                    continue;
                Schedule schedule = responseItem.schedule;
                int result = schedule.binarySearch(now);
                // A negative result r reads index -r-2 and a non-negative one reads r-1. For
                // example, r = -3 and r = 2 both read index 1. A null time drops the line.
                Time time = result < 0 ? schedule.getTime(-result - 2) : schedule.getTime(result - 1);
                if (time == null) {
                    continue;
                }

                lines.add(new NotifyDriverLineSelectionActivity.LineSchedule(line, schedule));
            }
            if (CollectionUtils.isEmpty(lines)) {
                activity.recyclerView.setAdapter(activity.emptyAdapter);
                activity.linesContainer.setVisibility(View.GONE);
            } else {
                // Sorted before display so the list order does not depend on the order of the
                // responses.
                Collections.sort(lines, new SortComparator(new NaturalOrderComparator(lines.size()), 2));
                activity.linesContainer.setVisibility(View.VISIBLE);
                RecyclerView.Adapter adapter = activity.recyclerView.getAdapter();
                // An existing LinesAdapter is reused and refilled; otherwise a new one is built
                // with the METRO_CONTEXT app data and attached.
                if (adapter instanceof NotifyDriverLineSelectionActivity.LinesAdapter) {
                    ((NotifyDriverLineSelectionActivity.LinesAdapter) adapter).replaceItems(lines);
                } else {
                    MetroContext metroContext = (MetroContext) activity.appData.get("METRO_CONTEXT");
                    NotifyDriverLineSelectionActivity.LinesAdapter lineAdapter = new NotifyDriverLineSelectionActivity.LinesAdapter(metroContext, activity);
                    lineAdapter.replaceItems(lines);
                    activity.recyclerView.setAdapter(lineAdapter);
                }
            }
            lastUpdateTime = ScheduleResponses.getLastUpdateTime(responses);
        } else {
            // An error leaves lines that are already visible in place, and clears the list only
            // when nothing is shown.
            if(activity.linesContainer.getVisibility() != View.VISIBLE)
            {
                activity.recyclerView.setAdapter(activity.emptyAdapter);
                activity.linesContainer.setVisibility(View.GONE);
            }
            lastUpdateTime = -1L;
        }

        activity.updateTimeView.setUpdateTime(lastUpdateTime);
    }

}
