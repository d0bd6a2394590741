/*
 * Stand-in for Glide (com.github.bumptech.glide), which no registry here serves. Written from the
 * app's calls: only the members the app uses, doing the work they name.
 */
package com.bumptech.glide.request;

import androidx.annotation.NonNull;

import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;

import java.util.concurrent.Executor;

/**
 * One load into one target: the target is told the load started, gives its size, the load runs
 * on the background executor and its result or failure reaches the target on the main executor,
 * unless the request was cleared meanwhile.
 */
public final class SingleRequest<R> implements Request, SizeReadyCallback {
    /** The load itself, run on the background thread at the size the target gave. */
    public interface Job<R> {
        @NonNull
        R load(int width, int height) throws Exception;
    }

    private final Target<R> target;
    private final Job<R> job;
    private final int overrideWidth;
    private final int overrideHeight;
    private final Executor background;
    private final Executor main;
    private volatile boolean cleared;
    private volatile boolean complete;

    public SingleRequest(@NonNull Target<R> target, @NonNull Job<R> job, int overrideWidth, int overrideHeight, @NonNull Executor background, @NonNull Executor main) {
        this.target = target;
        this.job = job;
        this.overrideWidth = overrideWidth;
        this.overrideHeight = overrideHeight;
        this.background = background;
        this.main = main;
    }

    /** Starts the load: asks the target for its size unless the request gave one. */
    public void begin() {
        target.setRequest(this);
        target.onLoadStarted(null);
        if (overrideWidth != 0 && overrideHeight != 0) {
            onSizeReady(overrideWidth, overrideHeight);
        } else {
            target.getSize(this);
        }
    }

    @Override
    public void onSizeReady(int width, int height) {
        if (cleared) {
            return;
        }
        background.execute(() -> {
            R result;
            try {
                result = job.load(width, height);
            } catch (Exception e) {
                android.util.Log.w("Glide", "Load failed", e);
                main.execute(() -> {
                    if (!cleared) {
                        complete = true;
                        target.onLoadFailed(null);
                    }
                });
                return;
            }
            main.execute(() -> {
                if (!cleared) {
                    complete = true;
                    target.onResourceReady(result, null);
                }
            });
        });
    }

    @Override
    public void clear() {
        if (cleared) {
            return;
        }
        cleared = true;
        target.removeCallback(this);
        target.onLoadCleared(null);
    }

    @Override
    public boolean isComplete() {
        return complete;
    }

    @Override
    public boolean isCleared() {
        return cleared;
    }
}
