package app.glide.transcode;

import androidx.annotation.NonNull;

import ea.e_2;

import ga.l_2;

/**
 * Converts a resource of type Z to R; implementations here may return null.
 */
public interface ResourceTranscoder<Z, R> {
    l_2<R> transcode(@NonNull l_2<Z> resource, @NonNull e_2 decodeOptions);
}
