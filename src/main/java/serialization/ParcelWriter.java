package serialization;

import android.os.Parcel;

import androidx.annotation.NonNull;

/**
 * Writes an object into a {@link Parcel} as the bytes its serializer makes; {@link ParcelUtils}
 * reads it back.
 */
public final class ParcelWriter {

    private ParcelWriter() {
    }

    public static <T> void writeToParcel(@NonNull Parcel parcel, @NonNull T obj, @NonNull ValueSerializer<? super T> serializer) {
        parcel.writeByteArray(BinarySerializer.toBytes(obj, serializer));
    }
}
