/*
 * Stand-in for Glide (com.github.bumptech.glide), which no registry here serves. Written from the
 * app's calls: only the members the app uses, doing the work they name.
 */
package com.bumptech.glide;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.SingleRequest;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.Target;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * One request being put together: the model, the options, the size, then where the result goes.
 * Each setter returns this builder.
 */
public final class RequestBuilder<TranscodeType> {
    private final Glide glide;
    private final RequestManager requestManager;
    private final Class<TranscodeType> transcodeClass;
    private final Options options = new Options();
    private Object model;
    private boolean modelSet;
    private int overrideWidth;
    private int overrideHeight;

    RequestBuilder(@NonNull Glide glide, @NonNull RequestManager requestManager, @NonNull Class<TranscodeType> transcodeClass) {
        this.glide = glide;
        this.requestManager = requestManager;
        this.transcodeClass = transcodeClass;
    }

    @NonNull
    public RequestBuilder<TranscodeType> load(@Nullable Object model) {
        this.model = model;
        this.modelSet = true;
        return this;
    }

    @NonNull
    public <Y> RequestBuilder<TranscodeType> set(@NonNull Option<Y> option, @NonNull Y value) {
        options.set(option, value);
        return this;
    }

    /** Loads at this size instead of the target's; Target.SIZE_ORIGINAL keeps a side as it is. */
    @NonNull
    public RequestBuilder<TranscodeType> override(int width, int height) {
        this.overrideWidth = width;
        this.overrideHeight = height;
        return this;
    }

    /** Loads into the view, replacing the view's running request. */
    @NonNull
    public Target<TranscodeType> into(@NonNull ImageView view) {
        ImageViewTarget<TranscodeType> target = new ImageViewTarget<>(view);
        start(target, view);
        return target;
    }

    /** Loads into the target, replacing the target's running request. */
    @NonNull
    public <Y extends Target<TranscodeType>> Y into(@NonNull Y target) {
        start(target, null);
        return target;
    }

    /** Loads at the original size; get() waits for the result. */
    @NonNull
    public FutureTarget<TranscodeType> submit() {
        return submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
    }

    /** Loads at that size; get() waits for the result. Don't wait on the main thread. */
    @NonNull
    public FutureTarget<TranscodeType> submit(int width, int height) {
        ResultFuture<TranscodeType> future = new ResultFuture<>();
        glide.runOnSource(() -> {
            try {
                future.result.complete(load(width, height));
            } catch (Exception e) {
                future.result.completeExceptionally(e);
            }
        });
        return future;
    }

    private void start(Target<TranscodeType> target, @Nullable ImageView view) {
        SingleRequest<TranscodeType> request = new SingleRequest<>(target, this::load, overrideWidth, overrideHeight, glide::runOnSource, glide::runOnMain);
        requestManager.track(view, target, request);
        request.begin();
    }

    @NonNull
    private TranscodeType load(int width, int height) throws GlideException {
        if (!modelSet || model == null) {
            throw new GlideException("Received null model");
        }
        return transcodeClass.cast(Engine.load(glide, model, transcodeClass, width, height, options));
    }

    private static final class ResultFuture<R> implements FutureTarget<R> {
        final CompletableFuture<R> result = new CompletableFuture<>();

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            return result.cancel(mayInterruptIfRunning);
        }

        @Override
        public boolean isCancelled() {
            return result.isCancelled();
        }

        @Override
        public boolean isDone() {
            return result.isDone();
        }

        @Override
        public R get() throws ExecutionException, InterruptedException {
            return result.get();
        }

        @Override
        public R get(long timeout, @NonNull TimeUnit unit) throws ExecutionException, InterruptedException, TimeoutException {
            return result.get(timeout, unit);
        }
    }
}
