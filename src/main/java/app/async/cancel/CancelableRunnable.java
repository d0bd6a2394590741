package app.async.cancel;

import app.request.CytadexAppContext;
import app.request.NotifyRunnable;

/**
 * A Runnable that is also a Cancelable. This class encapsulates the logic for ensuring
 * that a Runnable is not run after it has been canceled.
 *
 */
public abstract class CancelableRunnable implements Runnable, Cancelable {
    public boolean cancelled;
    public boolean finished;
    public Thread runnerThread;

    @Override
    public synchronized final boolean cancel(final boolean mayInterruptIfRunning) {
        // Returns false if already canceled or finished. A running task is only interrupted when
        // mayInterruptIfRunning is set and a runner thread is recorded.
        if (cancelled || finished) {
            return false;
        }

        cancelled = true;
        if (mayInterruptIfRunning && runnerThread != null) {
            runnerThread.interrupt();
        }

        return true;
    }

    @Override
    public final void run() {
        // Save the thread so we can interrupt it in case of cancellation.
        synchronized (this) {
            if (finished) {
                // Runs at most once. A canceled runnable returns quietly, while a second run after
                // finishing throws.
                throw new IllegalStateException("CancelableRunnable may not be run more than once");
            } else if (cancelled) {
                return;
            } else {
                runnerThread = Thread.currentThread();
            }
        }

        // Run the runnable.
        try {
            NotifyRunnable runnable = (NotifyRunnable) this;
            CytadexAppContext context = runnable.context;
            if (context.hasData()) {
                for (CytadexAppContext.Listener listener : runnable.listeners) {
                    runnable.notifier.notifyListener(listener, (CytadexAppContext.Data) context.data);
                }
            }
        }

        // We are done with the Runnable.
        finally {
            // Clears the thread under the lock so a late cancel cannot interrupt a thread that has
            // moved on, and so later cancels return false.
            synchronized (this) {
                runnerThread = null;
                finished = true;
            }
        }
    }
}
