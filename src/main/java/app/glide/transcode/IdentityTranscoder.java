/*
 * Passes a resource through unchanged, for cases where the decoded type already matches the wanted
 * one. One shared instance serves every type argument because the class holds no state.
 */
package app.glide.transcode;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

public final class IdentityTranscoder<Z> implements ResourceTranscoder<Z, Z> {
    public static final IdentityTranscoder<?> INSTANCE = new IdentityTranscoder<>();

    @Override // app.glide.transcode.ResourceTranscoder
    public final Resource<Z> transcode(@NonNull Resource<Z> resource, @NonNull Options decodeOptions) {
        return resource;
    }
}
