/*
 * Loads the schedules of every line at the stop in two passes, using blocking waits on the calling
 * thread. The first pass requests each line's schedule. From each non-empty schedule it takes one
 * time and keeps the largest; if at least one time was found, a second pass requests every line
 * again with that time as an extra bound. The results of the last pass run are returned, one per
 * line.
 */
package app.stop.lines;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.cytadex.network.model.ServerId;
import com.cytadex.request.RequestContext;
import com.cytadex.util.time.Time;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import arrivals.ArrivalsRequest;
import config.AppConfiguration;
import lists.ListUtils;
import app.resources4.MetroContext;
import requests.RequestExecutor;
import requests.RequestProvider;
import schedules.ScheduleItem;

/**
 * Loads the schedules of all lines serving the stop; when any times were found, loads them again
 * starting from the latest of the times picked from each line's schedule.
 */
public final class MelreRexTask extends StopRequestTask<Set<ServerId>, List<ScheduleItem>> {
    @Override
    public final List<ScheduleItem> then(@NonNull Task<Set<ServerId>> task) throws Exception {
        // An upstream failure is rethrown with its cause attached, so this task fails as well.
        if (!task.isSuccessful()) {
            throw new RuntimeException(MelreRexTask.class.getSimpleName() + " Failed!", task.getException());
        }

        final Set<ServerId> lineIds = task.getResult();

        final ArrayList<Task<ScheduleItem>> tasks = new ArrayList<>(lineIds.size());
        for (ServerId lineId : lineIds) {
            // Each request is chained onto an already finished task, so it runs on the executor's
            // service and the tasks for all lines run independently.
            tasks.add(Tasks.forResult(Boolean.TRUE).continueWith(executor.executorService,
                new ArrivalsRequest(executor, executor.context, requestContext, metroContext, appConfiguration,
                    lineId, stopId, time, null, 2)));
        }

        // Blocks until every line task ends; if any fails, await throws and no results are
        // returned.
        Tasks.await(Tasks.whenAll(tasks));
        // -1 marks that no time has been found yet.
        long targetTime = -1L;
        for (Task<ScheduleItem> lineTask : tasks) {
            List<Time> schedule = lineTask.getResult().schedule.times;
            if (schedule.isEmpty()) {
                continue;
            }

            Time lineTime = (Time) ListUtils.getFromEnd(1, schedule);
            // Keeps the largest picked time. Example: if line A gives 10:10 and line B gives
            // 10:25, targetTime ends as the millis of 10:25.
            if (targetTime == -1L || (Long.compare(lineTime.getTimeMillis(), targetTime) > 0)) {
                targetTime = lineTime.getTimeMillis();
            }
        }

        // When every schedule was empty the first-pass results are returned unchanged.
        if (targetTime != -1L) {
            // The list is reused, so the result loop below reads only the second-pass tasks.
            tasks.clear();
            for (ServerId lineId : lineIds) {
                tasks.add(Tasks.forResult(Boolean.TRUE).continueWith(executor.executorService,
                    new ArrivalsRequest(executor, executor.context, requestContext, metroContext, appConfiguration,
                        lineId, stopId, time, new Time(targetTime), Integer.MAX_VALUE)));
            }

            Tasks.await(Tasks.whenAll(tasks));
        }

        // Results follow the iteration order of the line id set.
        final ArrayList<ScheduleItem> items = new ArrayList<>(tasks.size());
        for (Task<ScheduleItem> lineTask : tasks) {
            items.add(lineTask.getResult());
        }

        return items;
    }

    public MelreRexTask(@NonNull RequestExecutor executor, @NonNull RequestProvider provider,
        @NonNull RequestContext requestContext, @NonNull MetroContext metroContext,
        @NonNull AppConfiguration appConfiguration, Time time, @NonNull ServerId stopId) {
        super(executor, provider, requestContext, metroContext, appConfiguration, time, stopId);
    }
}
