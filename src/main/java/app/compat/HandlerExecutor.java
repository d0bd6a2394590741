/*
 * Adapts an Android Handler to the Executor interface, so work handed to execute runs on that
 * Handler's looper thread. The mode field picks how a failed post is treated: modes 0 and 1 reject
 * a null runnable and throw RejectedExecutionException when post returns false.
 */
package app.compat;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class HandlerExecutor implements Executor {
    public final int mode;
    @NonNull
    public final Handler handler;

    public HandlerExecutor(@NonNull Handler handler, int mode) {
        this.mode = mode;
        this.handler = handler;
    }

    /**
     * With no arguments, the executor uses the main looper and mode 2.
     */
    public HandlerExecutor() {
        this.mode = 2;
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public final void execute(@NonNull Runnable runnable) {
        switch (mode) {
            case 0 -> {
                Objects.requireNonNull(runnable);
                if (!handler.post(runnable)) {
                    throw new RejectedExecutionException(handler + " is shutting down");
                }
            }
            case 1 -> {
                Objects.requireNonNull(runnable);
                if (!handler.post(runnable)) {
                    throw new RejectedExecutionException(handler + " is shutting down");
                }
            }
            // Mode 2 and any other mode post without checking the result of post.
            default -> {
                handler.post(runnable);
            }
        }
    }
}
