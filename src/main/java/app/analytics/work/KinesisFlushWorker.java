/*
 * Schedules a recurring background job that reports a liveness analytics event and then waits on
 * an upload call. getWorkRequest builds a request repeating every six hours that may run only
 * while a network is connected. When the job fires, doWork builds one IS_ALIVE event for the app
 * flow and hands it to the recorder. The event carries whether the device looks rooted and the
 * app's standby bucket name. doWork then blocks until the uploader's task finishes, so the job
 * reports success only after that call completes.
 */
package app.analytics.work;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.PeriodicWorkRequest;
import androidx.work.impl.utils.NetworkRequestCompat;

import app.analytics2.AnalyticsEvent;
import app.analytics2.AnalyticsRecorder;
import app.util3.AppUtils;

import jobs.BackgroundJob;

import com.google.android.gms.tasks.Tasks;
import com.cytadex.CytadexApplication;
import com.cytadex.analytics.AnalyticsAttributeKey;
import com.cytadex.analytics.AnalyticsEventKey;
import com.cytadex.analytics.AnalyticsFlowKey;
import com.cytadex.app.AppContextWrapper;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;

import security.RootDetector;

import upload.EventUploader;

public final class KinesisFlushWorker implements BackgroundJob {
    @Override
    @NonNull
    public final String getWorkName() {
        return "kinesis_flush";
    }

    @Override
    @NonNull
    public final PeriodicWorkRequest getWorkRequest() {
        PeriodicWorkRequest.Builder builder = BackgroundJob.createRequestBuilder(this, 6L, TimeUnit.HOURS, 2L);
        NetworkType type = NetworkType.CONNECTED;
        NetworkRequestCompat networkRequest = new NetworkRequestCompat(null);
        LinkedHashSet contentUriTriggers = new LinkedHashSet();
        Set triggers = CollectionsKt.toSet(contentUriTriggers);
        // The only requirement set is a connected network: the four boolean flags are off, both
        // delays are -1 and the trigger set is empty.
        Constraints constraints = new Constraints(networkRequest, type, false, false, false, false, -1L, -1L, triggers);
        return builder.setConstraints(constraints).build();
    }

    @Override
    @NonNull
    public final ListenableWorker.Result doWork(@NonNull Context context, @NonNull Data parameters) throws Exception {
        AnalyticsRecorder recorder = AppContextWrapper.fromContext(context, CytadexApplication.class).networkManager;
        AnalyticsFlowKey flow = AnalyticsFlowKey.APP;
        AnalyticsEventKey event = AnalyticsEventKey.IS_ALIVE;
        AnalyticsEvent.AnalyticsEventBuilder eventBuilder = new AnalyticsEvent.AnalyticsEventBuilder(event);
        String status = "unknown";
        // Catching Throwable means even an Error raised by the detector still lets the event go
        // out, with the status left as "unknown".
        try {
            status = new RootDetector(context).isRooted() ? "rooted_device" : "not_rooted_device";
        } catch (Throwable e) {
            // a failed root check keeps the "unknown" status
        }
        eventBuilder.setAttribute(AnalyticsAttributeKey.STATUS, status);
        eventBuilder.putNullable(AnalyticsAttributeKey.TYPE, AppUtils.getAppStandbyBucketName(context));
        AnalyticsEvent eventBuilt = eventBuilder.build();
        AnalyticsEvent[] events = new AnalyticsEvent[]{eventBuilt};
        // A single-element array, so each run records exactly one event for the app flow.
        AnalyticsRecorder.sendFlowEvents(context, flow, false, events);
        EventUploader uploader = AppContextWrapper.fromContext(context, CytadexApplication.class).eventUploader;
        // Tasks.await blocks this worker thread and must not run on the main thread. If the task
        // fails, its exception leaves doWork as an ExecutionException instead of reaching the
        // success result below.
        Tasks.await(uploader.upload(Collections.EMPTY_LIST, true));
        return ListenableWorker.Result.success();
    }
}
