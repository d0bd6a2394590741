package com.cytadex;

import android.os.Handler;
import android.os.Looper;

import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.util3.NamedThreadFactory;

/** The app's shared executors. */
public final class CytadexExecutors {

    /** CPU-bound work: one thread per processor. */
    public static final ExecutorService COMPUTATION =
            Executors.newFixedThreadPool(Math.max(2, Runtime.getRuntime().availableProcessors()), new NamedThreadFactory("computation"));

    /** Blocking I/O (disk, network): threads are added as needed. */
    public static final ExecutorService IO = Executors.newCachedThreadPool(new NamedThreadFactory("io"));

    /** The same I/O threads, handing out ListenableFutures. */
    public static final ListeningExecutorService IO_LISTENABLE = MoreExecutors.listeningDecorator(IO);

    /** One thread: tasks run one after another, in submission order. */
    public static final ExecutorService SINGLE = Executors.newSingleThreadExecutor(new NamedThreadFactory("single"));

    /** Posts to the main thread's looper. */
    public static final Executor MAIN_THREAD = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    };

    private CytadexExecutors() {
    }
}
