package com.cytadex.core.common.util;

import android.annotation.SuppressLint;
import android.os.Build;

/**
 * A helper class for androids SDK versions.
 */
@SuppressLint("NewApi")
public final class AndroidVersions {

    /**
     * Are we running on device with the at least the given API level?
     *
     * @param apiLevel The target API level
     * @return True if the device is at least the target API level.
     */
    public static boolean isSdkAtLeast(int apiLevel) {
        // For example, isSdkAtLeast(26) is true on API 26 and every later level.
        return Build.VERSION.SDK_INT >= apiLevel;
    }
}
