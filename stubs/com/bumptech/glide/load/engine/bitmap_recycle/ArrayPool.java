/*
 * Stand-in for Glide (com.github.bumptech.glide), which no registry here serves. Written from the
 * app's calls: only the members the app uses, doing the work they name.
 */
package com.bumptech.glide.load.engine.bitmap_recycle;

import androidx.annotation.NonNull;

import java.util.ArrayDeque;

/** Byte buffers for decoding, kept for reuse. */
public final class ArrayPool {
    /** The buffer size a decode asks for by default. */
    public static final int STANDARD_BUFFER_SIZE_BYTES = 64 * 1024;
    private static final int MAX_KEPT = 4;

    private final ArrayDeque<byte[]> buffers = new ArrayDeque<>();

    /** A buffer of at least size bytes. */
    @NonNull
    public synchronized byte[] get(int size) {
        for (byte[] buffer : buffers) {
            if (buffer.length >= size) {
                buffers.remove(buffer);
                return buffer;
            }
        }
        return new byte[size];
    }

    public synchronized void put(@NonNull byte[] buffer) {
        if (buffers.size() < MAX_KEPT) {
            buffers.add(buffer);
        }
    }

    public synchronized void clearMemory() {
        buffers.clear();
    }
}
