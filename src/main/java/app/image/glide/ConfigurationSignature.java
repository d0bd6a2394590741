package app.image.glide;

import android.content.res.Configuration;
import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;

import app.util3.CompatUtils;

/**
 * An object used to generate a signature of parts in {@link Configuration} object.
 */
public final class ConfigurationSignature {

    public static final ConfigurationSignature DEFAULT_SIGNATURE;

    static {
        ConfigurationSignature defaultSignature = new ConfigurationSignature();
        // Holds only the version byte, so its length differs from the 14 bytes that updateFrom
        // always produces.
        defaultSignature.signature = new byte[] { 6 };
        DEFAULT_SIGNATURE = defaultSignature;
    }

    /**
     * Version byte (6), then (1) layout direction (1 for RTL), (4) font scale, (4) density DPI and (4) UI mode.
     * Below SDK 17 the layout direction and the density DPI are always 0.
     */
    @NonNull
    public volatile byte[] signature;

    /**
     * Updates the signature with data from the specified {@link Configuration} object.
     */
    public void updateFrom(@NonNull Configuration cfg) {
        // Both stay 0 below SDK 17, so those devices never differ by direction or density.
        int layoutDirection = 0;
        int densityDpi = 0;

        boolean configAtLeast17 = CompatUtils.isSdkAtLeast(Build.VERSION_CODES.JELLY_BEAN_MR1);
        if (configAtLeast17) {
            layoutDirection = cfg.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? 1 : 0;
            densityDpi = cfg.densityDpi;
        }

        // 14 bytes = 1 version + 1 direction + 4 float + 4 int + 4 int. Changing the layout
        // requires changing the size and the version byte.
        signature = ByteBuffer.allocate(14)
                .put((byte) 6)
                .put((byte) layoutDirection)
                .putFloat(cfg.fontScale)
                .putInt(densityDpi)
                .putInt(cfg.uiMode)
                .array();
    }
}
