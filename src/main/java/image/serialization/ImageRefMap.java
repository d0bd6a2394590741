/*
 * Wraps a SparseArray of ImageRef values and pairs it with a serializer that accepts only version
 * 0, writing the array through writeSparseArray with elementCodec and rebuilding it through
 * readSparseArray with arrayCodec.
 */
package image.serialization;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.cytadex.image.model.ImageRef;

import java.io.IOException;

import serializer.BinaryWriter;
import serializer.CoderRegistry;
import serializer.ObjectSerializer;
import serializer.ParcelReader;

import app.util3.Preconditions2;

/**
 * A serializable collection of {@link ImageRef}s.
 */
public final class ImageRefMap {

    public final SparseArray<ImageRef> imageRefs;

    public ImageRefMap(@NonNull SparseArray<ImageRef> imageRefs, boolean clone) {
        Preconditions2.checkNotNullWithMessage(imageRefs, "imageRefs");
        // With clone true the wrapper holds its own shallow copy, so later changes to the caller's
        // array do not show here; with false it shares the caller's array.
        this.imageRefs = clone ? imageRefs.clone() : imageRefs;
    }

    public ImageRefMap() {
        throw null;
    }

    public static final class ImageRefMapSerializer extends ObjectSerializer {

        public final CoderRegistry arrayCodec;
        public final CoderRegistry elementCodec;

        public ImageRefMapSerializer(@NonNull CoderRegistry arrayCodec, @NonNull CoderRegistry elementCodec) {
            super(0, ImageRefMap.class);
            this.arrayCodec = arrayCodec;
            this.elementCodec = elementCodec;
        }

        @Override
        public final boolean isVersionSupported(int version) {
            // Only version 0 is readable; any other version is rejected.
            return version == 0;
        }

        @NonNull
        @Override
        public final Object read(ParcelReader reader, int version) throws IOException {
            SparseArray<ImageRef> imageRefs = reader.readSparseArray(arrayCodec);
            // The freshly read array is referenced nowhere else, so it is wrapped without a copy.
            return new ImageRefMap(imageRefs, false);
        }

        @Override
        public final void write(@NonNull Object object, BinaryWriter writer) throws IOException {
            ImageRefMap imageRefs = (ImageRefMap) object;
            writer.writeSparseArray(imageRefs.imageRefs, elementCodec);
        }
    }
}
