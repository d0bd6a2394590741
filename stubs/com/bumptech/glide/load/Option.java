/*
 * Stand-in for Glide (com.github.bumptech.glide), which no registry here serves. Written from the
 * app's calls: only the members the app uses, doing the work they name.
 */
package com.bumptech.glide.load;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.security.MessageDigest;

/** A named option of a load, with a default value and how it enters a cache key. */
public final class Option<T> {
    /** Writes an option value into a digest. */
    public interface CacheKeyUpdater<T> {
        void update(@NonNull byte[] keyBytes, @NonNull T value, @NonNull MessageDigest messageDigest);
    }

    private static final CacheKeyUpdater<Object> EMPTY_UPDATER = (keyBytes, value, messageDigest) -> { };

    private final String key;
    private final T defaultValue;
    private final CacheKeyUpdater<T> cacheKeyUpdater;
    private volatile byte[] keyBytes;

    @SuppressWarnings("unchecked")
    private Option(@NonNull String key, @Nullable T defaultValue, @Nullable CacheKeyUpdater<T> cacheKeyUpdater) {
        if (key.isEmpty()) {
            throw new IllegalArgumentException("Option key must not be empty");
        }
        this.key = key;
        this.defaultValue = defaultValue;
        this.cacheKeyUpdater = cacheKeyUpdater != null ? cacheKeyUpdater : (CacheKeyUpdater<T>) EMPTY_UPDATER;
    }

    /** An option that only changes the in-memory load, not the disk cache key. */
    @NonNull
    public static <T> Option<T> memory(@NonNull String key, @Nullable T defaultValue) {
        return new Option<>(key, defaultValue, null);
    }

    /** An option whose value enters the disk cache key through the updater. */
    @NonNull
    public static <T> Option<T> disk(@NonNull String key, @Nullable T defaultValue, @NonNull CacheKeyUpdater<T> cacheKeyUpdater) {
        return new Option<>(key, defaultValue, cacheKeyUpdater);
    }

    @Nullable
    public T getDefaultValue() {
        return defaultValue;
    }

    public void update(@NonNull T value, @NonNull MessageDigest messageDigest) {
        if (keyBytes == null) {
            keyBytes = key.getBytes(Key.CHARSET);
        }
        cacheKeyUpdater.update(keyBytes, value, messageDigest);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Option && key.equals(((Option<?>) o).key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @NonNull
    @Override
    public String toString() {
        return "Option{key=" + key + "}";
    }
}
