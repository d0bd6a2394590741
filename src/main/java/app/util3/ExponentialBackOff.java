package app.util3;

/**
 * The wait between the attempts of a retried call, doubling with each attempt.
 */
public final class ExponentialBackOff {

    /** The wait after the first attempt, in milliseconds. */
    private static final long BASE_DELAY_MILLIS = 1000;

    private ExponentialBackOff() {
    }

    /**
     * Sleeps on the calling thread after the given attempt (1 for the first): 1 s, then 2 s, 4 s...
     */
    public static void sleepWithBackOff(int attempt) throws InterruptedException {
        Thread.sleep(BASE_DELAY_MILLIS << (attempt - 1));
    }
}
