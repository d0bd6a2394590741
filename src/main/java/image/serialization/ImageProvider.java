package image.serialization;

import androidx.annotation.NonNull;

import com.cytadex.image.model.Image;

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
