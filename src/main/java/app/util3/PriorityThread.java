package app.util3;

import android.os.Process;

/**
 * A thread that applies the given Android thread priority when it starts running.
 */
public final class PriorityThread extends Thread {

    public final int priority;

    public PriorityThread(Runnable target, int threadPriority) {
        super(target);
        priority = threadPriority;
    }

    @Override
    public final void run() {
        // setThreadPriority affects the calling thread, so it must run here on the new thread
        // rather than in the constructor.
        Process.setThreadPriority(priority);
        super.run();
    }

    public PriorityThread(Runnable target, String name, int threadPriority) {
        super(target, name);
        priority = threadPriority;
    }
}
