package app.glide.transcode;

import androidx.annotation.NonNull;

import ea.e_2;

import ga.l_2;

public final class IdentityTranscoder<Z> implements ResourceTranscoder<Z, Z> {
    /**
     * Shared instance: transcode hands back the same resource object, so one instance serves every
     * Z.
     */
    public static final IdentityTranscoder<?> INSTANCE = new IdentityTranscoder<>();

    @Override // app.glide.transcode.ResourceTranscoder
    public final l_2<Z> transcode(@NonNull l_2<Z> resource, @NonNull e_2 decodeOptions) {
        return resource;
    }
}
