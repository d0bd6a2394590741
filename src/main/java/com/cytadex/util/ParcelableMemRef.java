package com.cytadex.util;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A reference to an object in this process's memory that can go through a parcel (an intent's
 * extras, saved state): the parcel holds only a key, and reading it back in the same process gives
 * the same object while something else still holds it. Read in another process, or after the
 * object is gone, it gives null, so callers keep another way to find the object (e.g. its id).
 */
public final class ParcelableMemRef<T> implements Parcelable {

    private static final AtomicInteger nextKey = new AtomicInteger();
    private static final ConcurrentHashMap<Integer, WeakReference<Object>> refs = new ConcurrentHashMap<>();

    private final int key;
    @Nullable
    private final T value;

    public ParcelableMemRef(@NonNull T value) {
        this.key = nextKey.incrementAndGet();
        this.value = value;
        refs.put(key, new WeakReference<>(value));
    }

    @SuppressWarnings("unchecked")
    private ParcelableMemRef(int key) {
        this.key = key;
        WeakReference<Object> ref = refs.get(key);
        this.value = ref != null ? (T) ref.get() : null;
    }

    /** The object, or null when it could not be found again. */
    @Nullable
    public T get() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeInt(key);
    }

    public static final Creator<ParcelableMemRef<?>> CREATOR = new Creator<ParcelableMemRef<?>>() {
        @Override
        public ParcelableMemRef<?> createFromParcel(Parcel source) {
            return new ParcelableMemRef<>(source.readInt());
        }

        @Override
        public ParcelableMemRef<?>[] newArray(int size) {
            return new ParcelableMemRef<?>[size];
        }
    };
}
