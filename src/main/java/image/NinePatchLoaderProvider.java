package image;

import androidx.annotation.NonNull;

/**
 * Gives the nine-patch loader that the nine-patch decoders share.
 */
public interface NinePatchLoaderProvider {
    @NonNull
    Object get();
}
