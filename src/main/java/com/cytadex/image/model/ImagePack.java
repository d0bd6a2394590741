/*
 * Pairs the left-to-right and right-to-left forms of one image and stores them through a versioned
 * coder; get picks the form for the layout direction.
 */
package com.cytadex.image.model;

import androidx.annotation.NonNull;

import com.cytadex.core.model.image.Image;
import com.cytadex.core.model.image.ImageTypeRegistry;

import java.io.IOException;

import serialization.BinaryWriter;
import serialization.ObjectSerializer;
import serialization.ParcelReader;

/**
 * One image in two forms, for left-to-right and right-to-left layouts.
 */
public final class ImagePack {

    /**
     * Writes body version 0, the only version isVersionSupported accepts when reading.
     */
    public static final ObjectSerializer<ImagePack> CODER = new ObjectSerializer<ImagePack>(0, ImagePack.class) {
        @Override
        public boolean isVersionSupported(int version) {
            return version == 0;
        }

        @Override
        public ImagePack read(ParcelReader source, int version) throws IOException {
            // Reads ltr then rtl, the order writeBody writes them; each may be null and is decoded
            // through the image type registry.
            return new ImagePack((Image) source.readNullableObject(ImageTypeRegistry.registry),
                    (Image) source.readNullableObject(ImageTypeRegistry.registry));
        }

        @Override
        public void writeBody(ImagePack obj, BinaryWriter target) throws IOException {
            target.writeNullableObject(obj.ltrImage, ImageTypeRegistry.registry);
            target.writeNullableObject(obj.rtlImage, ImageTypeRegistry.registry);
        }
    };

    public final Image ltrImage;
    public final Image rtlImage;

    /**
     * Either form may be null; nothing here checks it.
     */
    public ImagePack(Image ltrImage, Image rtlImage) {
        this.ltrImage = ltrImage;
        this.rtlImage = rtlImage;
    }

    /** The form for the given layout direction. */
    public Image get(boolean rtl) {
        // get(true) returns rtlImage and get(false) ltrImage, even when the chosen form is null.
        return rtl ? rtlImage : ltrImage;
    }

    @NonNull
    @Override
    public String toString() {
        return "ImagePack{" + ltrImage + ", " + rtlImage + "}";
    }
}
