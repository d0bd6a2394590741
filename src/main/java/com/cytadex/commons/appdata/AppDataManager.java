package com.cytadex.commons.appdata;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.CytadexApplication;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.collect.HashMultimap;
import com.google.common.collect.SetMultimap;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads the app's data parts (configuration, metro context, user context ...) by part id, each with
 * the loader registered for it, and keeps the loaded values until a part is invalidated. Results
 * reach listeners on the main thread.
 */
public final class AppDataManager {

    /** Tells one manager from another, e.g. after the app restarted into a new metro. */
    @NonNull
    public final String id = UUID.randomUUID().toString();

    @NonNull
    public final CytadexApplication<?, ?, ?> app;

    /** The loader of each part, by part id. */
    @NonNull
    public final Map<String, AppDataPartLoader<?>> parts = new HashMap<>();

    /** Listeners waiting for a part, by part id; guarded by this manager. */
    @NonNull
    public final SetMultimap<String, PartLoadListener> partListeners = HashMultimap.create();

    private final Map<String, Object> loadedParts = new HashMap<>();

    private final Set<String> loadingParts = new HashSet<>();

    private final ExecutorService executor = Executors.newCachedThreadPool();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public AppDataManager(@NonNull CytadexApplication<?, ?, ?> app) {
        this.app = app;
    }

    /** The part's value when it is loaded, else null. */
    @Nullable
    public synchronized Object getPart(@NonNull String partId) {
        return loadedParts.get(partId);
    }

    /** Drops the part's value, so the next load runs its loader again. */
    public synchronized void invalidatePart(@NonNull String partId) {
        loadedParts.remove(partId);
    }

    /**
     * Loads the part, or takes its loaded value, and tells the listener on the main thread. A
     * listener registered again for the same part is told once.
     */
    public synchronized void loadPart(@NonNull String partId, @NonNull PartLoadListener listener) {
        Object loaded = loadedParts.get(partId);
        if (loaded != null) {
            partListeners.put(partId, listener);
            mainHandler.post(new PartLoadTask(this, partId, listener, new LoadResult(loaded, null)));
            return;
        }
        partListeners.put(partId, listener);
        if (loadingParts.add(partId)) {
            executor.execute(() -> onLoaded(partId, load(partId)));
        }
    }

    /** Like {@link #loadPart(String, PartLoadListener)}, as a task. */
    @NonNull
    public <T> Task<T> loadTask(@NonNull String partId) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        loadPart(partId, new PartLoadListener() {
            @Override
            public void onFailure(Object error, String part) {
                source.setException(error instanceof Exception ? (Exception) error
                        : new AppDataPartLoadFailedException(error, "Failed to load app data part " + part, null));
            }

            @Override
            @SuppressWarnings("unchecked")
            public void onSuccess(Object value, String part) {
                source.setResult((T) value);
            }
        });
        return source.getTask();
    }

    @NonNull
    private LoadResult load(@NonNull String partId) {
        AppDataPartLoader<?> loader;
        synchronized (this) {
            loader = parts.get(partId);
        }
        if (loader == null) {
            return new LoadResult(null, new AppDataPartLoadFailedException(partId, "No loader for app data part " + partId, null));
        }
        try {
            Object value = loader.loadPart(app, this, partId);
            return value != null ? new LoadResult(value, null)
                    : new LoadResult(null, new AppDataPartLoadFailedException(partId, "App data part " + partId + " loaded nothing", null));
        } catch (AppDataPartLoadFailedException | RuntimeException e) {
            return new LoadResult(null, e);
        }
    }

    private synchronized void onLoaded(@NonNull String partId, @NonNull LoadResult result) {
        loadingParts.remove(partId);
        if (result.value != null) {
            loadedParts.put(partId, result.value);
            app.sendBroadcast(new Intent(CytadexApplication.ACTION_APP_DATA_LOADED).setPackage(app.getPackageName()).putExtra("part", partId));
        }
        for (PartLoadListener listener : partListeners.get(partId)) {
            mainHandler.post(new PartLoadTask(this, partId, listener, result));
        }
    }

    /** A loaded value, or the error that stopped the load. */
    public static final class LoadResult {
        @Nullable
        public final Object value;

        @Nullable
        public final Object error;

        public LoadResult(@Nullable Object value, @Nullable Object error) {
            this.value = value;
            this.error = error;
        }
    }

    /** A failure the screen that asked for the part need not report. */
    public static final class SilentFailure {
    }
}
