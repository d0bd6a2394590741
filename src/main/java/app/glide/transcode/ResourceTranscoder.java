/*
 * Declares the single operation that turns a decoded resource of type Z into a resource of type R,
 * given decode options.
 */
package app.glide.transcode;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

public interface ResourceTranscoder<Z, R> {
    Resource<R> transcode(@NonNull Resource<Z> resource, @NonNull Options decodeOptions);
}
