package app.async.cancel;

import java.util.Arrays;
import java.util.HashSet;

/**
 * A group of cancelables. Aggregates several cancelables into one so that they may be
 * treated uniformly.
 *
 */
public final class CancelableGroup implements Cancelable {
    /**
     * A HashSet, so the same cancelable passed twice is canceled only once.
     */
    public final HashSet<Cancelable> cancelables;

    public CancelableGroup(final Cancelable... cancelables) {
        this.cancelables = new HashSet<>();
        this.cancelables.addAll(Arrays.asList(cancelables));
    }

    @Override
    public final boolean cancel(final boolean mayInterruptIfRunning) {
        // Non-short-circuit AND, so every member is canceled even after one returns false. An
        // empty group returns true.
        boolean success = true;
        for (final Cancelable c : cancelables) {
            //noinspection NonShortCircuitBooleanExpression
            success &= c.cancel(mayInterruptIfRunning);
        }

        // Members are released after one pass, so a second cancel finds nothing and returns true.
        cancelables.clear();
        return success;
    }
}
