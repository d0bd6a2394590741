package app.util4;

import android.os.Handler;

import androidx.annotation.NonNull;

/**
 * Runs {@link #startUpdates()} again and again while started: at {@link #start()}, then each time a
 * subclass schedules the next update, one request interval later or at a time the server named.
 */
public abstract class AbstractRequest {

    @NonNull
    private final Handler handler;

    private final long requestIntervalMillis;

    private boolean started;

    private final Runnable update = this::startUpdates;

    public AbstractRequest(@NonNull Handler handler, long requestIntervalMillis) {
        this.handler = handler;
        this.requestIntervalMillis = requestIntervalMillis;
    }

    /** Sends the update's requests; each ends by scheduling the next update. */
    public abstract void startUpdates();

    /** Cancels the update's requests in flight. */
    public abstract void stopUpdates();

    /** Starts updating now; a second start before stop does nothing. */
    public final void start() {
        if (!started) {
            started = true;
            startUpdates();
        }
    }

    /** Stops updating: drops the scheduled update and cancels the one in flight. */
    public final void stop() {
        if (started) {
            started = false;
            handler.removeCallbacks(update);
            stopUpdates();
        }
    }

    /** The next update, one request interval from now. */
    public final void scheduleNextUpdate() {
        scheduleNextUpdateAt(-1L);
    }

    /**
     * The next update at the given time (epoch milliseconds), but no later than one request interval
     * from now; a negative time means one interval from now. Nothing is scheduled once stopped.
     */
    public final void scheduleNextUpdateAt(long timeMillis) {
        handler.removeCallbacks(update);
        if (!started) {
            return;
        }
        long delay = timeMillis < 0 ? requestIntervalMillis
                : Math.max(0L, Math.min(requestIntervalMillis, timeMillis - System.currentTimeMillis()));
        handler.postDelayed(update, delay);
    }
}
