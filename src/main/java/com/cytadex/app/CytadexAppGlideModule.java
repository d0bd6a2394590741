/*
 * Configures Glide at startup: it records the current resource configuration, then sets a log
 * level, default request options and executors, and finally records the configuration again. The
 * source executor is a fixed-size thread pool whose size is computed once and cached in
 * ImageExecutor.bestThreadCount.
 */
package com.cytadex.app;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.resources9.MultiCallback;

import com.bumptech.glide.GlideBuilder;

import app.image.glide.ConfigurationSignature;
import app.image.ConfigurationSnapshot;
import display.DisplayConfiguration;
import executor.ImageExecutor;
import glide.GlideModuleBase;
import request.ImageRequestOptions;
import text.TextConcat;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The {@link CytadexAppGlideModule} class provides configuration for the Glide library app
 * implementation.
 */
public class CytadexAppGlideModule extends GlideModuleBase {

    @Override
    public final void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        final MultiCallback multiCallback = new MultiCallback(4);

        // Initialize the configuration snapshot
        ConfigurationSnapshot.instance.update(context.getResources().getConfiguration());

        // Set log level
        builder.logLevel = 6;
        ImageRequestOptions requestOptions = new ImageRequestOptions().withKey(new ConfigurationSignature());
        builder.defaultRequestOptionsFactory = new com.bumptech.glide.d_2(requestOptions);

        // Customize executors
        builder.h = ImageExecutor.create();

        // Source executor
        ImageExecutor.PriorityThreadFactory factory = new ImageExecutor.PriorityThreadFactory();
        if (ImageExecutor.bestThreadCount == 0) {
            // Computed only while the cached value is 0: 8 available processors give min(4, 8) = 4
            // threads and 2 give 2, and later calls reuse the stored number.
            ImageExecutor.bestThreadCount = Math.min(4, Runtime.getRuntime().availableProcessors());
        }
        int bestThreadCount = ImageExecutor.bestThreadCount;
        String name = "source";
        if (TextUtils.isEmpty(name)) {
            throw new IllegalArgumentException(TextConcat.concat("Name must be non-null and non-empty, but given: ", name));
        }
        // Core and maximum sizes are equal and the PriorityBlockingQueue is unbounded, so the pool
        // stays at bestThreadCount threads. Queued work is taken in priority order, which requires
        // the queued tasks to be comparable.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(bestThreadCount, bestThreadCount,
                0, TimeUnit.MILLISECONDS,
                new PriorityBlockingQueue(), new ImageExecutor.NamedThreadFactory(factory, name, multiCallback, false));

        builder.sourceExecutor = new ImageExecutor(executor);

        DisplayConfiguration.instance.update(context.getResources().getConfiguration());
    }
}
