/*
 * Holds the result of a load as either data or an exception, chosen by which constructor is
 * called.
 */
package app.util3;

import androidx.annotation.Nullable;

/** The outcome of a load: the loaded data, or the exception that stopped it. */
public final class LoadResult<T> {
    @Nullable
    public final T data;
    @Nullable
    public final Exception error;
    /**
     * Records which constructor ran, since data may be null on success and error may be null on
     * failure, so neither field alone tells them apart.
     */
    public final boolean success;

    public LoadResult(@Nullable T data) {
        this.data = data;
        this.error = null;
        this.success = true;
    }

    public LoadResult(@Nullable Exception error) {
        this.data = null;
        this.error = error;
        this.success = false;
    }

    @Nullable
    public T getValue() {
        return data;
    }

    @Nullable
    public Exception getException() {
        return error;
    }

    public boolean isSuccess() {
        return success;
    }
}
