/*
 * Stand-in for Glide (com.github.bumptech.glide), which no registry here serves. Written from the
 * app's calls: only the members the app uses, doing the work they name.
 */
package com.bumptech.glide.load.resource.bytes;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

/** Encoded bytes as a resource; nothing to give back. */
public final class BytesResource implements Resource<byte[]> {
    private final byte[] bytes;

    public BytesResource(@NonNull byte[] bytes) {
        this.bytes = bytes;
    }

    @NonNull
    @Override
    public Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @NonNull
    @Override
    public byte[] get() {
        return bytes;
    }

    @Override
    public int getSize() {
        return bytes.length;
    }

    @Override
    public void recycle() {
    }
}
