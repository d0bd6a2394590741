/*
 * Stand-in for Glide (com.github.bumptech.glide), which no registry here serves. Written from the
 * app's calls: only the members the app uses, doing the work they name.
 */
package com.bumptech.glide.load;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;

/** Decodes data of type T into a resource of type Z. */
public interface ResourceDecoder<T, Z> {
    /** Whether this decoder takes the given source with these options. */
    boolean handles(@NonNull T source, @NonNull Options options) throws IOException;

    /** The decoded resource, or null when the source can not be decoded by this decoder. */
    @Nullable
    Resource<Z> decode(@NonNull T source, int width, int height, @NonNull Options options) throws IOException;
}
