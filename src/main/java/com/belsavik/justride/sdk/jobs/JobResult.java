package com.belsavik.justride.sdk.jobs;

import androidx.annotation.Nullable;

import com.belsavik.justride.sdk.error.Error;

/**
 * What a job gives back: its value, or the error that stopped it. A result with an error has
 * failed, whatever its value.
 */
public class JobResult<T> {

    @Nullable
    private final T success;

    @Nullable
    private final Error failure;

    public JobResult(@Nullable T success, @Nullable Error failure) {
        this.success = success;
        this.failure = failure;
    }

    public boolean hasFailed() {
        return failure != null;
    }

    @Nullable
    public T getSuccess() {
        return success;
    }

    @Nullable
    public Error getFailure() {
        return failure;
    }
}
