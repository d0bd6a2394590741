/*
 * Runs submitted tasks one at a time, in submission order, on an underlying executor. execute()
 * queues each task in a wrapper. It starts the queue only when no wrapper is current. Each
 * wrapper, once its task ends, pulls the next one. Field c marks the running wrapper, and the lock
 * object d guards both c and the queue.
 */
package androidx.work.impl.utils;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

import taskexecutor.TaskExecutor;

public final class q_2 implements TaskExecutor {
    public final Executor b;
    public final Object d;
    public Runnable c;
    public final ArrayDeque<a_2> a;

    public static final class a_2 implements Runnable {
        public final q_2 a;
        public final Runnable b;

        public a_2(q_2 serialExecutor, Runnable runnable) {
            this.a = serialExecutor;
            this.b = runnable;
        }

        @Override // java.lang.Runnable
        public final void run() {
            try {
                this.b.run();
            } finally {
                synchronized (this.a.d) {
                    // The finally block advances the queue even when the task throws, so one
                    // failing task cannot stall those behind it.
                    this.a.a();
                }
            }
        }
    }

    public q_2(Executor executor) {
        this.b = executor;
        this.a = new ArrayDeque<>();
        this.d = new Object();
    }

    /**
     * Must be called with d held. Polling an empty queue sets c to null, so the next execute()
     * starts immediately.
     */
    public final void a() {
        Runnable poll = this.a.poll();
        this.c = poll;
        if (poll != null) {
            this.b.execute(poll);
        }
    }

    @Override // taskexecutor.TaskExecutor
    public final void execute(Runnable runnable) {
        synchronized (this.d) {
            this.a.add(new a_2(this, runnable));
            // For example, when A and B are submitted together, A goes to the executor and B waits
            // until A's wrapper finishes and calls a().
            if (this.c == null) {
                a();
            }
        }
    }
}
