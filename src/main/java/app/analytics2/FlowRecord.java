package app.analytics2;

import android.content.Context;

import androidx.annotation.NonNull;

import com.cytadex.analytics.AnalyticsFlowKey;

import java.util.ArrayList;
import java.util.List;

/**
 * The events recorded in one analytics flow, from its start until it is submitted. Guarded by the
 * record itself.
 */
public final class FlowRecord {

    @NonNull
    public final AnalyticsFlowKey flowKey;

    public final long startTime;

    @NonNull
    public final List<AnalyticsEvent> events = new ArrayList<>();

    public FlowRecord(@NonNull Context context, @NonNull AnalyticsFlowKey flowKey) {
        this.flowKey = flowKey;
        this.startTime = System.currentTimeMillis();
    }

    public synchronized void addEvent(@NonNull AnalyticsEvent event) {
        events.add(event);
    }
}
