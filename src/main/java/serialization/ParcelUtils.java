package serialization;

import android.os.Parcel;

import androidx.annotation.NonNull;

/**
 * Reads back from a {@link Parcel} an object that {@link ParcelWriter} wrote.
 */
public final class ParcelUtils {

    private ParcelUtils() {
    }

    public static <T> T readFromParcel(@NonNull Parcel parcel, @NonNull ValueSerializer<T> serializer) {
        return BinarySerializer.fromBytes(parcel.createByteArray(), serializer);
    }
}
