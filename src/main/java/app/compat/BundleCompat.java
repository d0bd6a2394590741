package app.compat;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.util.ArrayList;

public final class BundleCompat {

    /**
     * Reads a {@link Parcelable} from a {@link Bundle}.
     * @param bundle The bundle to read from.
     * @param key The key of the object to read.
     * @param clazz The expected type of the parcelable object.
     * @return The parcelable object, or {@code null}.
     */
    @Nullable
    public static <T> T getParcelableCompat(@NonNull Bundle bundle, @NonNull String key, @NonNull Class<T> clazz) {
        // On API 34 and above the typed overload is used. Below it, the untyped read is filtered
        // through clazz, so a value of another type yields null instead of a ClassCastException.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            return BundleCompatApi33.getParcelable(bundle, key, clazz);
        }

        T result = null;
        Parcelable parcelable = bundle.getParcelable(key);
        if (clazz.isInstance(parcelable)) {
            result = clazz.cast(parcelable);
        }

        return result;
    }

    /**
     * Calls here need API 34. Callers must check the SDK level before reaching them.
     */
    @RequiresApi(34)
    public static final class BundleCompatApi33 {

        @Nullable
        public static <T> T getParcelable(Bundle bundle, String key, Class<T> clazz) {
            return bundle.getParcelable(key, clazz);
        }

        @Nullable
        public static <T> ArrayList<T> getParcelableArrayList(Bundle bundle, String key, Class<? extends T> clazz) {
            return bundle.getParcelableArrayList(key, clazz);
        }
    }
}
