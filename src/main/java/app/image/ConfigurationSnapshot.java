/*
 * Keeps the latest display-related configuration as a byte array in one shared instance and
 * replaces the array on each update.
 */
package app.image;

import android.content.res.Configuration;
import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;

import com.cytadex.core.common.util.AndroidVersions;

import java.nio.ByteBuffer;

public final class ConfigurationSnapshot {
    public static final ConfigurationSnapshot instance;
    /**
     * Volatile so that other threads see a newly assigned array; the array is always replaced and
     * never changed in place.
     */
    @NonNull
    public volatile byte[] data;

    static {
        ConfigurationSnapshot snapshot = new ConfigurationSnapshot();
        snapshot.data = new byte[] {26};
        instance = snapshot;
    }

    public final void update(@NonNull Configuration configuration) {
        boolean isRtl;
        int density;

        if (AndroidVersions.isSdkAtLeast(Build.VERSION_CODES.JELLY_BEAN_MR1)) {
            isRtl = configuration.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
            density = configuration.densityDpi;
        } else {
            isRtl = false;
            density = 0;
        }

        // Lays out 14 bytes: the same leading byte as the initial array, an RTL flag, then
        // fontScale, density and uiMode at four big-endian bytes each; before API 17 the RTL flag
        // is false and density is 0.
        data = ByteBuffer.allocate(14)
                .put((byte) 26)
                .put((byte) (isRtl ? 1 : 0))
                .putFloat(configuration.fontScale)
                .putInt(density)
                .putInt(configuration.uiMode)
                .array();
    }
}
