/*
 * An AsyncTask that cancels itself, interrupting its worker, if it has neither finished nor been
 * cancelled 2000 ms after onPreExecute. The timeout runnable is posted on a main-looper Handler
 * and removed again in onCancelled.
 */
package app.async.cancel;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

/**
 * A {@link AsyncTask} which cancel itself after timeout.
 *
 */
public abstract class TimeoutAsyncTask<Params, Progress, Result> extends CancelableAsyncTask<Params, Progress, Result> {

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final long timeoutMs;
    public final Runnable timeoutRunnable = new Runnable() {
        @Override
        public final void run() {
            TimeoutAsyncTask task = TimeoutAsyncTask.this;
            // When the task has already finished, it is left alone; the callback is removed only
            // on cancellation, so after normal completion it can still fire and do nothing.
            if (!task.isCancelled() && task.getStatus() != AsyncTask.Status.FINISHED) {
                task.cancel(true);
            }
        }
    };

    public TimeoutAsyncTask() {
        timeoutMs = 2000L;
    }

    @Override
    public final void onCancelled() {
        mainHandler.removeCallbacks(timeoutRunnable);
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();

        // A negative timeout would skip scheduling, but the constructor always sets 2000 ms.
        if (!isCancelled() && timeoutMs > -1L) {
            mainHandler.postDelayed(timeoutRunnable, timeoutMs);
        }
    }
}
