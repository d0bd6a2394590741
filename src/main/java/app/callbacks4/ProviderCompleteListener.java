/*
 * Logs, when a provider's search task completes, whether it succeeded and how long it took. The
 * time is the elapsedRealtime difference from startTime, so the caller must take startTime from
 * SystemClock.elapsedRealtime for the figure to be milliseconds.
 */
package app.callbacks4;

import android.os.SystemClock;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.cytadex.search.SearchDelegate;
import com.cytadex.search.SearchProvider;

import logging.Logger;

import java.util.concurrent.ScheduledExecutorService;

public final class ProviderCompleteListener implements OnCompleteListener {
    public final SearchProvider provider;
    public final long startTime;

    public ProviderCompleteListener(SearchProvider searchProvider, long startTime) {
        this.provider = searchProvider;
        this.startTime = startTime;
    }

    @Override
    public final void onComplete(Task task) {
        ScheduledExecutorService scheduledExecutorService = SearchDelegate.EXECUTOR;
        Logger.log("SearchLocationViewModel", "Provider[%s]: isSuccess=%s, time=%sms", this.provider.name, Boolean.valueOf(task.isSuccessful()), Long.valueOf(SystemClock.elapsedRealtime() - this.startTime));
    }
}
