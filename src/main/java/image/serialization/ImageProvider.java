package image.serialization;

import androidx.annotation.NonNull;

import com.cytadex.core.model.image.Image;

/**
 * An interface for objects that contain an image.
 */
public interface ImageProvider {

    /**
     * Implementations must never return null.
     */
    @NonNull
    Image getImage();
}
