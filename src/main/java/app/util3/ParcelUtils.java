/*
 * Reads and writes lists of Parcelables, using the typed list calls from Q and the generic list
 * calls below it.
 */
package app.util3;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public final class ParcelUtils {
    @NonNull
    public static <P extends Parcelable> ArrayList<P> readParcelableList(@NonNull Parcel parcel, @NonNull Class<P> cls) {
        final ArrayList<P> list = new ArrayList<>();
        // Both methods make the same SDK check, so a list is read by the counterpart of the call
        // that wrote it; the loader of cls instantiates the items.
        if (CompatUtils.isSdkAtLeast(Build.VERSION_CODES.Q)) {
            parcel.readParcelableList(list, cls.getClassLoader());
        } else {
            parcel.readList(list, cls.getClassLoader());
        }

        return list;
    }

    public static <P extends Parcelable> void writeParcelableList(@NonNull List<? extends P> objectList, @NonNull Parcel parcel, int flags) {
        if (CompatUtils.isSdkAtLeast(Build.VERSION_CODES.Q)) {
            parcel.writeParcelableList(objectList, flags);
        } else {
            parcel.writeList(objectList);
        }
    }
}
