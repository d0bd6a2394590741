package threads;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.util3.NamedThreadFactory;

/** The app's background thread pools. */
public final class ThreadPools {

    /** A pool of the given number of threads, named after name. */
    public static ExecutorService newWorkThreadPool(int threads, String name) {
        return Executors.newFixedThreadPool(threads, new NamedThreadFactory(name));
    }
}
