/*
 * Collects analytics events under flow keys and hands each batch to the application's network
 * dispatcher. startFlow opens a flow by storing a new FlowRecord in a synchronized enum map, and
 * submitEvent appends events to that open record. endFlow then takes the record out of the map and
 * submits it. sendFlowEvents skips the map: it wraps a one-off batch in its own record and submits
 * it at once.
 */
package app.analytics2;

import android.content.Context;

import androidx.annotation.NonNull;

import com.cytadex.CytadexApplication;
import com.cytadex.analytics.AnalyticsFlowKey;
import com.cytadex.app.AppContextWrapper;

import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import analytics.AnalyticsDispatcher;
import flows.FlowKeyRegistry;
import collections.CollectionUtils;
import logging.Logger;

public final class AnalyticsRecorder {
    @NonNull
    public final AnalyticsDispatcher dispatcher;
    @NonNull
    public final Map<AnalyticsFlowKey, FlowRecord> flowRecords = Collections.synchronizedMap(new EnumMap(AnalyticsFlowKey.class));
    @NonNull
    public final FlowKeyRegistry flowKeyRegistry = new FlowKeyRegistry();

    public AnalyticsRecorder(@NonNull AnalyticsDispatcher analyticsDispatcher) {
        this.dispatcher = analyticsDispatcher;
    }

    public static void sendFlowEvents(@NonNull Context context, @NonNull AnalyticsFlowKey analyticsFlowKey, boolean immediate, @NonNull AnalyticsEvent... analyticsEventArr) {
        List events = Arrays.asList(analyticsEventArr);
        // An empty varargs call builds no record and submits nothing.
        if (!events.isEmpty()) {
            Logger.debug("AnalyticsRecorder", "sending " + events.size() + " events with flow key " + analyticsFlowKey.name() + ": " + CollectionUtils.toString(events));
            FlowRecord flowRecord = new FlowRecord(context, analyticsFlowKey);
            // The events list is filled while holding the record's monitor, before the record
            // reaches the dispatcher.
            synchronized (flowRecord) {
                flowRecord.events.addAll(events);
            }
            AppContextWrapper.fromContext(context, CytadexApplication.class).networkManager.dispatcher.submit(flowRecord, immediate);
        }
    }

    public final void endFlow(@NonNull Context context, @NonNull AnalyticsFlowKey analyticsFlowKey, boolean immediate) {
        // remove rather than get, so a second endFlow for the same key finds nothing and only logs
        // a warning.
        FlowRecord record = this.flowRecords.remove(analyticsFlowKey);
        if (record == null) {
            Logger.warn("AnalyticsRecorder", "trying to end unexisting record session, key=%1s", analyticsFlowKey.name());
            return;
        }
        Logger.debug("AnalyticsRecorder", "end flow key %s", analyticsFlowKey.name());
        AppContextWrapper.fromContext(context, CytadexApplication.class).networkManager.dispatcher.submit(record, immediate);
    }

    public final void startFlow(@NonNull Context context, @NonNull AnalyticsFlowKey analyticsFlowKey) {
        this.flowRecords.put(analyticsFlowKey, new FlowRecord(context, analyticsFlowKey));
        Logger.debug("AnalyticsRecorder", "open flow key %s", analyticsFlowKey.name());
    }

    public final void submitEvent(@NonNull AnalyticsFlowKey analyticsFlowKey, @NonNull AnalyticsEvent analyticsEvent) {
        FlowRecord flowRecord = this.flowRecords.get(analyticsFlowKey);
        // Events for a key with no open flow are dropped after the warning.
        if (flowRecord == null) {
            Logger.warn("AnalyticsRecorder", "trying to submit into a non-existing flow record, key=%1s", analyticsFlowKey.name());
            return;
        }
        Logger.debug("AnalyticsRecorder", "submit event, %s, for flow key %s", analyticsEvent, analyticsFlowKey.name());
        flowRecord.addEvent(analyticsEvent);
    }
}
