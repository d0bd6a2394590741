/*
 * Reads a Serializable from a Parcel, limited to the AdSource class and resolved with the given
 * class loader.
 */
package app.compat;

import android.os.Parcel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.lib.ads.AdSource;

import java.io.Serializable;

public final class ParcelUtils {

    @Nullable
    public static Serializable readAdSourceSerializable(@NonNull Parcel parcel, @Nullable ClassLoader loader) {
        return parcel.readSerializable(loader, AdSource.class);
    }
}
