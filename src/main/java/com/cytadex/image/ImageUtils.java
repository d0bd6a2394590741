package com.cytadex.image;

import androidx.annotation.Nullable;

import com.cytadex.core.model.image.Image;
import com.cytadex.core.model.image.ImageMappersKt;
import com.telmezo.cytadex.protocol.common.MVImageReferenceWithParams;

import java.util.Arrays;

/**
 * Static entry points for code that turns server image references into app images. The rules
 * themselves (id 0 is no image, negative ids are images built into the app, positive ids are
 * fetched from the server) live in ImageMappers.kt.
 */
public final class ImageUtils {

    private ImageUtils() {
    }

    /** The image a protocol reference names, with its parameters as tags; null for none. */
    @Nullable
    public static Image toImage(@Nullable MVImageReferenceWithParams reference) {
        return ImageMappersKt.toPersistentImage(reference);
    }

    /**
     * The protocol reference of an image read from one (toImage): its id and its tags as
     * parameters; null for no image.
     */
    @Nullable
    public static MVImageReferenceWithParams encodeImage(@Nullable Image image) {
        if (image == null) {
            return null;
        }
        MVImageReferenceWithParams reference = new MVImageReferenceWithParams(Integer.parseInt(String.valueOf(image.getId())));
        if (image.getParams() != null) {
            reference.setParameters(Arrays.asList(image.getParams()));
        }
        return reference;
    }

    /** The image with this id, read by the same rule as a protocol reference; null for id 0. */
    @Nullable
    public static Image fromResourceId(int imageId) {
        return ImageMappersKt.toPersistentImageById(imageId);
    }
}
